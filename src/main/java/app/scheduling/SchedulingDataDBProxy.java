/*
 * Binds a SchedulingDataDB model to one row of a Realm table with fourteen columns, so each
 * realmGet$ and realmSet$ call reads or writes that row instead of a Java field.
 * SchedulingDataDBColumnInfo looks up each property name in the live schema to get its column
 * index. createExpectedObjectSchemaInfo declares the column names, types and required flags.
 * injectContext attaches an instance to its database, row and column indexes before any accessor
 * runs. The static insert and insertOrUpdate methods copy objects into new rows and record each
 * object's row index in a cache supplied by the caller, while equality and hashing use database
 * path, table name and row index rather than field values.
 */
package app.scheduling;

import com.vr9.cv62.tvl.bean.SchedulingDataDB;

import app.scheduling.internal.ColumnInfo;
import app.scheduling.internal.ProxyRow;
import app.scheduling.internal.RealmObjectProxy;

import io.realm.RealmFieldType;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Iterator;
import java.util.Map;

/**
 * Accessors dereference proxyState and columnInfo without null checks, so injectContext must run
 * before any get or set; it is the only method in this class that assigns either field.
 */
public class SchedulingDataDBProxy extends SchedulingDataDB
        implements RealmObjectProxy, SchedulingDataDBRealmInterface {

    /**
     * Holds the column index of each of the fourteen properties as found in one particular schema.
     * Accessors read these indexes instead of fixed positions, so the same proxy code works
     * whatever column order that schema has.
     */
    public static final class SchedulingDataDBColumnInfo extends ColumnInfo {
        /**
         * Each ...Index field holds the column index for the property of the matching name; the
         * constructor fills it and copyColumnInfoFrom can overwrite it.
         */
        public long typeIndex;
        public long create_dateIndex;
        public long startDateIndex;
        public long endDateIndex;
        public long startDateLongIndex;
        public long endDateLongIndex;
        public long schedulingCycleNameIndex;
        public long schedulingCycleIndex;
        public long dayScheduleDateIndex;
        public long dayScheduleDateLongIndex;
        public long dayScheduleStateIndex;
        public long timePeriodIndex;
        public long momentIndex;
        public long datePeriodIndex;
        /**
         * Highest column index reported by the schema, kept and copied alongside the per-property
         * indexes.
         */
        public long maxColumnIndexValue;

        /**
         * Looks each property up by name in the schema's SchedulingDataDB entry. The 14 passed to
         * the superclass matches the fourteen addColumnDetails calls below, so adding a property
         * means raising that count as well.
         */
        public SchedulingDataDBColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SchedulingDataDB");
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.create_dateIndex = addColumnDetails("create_date", "create_date", objectSchemaInfo);
            this.startDateIndex = addColumnDetails("startDate", "startDate", objectSchemaInfo);
            this.endDateIndex = addColumnDetails("endDate", "endDate", objectSchemaInfo);
            this.startDateLongIndex = addColumnDetails("startDateLong", "startDateLong", objectSchemaInfo);
            this.endDateLongIndex = addColumnDetails("endDateLong", "endDateLong", objectSchemaInfo);
            this.schedulingCycleNameIndex = addColumnDetails("schedulingCycleName", "schedulingCycleName", objectSchemaInfo);
            this.schedulingCycleIndex = addColumnDetails("schedulingCycle", "schedulingCycle", objectSchemaInfo);
            this.dayScheduleDateIndex = addColumnDetails("dayScheduleDate", "dayScheduleDate", objectSchemaInfo);
            this.dayScheduleDateLongIndex = addColumnDetails("dayScheduleDateLong", "dayScheduleDateLong", objectSchemaInfo);
            this.dayScheduleStateIndex = addColumnDetails("dayScheduleState", "dayScheduleState", objectSchemaInfo);
            this.timePeriodIndex = addColumnDetails("timePeriod", "timePeriod", objectSchemaInfo);
            this.momentIndex = addColumnDetails("moment", "moment", objectSchemaInfo);
            this.datePeriodIndex = addColumnDetails("datePeriod", "datePeriod", objectSchemaInfo);
            // Read from the same object schema the indexes above came from, so it describes the
            // same table layout.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every per-property index and the max column value from src to dst, so dst then
         * addresses columns exactly as src does. Both arguments must be
         * SchedulingDataDBColumnInfo, or the casts throw ClassCastException before anything is
         * copied.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst) {
            final SchedulingDataDBColumnInfo src0 = (SchedulingDataDBColumnInfo) src;
            final SchedulingDataDBColumnInfo dst0 = (SchedulingDataDBColumnInfo) dst;
            dst0.typeIndex = src0.typeIndex;
            dst0.create_dateIndex = src0.create_dateIndex;
            dst0.startDateIndex = src0.startDateIndex;
            dst0.endDateIndex = src0.endDateIndex;
            dst0.startDateLongIndex = src0.startDateLongIndex;
            dst0.endDateLongIndex = src0.endDateLongIndex;
            dst0.schedulingCycleNameIndex = src0.schedulingCycleNameIndex;
            dst0.schedulingCycleIndex = src0.schedulingCycleIndex;
            dst0.dayScheduleDateIndex = src0.dayScheduleDateIndex;
            dst0.dayScheduleDateLongIndex = src0.dayScheduleDateLongIndex;
            dst0.dayScheduleStateIndex = src0.dayScheduleStateIndex;
            dst0.timePeriodIndex = src0.timePeriodIndex;
            dst0.momentIndex = src0.momentIndex;
            dst0.datePeriodIndex = src0.datePeriodIndex;
            dst0.maxColumnIndexValue = src0.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indexes for this instance's table, taken from the proxy context in injectContext and
     * used by every accessor.
     */
    public SchedulingDataDBColumnInfo columnInfo;
    /**
     * Per-instance binding to a database, a row and the construction flags; stays null until
     * injectContext runs.
     */
    public ProxyState<SchedulingDataDB> proxyState;



    /**
     * Flags the end of construction on proxyState; the setters branch on isUnderConstruction to
     * choose between the construction path and the ordinary write path.
     */
    public SchedulingDataDBProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the database, row, column info and flags held in the context returned by
     * BaseDatabase.proxyContext.get().
     */
    @Override
    public void injectContext() {
        // A proxy that is already bound keeps its first binding, so a second call changes nothing.
        if (this.proxyState != null) {
            return;
        }

        final BaseDatabase.ProxyContext context = BaseDatabase.proxyContext.get();
        // The cast assumes the context was prepared for SchedulingDataDB; any other ColumnInfo
        // type throws ClassCastException here, before proxyState is created.
        columnInfo = (SchedulingDataDBColumnInfo) context.getColumnInfo();
        // Creates a fresh state owned by this proxy; the following calls copy the realm, row,
        // default-value flag and excluded fields out of the same context.
        proxyState = new ProxyState<>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        // This flag later decides whether setters that run during construction write their value
        // or return without touching the row.
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }


    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }


    /**
     * create_date is a nullable column, so isNull is checked first. getLong returns a primitive
     * and cannot report a missing value, and the boxed Long lets callers tell null apart from 0.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$create_date() {
        // Each getter checks the owning database before touching the row, so a read always goes
        // through the same check that the setters make outside construction.
        proxyState.getRealm().checkIfValid();
        if (proxyState.getRow().isNull(columnInfo.create_dateIndex)) {
            return null;
        }
        return proxyState.getRow().getLong(columnInfo.create_dateIndex);
    }

    /**
     * The string column value is returned as read, with no separate null test like the one the
     * Long getter needs.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$datePeriod() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.datePeriodIndex);
    }

    /**
     * dayScheduleDate is a separate column from dayScheduleDateLong; reading one never consults
     * the other.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$dayScheduleDate() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.dayScheduleDateIndex);
    }

    /**
     * dayScheduleDateLong is a required integer column, so the stored long is returned with no
     * null check.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$dayScheduleDateLong() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getLong(columnInfo.dayScheduleDateLongIndex);
    }

    /**
     * Like the other String getters, this returns the column content straight from the row at the
     * index stored in columnInfo.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$dayScheduleState() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.dayScheduleStateIndex);
    }

    /**
     * endDate is read only from its own string column; endDateLong is stored and read separately.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$endDate() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.endDateIndex);
    }

    /**
     * Required integer column, read as a plain long with no null handling.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$endDateLong() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getLong(columnInfo.endDateLongIndex);
    }

    /**
     * The stored 64-bit value is narrowed to int, so a value outside the int range, such as
     * 4294967297, comes back as 1 because the high 32 bits are dropped.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$moment() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.momentIndex);
    }

    /**
     * Narrowed to int in the same way as moment; values written through realmSet$schedulingCycle
     * start as int and therefore fit.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$schedulingCycle() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.schedulingCycleIndex);
    }

    /**
     * schedulingCycleName and schedulingCycle are separate columns, so the name is not derived
     * from the numeric cycle here.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$schedulingCycleName() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.schedulingCycleNameIndex);
    }

    /**
     * startDate is read from its own string column, independently of startDateLong.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$startDate() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.startDateIndex);
    }

    /**
     * Required integer column, returned as a long with no null check.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$startDateLong() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getLong(columnInfo.startDateLongIndex);
    }

    /**
     * Returns the timePeriod string column from the bound row with no conversion.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$timePeriod() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.timePeriodIndex);
    }

    /**
     * type is narrowed from long to int in the same way as moment and schedulingCycle.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$type() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.typeIndex);
    }

    /**
     * Has two paths. During construction it writes through the row's table with a trailing true
     * flag, and only when the context accepted default values; otherwise it checks the database
     * and writes through the row. A null value clears the column in both paths instead of storing
     * 0.
     */
    @Override
    public void realmSet$create_date(Long value) {
        if (proxyState.isUnderConstruction()) {
            // If default values are not accepted, assignments made while the object is still under
            // construction are dropped and the row is left unchanged.
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            if (value == null) {
                // row.getIndex() supplies the row position because the table-level setters address
                // a cell by column index and row index.
                row.getTable().setNull(columnInfo.create_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.create_dateIndex, row.getIndex(), value, true);
            }
        } else {
            // Outside construction the database is checked before the write, in the same way the
            // getters check before reading.
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.create_dateIndex);
                return;
            }
            proxyState.getRow().setLong(columnInfo.create_dateIndex, value);
        }
    }

    /**
     * Same two-path pattern as realmSet$create_date, with setString for values that are not null.
     */
    @Override
    public void realmSet$datePeriod(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.datePeriodIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.datePeriodIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.datePeriodIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.datePeriodIndex, value);
        }
    }

    /**
     * Writes only the dayScheduleDate string column; dayScheduleDateLong is not touched, so
     * keeping the two in step is up to the caller.
     */
    @Override
    public void realmSet$dayScheduleDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.dayScheduleDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dayScheduleDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.dayScheduleDateIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.dayScheduleDateIndex, value);
        }
    }

    /**
     * A primitive long cannot be null, so both paths write the value directly with no null branch.
     */
    @Override
    public void realmSet$dayScheduleDateLong(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            row.getTable().setLong(columnInfo.dayScheduleDateLongIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.dayScheduleDateLongIndex, value);
        }
    }

    /**
     * Same two-path pattern as the other String setters; null clears the column instead of storing
     * an empty value.
     */
    @Override
    public void realmSet$dayScheduleState(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.dayScheduleStateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dayScheduleStateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.dayScheduleStateIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.dayScheduleStateIndex, value);
        }
    }

    /**
     * Writes only the endDate string column; endDateLong keeps whatever it held until it is set
     * separately.
     */
    @Override
    public void realmSet$endDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.endDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.endDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.endDateIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.endDateIndex, value);
        }
    }

    /**
     * Primitive column, so only the construction check decides whether the value is written.
     */
    @Override
    public void realmSet$endDateLong(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            row.getTable().setLong(columnInfo.endDateLongIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.endDateLongIndex, value);
        }
    }

    /**
     * The int is widened to long for storage and realmGet$moment narrows it back, so any int
     * round-trips unchanged.
     */
    @Override
    public void realmSet$moment(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            row.getTable().setLong(columnInfo.momentIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.momentIndex, value);
        }
    }

    /**
     * Same int-to-long widening as moment, so any int written here reads back unchanged.
     */
    @Override
    public void realmSet$schedulingCycle(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            row.getTable().setLong(columnInfo.schedulingCycleIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.schedulingCycleIndex, value);
        }
    }

    /**
     * Writes only the name column; schedulingCycle is set independently through its own setter.
     */
    @Override
    public void realmSet$schedulingCycleName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.schedulingCycleNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.schedulingCycleNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.schedulingCycleNameIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.schedulingCycleNameIndex, value);
        }
    }

    /**
     * Writes only the startDate string column; startDateLong is a separate column with its own
     * setter.
     */
    @Override
    public void realmSet$startDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.startDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.startDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.startDateIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.startDateIndex, value);
        }
    }

    /**
     * Primitive column, so there is no null branch and the value is written on both paths.
     */
    @Override
    public void realmSet$startDateLong(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            row.getTable().setLong(columnInfo.startDateLongIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.startDateLongIndex, value);
        }
    }

    /**
     * Same two-path pattern as the other nullable String setters.
     */
    @Override
    public void realmSet$timePeriod(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.timePeriodIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.timePeriodIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.timePeriodIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.timePeriodIndex, value);
        }
    }

    /**
     * type uses the same int-to-long widening as moment and schedulingCycle.
     */
    @Override
    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.typeIndex, value);
        }
    }
    /**
     * Declares the fourteen columns in the same order as the ColumnInfo constructor looks them up.
     * The 14 given to the builder matches the number of addPersistedProperty calls, and 0 is
     * passed as the builder's other capacity.
     */
    @SuppressWarnings("all")
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SchedulingDataDB",
                14, 0);
        // The last flag is true for each column whose accessors use a primitive int or long, and
        // false for the String and Long columns, whose setters can store null; the two flags
        // before it are false for all fourteen.
        builder.addPersistedProperty("type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("create_date", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("startDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("endDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("startDateLong", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("endDateLong", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("schedulingCycleName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("schedulingCycle", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("dayScheduleDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dayScheduleDateLong", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("dayScheduleState", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("timePeriod", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("moment", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("datePeriod", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }
    /**
     * Returns the shared instance built at class initialisation, not a newly built one.
     */
    @SuppressWarnings("all")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Each call builds a new SchedulingDataDBColumnInfo from the given schema, so its indexes
     * reflect that schema's actual layout.
     */
    public static SchedulingDataDBColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SchedulingDataDBColumnInfo(schemaInfo);
    }

    /**
     * Writes the object into a new row, leaving null fields untouched.
     * An object already managed by the same database returns its existing row index.
     */
    public static long insert(Database realm, SchedulingDataDB object, Map<ModelObject, Long> cache) {
        // Whether an object is managed is decided by comparing file paths, so an object from
        // another database instance opened on the same path counts as already stored. This early
        // return does not add the object to the cache.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.getProxyState().getRealm() != null
                    && proxy.getProxyState().getRealm().getPath().equals(realm.getPath())) {
                return proxy.getProxyState().getRow().getIndex();
            }
        }
        // Table, native pointer and column indexes are looked up on each call here, while the
        // iterator overload looks them up once for the whole batch.
        Table table = realm.getTable(SchedulingDataDB.class);
        long tableNativePtr = table.getNativePtr();
        SchedulingDataDBColumnInfo columnInfo =
                (SchedulingDataDBColumnInfo) realm.getSchema().getColumnInfo(SchedulingDataDB.class);
        // The row is created and cached before any field is written, so the cache already holds
        // the index if a later native write throws.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // Primitive columns are written every time because their getters cannot return null.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.realmGet$type(), false);
        // Read as Number so the boxed value can be null-checked before longValue is taken.
        Number createDate = object.realmGet$create_date();
        if (createDate != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.create_dateIndex, rowIndex, createDate.longValue(), false);
        }
        // Each nullable String column is written only when it is not null; otherwise the column
        // keeps whatever the new row was created with.
        String startDate = object.realmGet$startDate();
        if (startDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, rowIndex, startDate, false);
        }
        String endDate = object.realmGet$endDate();
        if (endDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, rowIndex, endDate, false);
        }
        // startDateLong and endDateLong come from their own getters, separately from the startDate
        // and endDate strings above.
        Table.nativeSetLong(tableNativePtr, columnInfo.startDateLongIndex, rowIndex, object.realmGet$startDateLong(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endDateLongIndex, rowIndex, object.realmGet$endDateLong(), false);
        String schedulingCycleName = object.realmGet$schedulingCycleName();
        if (schedulingCycleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schedulingCycleNameIndex, rowIndex, schedulingCycleName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.schedulingCycleIndex, rowIndex, object.realmGet$schedulingCycle(), false);
        String dayScheduleDate = object.realmGet$dayScheduleDate();
        if (dayScheduleDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dayScheduleDateIndex, rowIndex, dayScheduleDate, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dayScheduleDateLongIndex, rowIndex, object.realmGet$dayScheduleDateLong(), false);
        String dayScheduleState = object.realmGet$dayScheduleState();
        if (dayScheduleState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dayScheduleStateIndex, rowIndex, dayScheduleState, false);
        }
        String timePeriod = object.realmGet$timePeriod();
        if (timePeriod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timePeriodIndex, rowIndex, timePeriod, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.momentIndex, rowIndex, object.realmGet$moment(), false);
        String datePeriod = object.realmGet$datePeriod();
        if (datePeriod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.datePeriodIndex, rowIndex, datePeriod, false);
        }
        // The returned index is the same value just stored in the cache for this object.
        return rowIndex;
    }

    /**
     * Like {@link #insert(Database, SchedulingDataDB, Map)}, but null fields are written as null.
     */
    public static long insertOrUpdate(Database realm, SchedulingDataDB object, Map<ModelObject, Long> cache) {
        // The early return for objects already in this database is identical to insert's and
        // leaves the cache unchanged.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.getProxyState().getRealm() != null
                    && proxy.getProxyState().getRealm().getPath().equals(realm.getPath())) {
                return proxy.getProxyState().getRow().getIndex();
            }
        }
        Table table = realm.getTable(SchedulingDataDB.class);
        long tableNativePtr = table.getNativePtr();
        SchedulingDataDBColumnInfo columnInfo =
                (SchedulingDataDBColumnInfo) realm.getSchema().getColumnInfo(SchedulingDataDB.class);
        // A fresh row is created for each object that is not managed here, as in insert; no
        // existing row is searched for.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.realmGet$type(), false);
        Number createDate = object.realmGet$create_date();
        if (createDate != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.create_dateIndex, rowIndex, createDate.longValue(), false);
        } else {
            // Writing null here makes the result independent of a new row's starting content,
            // whereas insert leaves such columns unwritten.
            Table.nativeSetNull(tableNativePtr, columnInfo.create_dateIndex, rowIndex, false);
        }
        String startDate = object.realmGet$startDate();
        if (startDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, rowIndex, startDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
        }
        String endDate = object.realmGet$endDate();
        if (endDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, rowIndex, endDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.startDateLongIndex, rowIndex, object.realmGet$startDateLong(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endDateLongIndex, rowIndex, object.realmGet$endDateLong(), false);
        String schedulingCycleName = object.realmGet$schedulingCycleName();
        if (schedulingCycleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schedulingCycleNameIndex, rowIndex, schedulingCycleName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.schedulingCycleNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.schedulingCycleIndex, rowIndex, object.realmGet$schedulingCycle(), false);
        String dayScheduleDate = object.realmGet$dayScheduleDate();
        if (dayScheduleDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dayScheduleDateIndex, rowIndex, dayScheduleDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dayScheduleDateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dayScheduleDateLongIndex, rowIndex, object.realmGet$dayScheduleDateLong(), false);
        String dayScheduleState = object.realmGet$dayScheduleState();
        if (dayScheduleState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dayScheduleStateIndex, rowIndex, dayScheduleState, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dayScheduleStateIndex, rowIndex, false);
        }
        String timePeriod = object.realmGet$timePeriod();
        if (timePeriod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timePeriodIndex, rowIndex, timePeriod, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timePeriodIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.momentIndex, rowIndex, object.realmGet$moment(), false);
        String datePeriod = object.realmGet$datePeriod();
        if (datePeriod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.datePeriodIndex, rowIndex, datePeriod, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.datePeriodIndex, rowIndex, false);
        }
        // As in insert, the returned index equals the one placed in the cache above.
        return rowIndex;
    }

    /**
     * Inserts every object not yet in the cache; objects already managed by the same
     * database only get their existing row index cached.
     */
    public static void insert(Database realm, Iterator<? extends ModelObject> objects, Map<ModelObject, Long> cache) {
        // Looked up once before the loop and reused for every object in the batch.
        Table table = realm.getTable(SchedulingDataDB.class);
        long tableNativePtr = table.getNativePtr();
        SchedulingDataDBColumnInfo columnInfo =
                (SchedulingDataDBColumnInfo) realm.getSchema().getColumnInfo(SchedulingDataDB.class);
        // With an empty iterator the loop body never runs, so no row is created and the cache is
        // unchanged.
        while (objects.hasNext()) {
            // Every element must be a SchedulingDataDB; anything else makes this cast throw
            // ClassCastException partway through the batch, after earlier rows have already been
            // created.
            SchedulingDataDB object = (SchedulingDataDB) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator, or
            // one inserted by an earlier call with the same cache, produces one row. For proxies,
            // containsKey relies on the equals and hashCode below.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.getProxyState().getRealm() != null
                        && proxy.getProxyState().getRealm().getPath().equals(realm.getPath())) {
                    // Unlike the single-object insert, a managed object's existing row index is
                    // recorded in the cache before moving on.
                    cache.put(object, proxy.getProxyState().getRow().getIndex());
                    continue;
                }
            }
            // From here each object gets the same field writes as insert, with null strings and a
            // null create_date left unwritten.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.realmGet$type(), false);
            Number createDate = object.realmGet$create_date();
            if (createDate != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.create_dateIndex, rowIndex, createDate.longValue(), false);
            }
            String startDate = object.realmGet$startDate();
            if (startDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, rowIndex, startDate, false);
            }
            String endDate = object.realmGet$endDate();
            if (endDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, rowIndex, endDate, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.startDateLongIndex, rowIndex, object.realmGet$startDateLong(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.endDateLongIndex, rowIndex, object.realmGet$endDateLong(), false);
            String schedulingCycleName = object.realmGet$schedulingCycleName();
            if (schedulingCycleName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.schedulingCycleNameIndex, rowIndex, schedulingCycleName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.schedulingCycleIndex, rowIndex, object.realmGet$schedulingCycle(), false);
            String dayScheduleDate = object.realmGet$dayScheduleDate();
            if (dayScheduleDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dayScheduleDateIndex, rowIndex, dayScheduleDate, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.dayScheduleDateLongIndex, rowIndex, object.realmGet$dayScheduleDateLong(), false);
            String dayScheduleState = object.realmGet$dayScheduleState();
            if (dayScheduleState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dayScheduleStateIndex, rowIndex, dayScheduleState, false);
            }
            String timePeriod = object.realmGet$timePeriod();
            if (timePeriod != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timePeriodIndex, rowIndex, timePeriod, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.momentIndex, rowIndex, object.realmGet$moment(), false);
            String datePeriod = object.realmGet$datePeriod();
            if (datePeriod != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.datePeriodIndex, rowIndex, datePeriod, false);
            }
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so the getters below, which each check the database, are not called on an
        // object that is no longer valid.
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        // Produces text like SchedulingDataDB =
        // proxy[{type:1},{create_date:null},...,{datePeriod:null}], with each field in braces,
        // commas between them, and missing values shown as the word null.
        final StringBuilder stringBuilder = new StringBuilder("SchedulingDataDB = proxy[");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{create_date:");
        // Nullable getters are called twice, once for the test and once for the value, and each
        // call checks the database again.
        stringBuilder.append(realmGet$create_date() != null ? realmGet$create_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(realmGet$startDate() != null ? realmGet$startDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDate:");
        stringBuilder.append(realmGet$endDate() != null ? realmGet$endDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDateLong:");
        stringBuilder.append(realmGet$startDateLong());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDateLong:");
        stringBuilder.append(realmGet$endDateLong());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedulingCycleName:");
        stringBuilder.append(realmGet$schedulingCycleName() != null ? realmGet$schedulingCycleName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedulingCycle:");
        stringBuilder.append(realmGet$schedulingCycle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dayScheduleDate:");
        stringBuilder.append(realmGet$dayScheduleDate() != null ? realmGet$dayScheduleDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dayScheduleDateLong:");
        stringBuilder.append(realmGet$dayScheduleDateLong());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dayScheduleState:");
        stringBuilder.append(realmGet$dayScheduleState() != null ? realmGet$dayScheduleState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timePeriod:");
        stringBuilder.append(realmGet$timePeriod() != null ? realmGet$timePeriod() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{moment:");
        stringBuilder.append(realmGet$moment());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{datePeriod:");
        stringBuilder.append(realmGet$datePeriod() != null ? realmGet$datePeriod() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines database path, table name and row index with the usual 17 and 31 scheme. These
        // are the same three values equals compares, so equal proxies hash alike, and a null path
        // or table name contributes 0.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The index is folded into 32 bits by XOR with its upper half: row 5 gives 5, while row
        // 4294967297 gives 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check returns before any database access.
        if (this == o) {
            return true;
        }
        // Comparing getClass means a proxy never equals a plain SchedulingDataDB or an instance of
        // a subclass, even when all field values match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SchedulingDataDBProxy other = (SchedulingDataDBProxy) o;

        String path = proxyState.getRealm().getPath();
        String otherPath = other.proxyState.getRealm().getPath();
        // Paths are compared with null treated as equal to null; a mismatch returns false before
        // the table names are read.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = other.proxyState.getRow().getTable().getName();
        // Table names use the same null-tolerant comparison as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // Two distinct proxy objects for the same row of the same table in the same database are
        // equal; field values are not compared.
        return proxyState.getRow().getIndex() == other.proxyState.getRow().getIndex();
    }

}
