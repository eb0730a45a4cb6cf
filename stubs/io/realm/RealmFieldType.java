// Stand-in for Realm's RealmFieldType (Realm's native core cannot load on the JVM): the column types the schedule store uses.
package io.realm;

/**
 * Only two column types are defined in this stub; Realm's enum has more, such as BOOLEAN, FLOAT
 * and DATE.
 */
public enum RealmFieldType {
    INTEGER,
    STRING
}
