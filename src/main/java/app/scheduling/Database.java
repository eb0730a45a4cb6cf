/*
 * An in-memory store over one Table built from SchedulingDataDBProxy's expected schema. Writes go
 * through the proxy's static insert methods with a new object-to-row map on each call. Reads in
 * findAll bind a proxy to each row index by publishing a ProxyContext on the thread-local while
 * that proxy is constructed. Every class argument resolves to the same table and column info.
 */
package app.scheduling;

import com.vr9.cv62.tvl.bean.SchedulingDataDB;

import app.scheduling.internal.ColumnInfo;
import app.scheduling.internal.ProxyRow;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

/**
 * The schedule store: one table of SchedulingDataDB rows, written and read through
 * SchedulingDataDBProxy.
 */
public class Database extends BaseDatabase {
    public final Table table;
    public final ColumnInfo columnInfo;

    public Database(String path) {
        super(path);
        // The table and the column indexes are built from the same schema info, so each index
        // points at the matching column.
        OsObjectSchemaInfo info = SchedulingDataDBProxy.getExpectedObjectSchemaInfo();
        table = new Table(info);
        columnInfo = SchedulingDataDBProxy.createColumnInfo(new OsSchemaInfo(info));
    }

    /**
     * clazz is ignored, because only the one table exists.
     */
    public Table getTable(Class<? extends ModelObject> clazz) {
        return table;
    }

    /** The store keeps its own schema. */
    public Database getSchema() {
        return this;
    }

    public ColumnInfo getColumnInfo(Class<? extends ModelObject> clazz) {
        return columnInfo;
    }

    /** Every stored record, each a proxy bound to its row. */
    public SchedulingDataList<SchedulingDataDB> findAll() {
        SchedulingDataList<SchedulingDataDB> list = new SchedulingDataList<>();
        // Each proxy is bound by row index. After deleteAll, RealmObjectUtils.isValid sees those
        // indexes as out of range.
        for (long i = 0; i < table.size(); i++) {
            proxyContext.set(new ProxyContext(this, new ProxyRow(table, i), columnInfo, false,
                    Collections.<String>emptyList()));
            // The finally block clears the context even if the proxy constructor throws, so the
            // next construction on this thread does not inherit it.
            try {
                list.add(new SchedulingDataDBProxy());
            } finally {
                proxyContext.remove();
            }
        }
        return list;
    }

    public void insert(Collection<? extends SchedulingDataDB> objects) {
        // A new empty map is passed on each call, so no mapping is shared between calls.
        SchedulingDataDBProxy.insert(this, objects.iterator(), new HashMap<ModelObject, Long>());
    }

    public void insertOrUpdate(SchedulingDataDB object) {
        SchedulingDataDBProxy.insertOrUpdate(this, object, new HashMap<ModelObject, Long>());
    }

    public void deleteAll() {
        // Proxies returned by earlier findAll calls keep their old indexes after the table is
        // cleared.
        table.clear();
    }
}
