/*
 * Binds AddScheduleTimeView's child views by id and clears them again on unbind.
 */
package com.vr9.cv62.tvl.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class AddScheduleTimeView_ViewBinding implements Unbinder {
    public AddScheduleTimeView target;

    @UiThread
    public AddScheduleTimeView_ViewBinding(AddScheduleTimeView target, View source) {
        this.target = target;

        // Each lookup throws an exception if the id is missing from source, so the layout must
        // contain all four views.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.lstv_time = Utils.findRequiredViewAsType(source, R.id.lstv_time, "field 'lstv_time'", LetterSpacingTextView.class);
        target.rtl_start_time = Utils.findRequiredViewAsType(source, R.id.rtl_start_time, "field 'rtl_start_time'", RelativeLayout.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddScheduleTimeView target = this.target;
        // Unbinding twice throws; the target reference is dropped first, so the binding no longer
        // holds the view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled fields make the view's dialog callback return early instead of writing to a
        // detached text view.
        target.view = null;
        target.lstv_time = null;
        target.rtl_start_time = null;
        target.tv_start_time = null;
    }
}
