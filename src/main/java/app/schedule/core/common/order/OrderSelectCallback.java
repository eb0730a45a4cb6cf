package app.schedule.core.common.order;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.view.AddSelectOrderView;

import app.schedule.dialog.ScheduleDialogs;

/**
 * Hands the order dialog's result to a cycle row: the picked shift position and the row's order
 * type go to the row's listener; a cancel puts the row's icon back to unselected.
 */
public class OrderSelectCallback implements ScheduleDialogs.OrderCallback {

    public AddSelectOrderView view;

    public OrderSelectCallback(AddSelectOrderView view) {
        this.view = view;
    }

    @Override
    public void onCancel() {
        // Only the icon is reset; the row's listener is not told about the cancel.
        view.iv_select.setImageResource(R.mipmap.ic_order_unselect);
    }

    @Override
    public void onOrderSelected(int order) {
        // On a row without a listener, the picked order is dropped without notice.
        if (view.callback != null) {
            view.callback.onOrderSelected(order, view.orderType);
        }
    }
}
