package app.scheduling;

import app.scheduling.internal.ProxyRow;
import app.scheduling.internal.RealmObjectProxy;

public class RealmObjectUtils {
    /**
     * An unmanaged object is always valid; a proxy while its row is still in the table.
     */
    public static boolean isValid(ModelObject object) {
        if (!(object instanceof RealmObjectProxy)) {
            return true;
        }
        ProxyRow row = ((RealmObjectProxy) object).getProxyState().getRow();
        // A null row, or an index at or past the table's end (for example after deleteAll), means
        // the record is gone.
        return row != null && row.getIndex() < row.getTable().size();
    }
}
