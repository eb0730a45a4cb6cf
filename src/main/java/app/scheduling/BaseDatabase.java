/*
 * Base of the store. It keeps the store's path and defines ProxyContext, the bundle of store, row,
 * column indexes and options that a proxy picks up during construction. That bundle travels
 * through a thread-local instead of through constructor arguments.
 */
package app.scheduling;

import app.scheduling.internal.ColumnInfo;
import app.scheduling.internal.ProxyRow;

import java.util.List;

public abstract class BaseDatabase {
    /** Set on the calling thread while a proxy is built; its injectContext reads it. */
    public static final ThreadLocal<ProxyContext> proxyContext = new ThreadLocal<>();

    public final String path;

    public BaseDatabase(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** An in-memory store is never closed, so it stays valid. */
    public void checkIfValid() {
    }

    /**
     * Immutable. A caller sets one on proxyContext just before constructing a proxy and removes it
     * in a finally block, as Database.findAll does. Otherwise a later construction on the same
     * thread could read a stale row.
     */
    public static final class ProxyContext {
        public final BaseDatabase realm;
        public final ProxyRow row;
        public final ColumnInfo columnInfo;
        /**
         * Database.findAll always passes false here and an empty list for excludeFields.
         */
        public final boolean acceptDefaultValue;
        public final List<String> excludeFields;

        public ProxyContext(BaseDatabase realm, ProxyRow row, ColumnInfo columnInfo,
                            boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseDatabase getRealm() {
            return realm;
        }

        public ProxyRow getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }
    }
}
