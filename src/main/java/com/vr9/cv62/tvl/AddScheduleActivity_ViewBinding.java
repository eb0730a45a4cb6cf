/*
 * The constructor looks up each view by id and writes it into the activity's fields. It also sets
 * a debouncing listener on the save view that calls onViewClicked. unbind() nulls those fields and
 * removes the listener, and it can succeed only once per binding.
 */
package com.vr9.cv62.tvl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.view.AddScheduleTimeView;
import com.vr9.cv62.tvl.view.AddSelectOrderView;

/**
 * Wires AddScheduleActivity's date rows, cycle rows and save handler to the views in `source`.
 * unbind() undoes both.
 */
public class AddScheduleActivity_ViewBinding implements Unbinder {
  public AddScheduleActivity target;

  /**
   * Kept so unbind() can remove its listener.
   */
  public View saveView;

  @UiThread
  public AddScheduleActivity_ViewBinding(final AddScheduleActivity target, View source) {
    this.target = target;

    target.astv_start_time = Utils.findRequiredViewAsType(source, R.id.astv_start_time, "field 'astv_start_time'", AddScheduleTimeView.class);
    target.astv_end_time = Utils.findRequiredViewAsType(source, R.id.astv_end_time, "field 'astv_end_time'", AddScheduleTimeView.class);
    // The required lookups throw if an id is missing, so the list holds all four rows in id order
    // 0 to 3.
    target.orderViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.asov_order_0, "field 'orderViews'", AddSelectOrderView.class),
        Utils.findRequiredViewAsType(source, R.id.asov_order_1, "field 'orderViews'", AddSelectOrderView.class),
        Utils.findRequiredViewAsType(source, R.id.asov_order_2, "field 'orderViews'", AddSelectOrderView.class),
        Utils.findRequiredViewAsType(source, R.id.asov_order_3, "field 'orderViews'", AddSelectOrderView.class));
    View view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddScheduleActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.astv_start_time = null;
    target.astv_end_time = null;
    target.orderViews = null;

    // Removing the listener stops the view from calling back into an activity whose fields are now
    // null.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
