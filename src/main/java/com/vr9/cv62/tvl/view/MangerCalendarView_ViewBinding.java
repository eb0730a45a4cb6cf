/*
 * Looks up each view of a MangerCalendarView by id in the given source view and stores it in the
 * matching public field, and unbind sets those fields back to null.
 */
package com.vr9.cv62.tvl.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.vr9.cv62.tvl.R;

public class MangerCalendarView_ViewBinding implements Unbinder {
  public MangerCalendarView target;

  @UiThread
  public MangerCalendarView_ViewBinding(MangerCalendarView target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type, so the layout inflated by
    // MangerCalendarView must contain all five views.
    target.iv_last_month = Utils.findRequiredViewAsType(source, R.id.iv_last_month, "field 'iv_last_month'", ImageView.class);
    target.iv_next_month = Utils.findRequiredViewAsType(source, R.id.iv_next_month, "field 'iv_next_month'", ImageView.class);
    target.tv_back_today = Utils.findRequiredViewAsType(source, R.id.tv_back_today, "field 'tv_back_today'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MangerCalendarView target = this.target;
    // A second unbind throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_last_month = null;
    target.iv_next_month = null;
    target.tv_back_today = null;
    target.calendarView = null;
    target.tv_title = null;
  }
}
