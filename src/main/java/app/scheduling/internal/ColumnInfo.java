package app.scheduling.internal;

import io.realm.internal.OsObjectSchemaInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Column indexes of one model class, looked up by name in the schema the store was opened with.
 */
public abstract class ColumnInfo {
    public final Map<String, Long> indices;

    public ColumnInfo(int columnCount) {
        // The map is sized from columnCount, the number of columns expected.
        indices = new HashMap<>(columnCount);
    }

    public final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        // The index is looked up by internal name but stored under the Java field name.
        long index = objectSchemaInfo.getColumnIndex(internalName);
        indices.put(javaName, index);
        return index;
    }

    public abstract void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst);
}
