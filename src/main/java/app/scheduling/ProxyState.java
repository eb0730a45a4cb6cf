/*
 * A mutable per-proxy record of the store and row a model object reads and writes, plus its
 * construction options. It also keeps a flag that starts true and is cleared by
 * setConstructionFinished.
 */
package app.scheduling;

import app.scheduling.internal.ProxyRow;

import java.util.List;

/**
 * The store and row a proxy is bound to.
 */
public class ProxyState<E> {
    /**
     * Fixed at construction. The remaining fields start unset and are filled through the setters.
     */
    public final E model;
    public BaseDatabase realm;
    public ProxyRow row;
    public boolean acceptDefaultValue;
    public List<String> excludeFields;
    /**
     * Nothing in this class sets the flag back to true, so once construction is finished it stays
     * finished.
     */
    public boolean underConstruction = true;

    public ProxyState(E model) {
        this.model = model;
    }

    public BaseDatabase getRealm() {
        return realm;
    }

    public void setRealm(BaseDatabase realm) {
        this.realm = realm;
    }

    public ProxyRow getRow() {
        return row;
    }

    public void setRow(ProxyRow row) {
        this.row = row;
    }

    public boolean getAcceptDefaultValue() {
        return acceptDefaultValue;
    }

    public void setAcceptDefaultValue(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    /**
     * This class has no getter for excludeFields.
     */
    public void setExcludeFields(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    public boolean isUnderConstruction() {
        return underConstruction;
    }

    public void setConstructionFinished() {
        underConstruction = false;
    }
}
