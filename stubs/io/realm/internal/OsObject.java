// Stand-in for Realm's OsObject (Realm's native core cannot load on the JVM): adds a row to an in-memory Table.
package io.realm.internal;

public class OsObject {
    public static long createRow(Table table) {
        return table.addRow();
    }
}
