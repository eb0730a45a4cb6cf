// Stand-in for Realm's OsObjectSchemaInfo (Realm's native core cannot load on the JVM): one class's columns, in order.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {
    public final String className;
    public final List<String> names = new ArrayList<>();
    public final List<RealmFieldType> types = new ArrayList<>();
    public final List<Boolean> required = new ArrayList<>();

    public OsObjectSchemaInfo(String className) {
        this.className = className;
    }

    /** The highest column index. */
    public long getMaxColumnIndex() {
        return names.size() - 1;
    }

    public long getColumnIndex(String name) {
        return names.indexOf(name);
    }

    public static class Builder {
        public final OsObjectSchemaInfo info;

        public Builder(String className, int persistedCount, int computedCount) {
            info = new OsObjectSchemaInfo(className);
        }

        /**
         * isPrimaryKey and isIndexed are dropped here, so no primary key or index exists, unlike
         * Realm, which records both in the schema.
         */
        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey,
                                            boolean isIndexed, boolean isRequired) {
            info.names.add(name);
            info.types.add(type);
            info.required.add(isRequired);
            return this;
        }

        public OsObjectSchemaInfo build() {
            return info;
        }
    }
}
