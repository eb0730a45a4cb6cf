/*
 * A handle on one row of a Table, fixed at construction. It turns column reads and writes into
 * Table calls at that row index.
 */
package app.scheduling.internal;

import io.realm.internal.Table;

/**
 * One row of a table, the row a proxy reads and writes.
 */
public class ProxyRow {
    public final Table table;
    /**
     * The index is never adjusted, so if earlier rows are removed the handle refers to a different
     * row or runs past the end.
     */
    public final long index;

    public ProxyRow(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public boolean isNull(long column) {
        return table.get(column, index) == null;
    }

    public long getLong(long column) {
        // The value is cast to Long and then unboxed. A null cell throws NullPointerException, so
        // check isNull first. A value that is not a Long throws ClassCastException.
        return (Long) table.get(column, index);
    }

    public String getString(long column) {
        return (String) table.get(column, index);
    }

    public void setNull(long column) {
        table.setNull(column, index, false);
    }

    public void setLong(long column, long value) {
        table.setLong(column, index, value, false);
    }

    public void setString(long column, String value) {
        table.setString(column, index, value, false);
    }
}
