// Stand-in for Realm's OsSchemaInfo (Realm's native core cannot load on the JVM): the classes of a store by name.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public class OsSchemaInfo {
    public final Map<String, OsObjectSchemaInfo> classes = new HashMap<>();

    public OsSchemaInfo(OsObjectSchemaInfo... infos) {
        for (OsObjectSchemaInfo info : infos) {
            classes.put(info.className, info);
        }
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        return classes.get(className);
    }
}
