// Stand-in for Realm's native Table (Realm's native core cannot load on the JVM): rows kept in memory,
// one Object[] per row; the "native pointer" is the table's place in a list of all tables.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class Table {
    public static final List<Table> tables = new ArrayList<>();

    public final String name;
    public final long nativePtr;
    /** A new row's values: 0 / "" in required columns, null in the others. */
    public final Object[] defaults;
    public final List<Object[]> rows = new ArrayList<>();

    public Table(OsObjectSchemaInfo info) {
        name = info.className;
        defaults = new Object[info.names.size()];
        for (int i = 0; i < defaults.length; i++) {
            if (info.required.get(i)) {
                defaults[i] = info.types.get(i) == RealmFieldType.INTEGER ? (Object) 0L : "";
            }
        }
        synchronized (tables) {
            nativePtr = tables.size();
            tables.add(this);
        }
    }

    /** The table's name. */
    public String getName() {
        return name;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public long size() {
        return rows.size();
    }

    public long addRow() {
        rows.add(defaults.clone());
        return rows.size() - 1;
    }

    public void clear() {
        rows.clear();
    }

    public Object get(long column, long row) {
        return rows.get((int) row)[(int) column];
    }

    // isDefault tells a default value from a plain write; in memory both are stored alike.
    public void set(long column, long row, Object value, boolean isDefault) {
        rows.get((int) row)[(int) column] = value;
    }

    public void setLong(long column, long row, long value, boolean isDefault) {
        set(column, row, value, isDefault);
    }

    public void setString(long column, long row, String value, boolean isDefault) {
        set(column, row, value, isDefault);
    }

    public void setNull(long column, long row, boolean isDefault) {
        set(column, row, null, isDefault);
    }

    public static void nativeSetLong(long nativePtr, long column, long row, long value, boolean isDefault) {
        tables.get((int) nativePtr).setLong(column, row, value, isDefault);
    }

    public static void nativeSetString(long nativePtr, long column, long row, String value, boolean isDefault) {
        tables.get((int) nativePtr).setString(column, row, value, isDefault);
    }

    public static void nativeSetNull(long nativePtr, long column, long row, boolean isDefault) {
        tables.get((int) nativePtr).setNull(column, row, isDefault);
    }
}
