/*
 * The constructor finds each view by id and assigns it to the activity's fields. The two time
 * views both fill a field and take a click, while back and save only take a click. All four clicks
 * go to onViewClicked, which switches on the view id. unbind() nulls the fields and detaches the
 * listeners, and it can succeed only once.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires EditTimeActivity's fields and click handlers to the views in `source`. unbind() undoes
 * both.
 */
public class EditTimeActivity_ViewBinding implements Unbinder {
  public EditTimeActivity target;

  /**
   * The clickable views are kept so unbind() can detach their click listeners.
   */
  public View startTimeView;

  public View endTimeView;

  public View backView;

  public View saveTimeView;

  @UiThread
  public EditTimeActivity_ViewBinding(final EditTimeActivity target, View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_moment = Utils.findRequiredViewAsType(source, R.id.tv_moment, "field 'tv_moment'", TextView.class);
    target.llt_time = Utils.findRequiredViewAsType(source, R.id.llt_time, "field 'llt_time'", LinearLayout.class);
    // One lookup serves both the tv_start_time field and the click binding; castView then checks
    // the type.
    View view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onViewClicked'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    startTimeView = view;
    // Debounced, so a quick second tap on any bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view variable is reused for each later lookup.
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onViewClicked'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and save views have no field, so only their listeners are set.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_time, "method 'onViewClicked'");
    saveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    EditTimeActivity target = this.target;
    // Throws if unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_moment = null;
    target.llt_time = null;
    target.tv_start_time = null;
    target.tv_end_time = null;

    // Each stored click view loses its listener, so none can reach the activity after unbinding.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveTimeView.setOnClickListener(null);
    saveTimeView = null;
  }
}
