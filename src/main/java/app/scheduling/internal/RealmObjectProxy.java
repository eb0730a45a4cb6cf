package app.scheduling.internal;

import app.scheduling.ProxyState;

/**
 * A model object bound to a stored row.
 */
public interface RealmObjectProxy {
    /**
     * Reads BaseDatabase.proxyContext, so it must run while that value is set on this thread.
     */
    void injectContext();

    ProxyState<?> getProxyState();
}
