/*
 * Binds AddSelectOrderView's label, grid, container and select icon by id, and clears them on
 * unbind.
 */
package com.vr9.cv62.tvl.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class AddSelectOrderView_ViewBinding implements Unbinder {
    public AddSelectOrderView target;

    @UiThread
    public AddSelectOrderView_ViewBinding(AddSelectOrderView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given type, so binding
        // fails early instead of leaving a null field.
        target.lstv_type = Utils.findRequiredViewAsType(source, R.id.lstv_type, "field 'lstv_type'", LetterSpacingTextView.class);
        target.rc_date = Utils.findRequiredViewAsType(source, R.id.rc_date, "field 'rc_date'", RecyclerView.class);
        target.csl_main = Utils.findRequiredViewAsType(source, R.id.csl_main, "field 'csl_main'", ConstraintLayout.class);
        target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddSelectOrderView target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the bound view fields are cleared; the adapter and listener stay set on the view.
        target.lstv_type = null;
        target.rc_date = null;
        target.csl_main = null;
        target.iv_select = null;
    }
}
