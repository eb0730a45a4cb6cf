/*
 * Binds a HomeScheduleView's public view fields to child views of a source view, and clears them
 * again. The constructor looks up each id through ButterKnife's Utils.findRequiredViewAsType,
 * which fails when a view is absent or has another type, and writes the result straight into the
 * target. unbind drops the link to the target and nulls every bound field. It may run only once
 * per binding.
 */
package com.vr9.cv62.tvl.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class HomeScheduleView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the bindings were already
   * released.
   */
  public HomeScheduleView target;

  @UiThread
  public HomeScheduleView_ViewBinding(HomeScheduleView target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is missing from the
    // source layout.
    target.tv_add_schedule = Utils.findRequiredViewAsType(source, R.id.tv_add_schedule, "field 'tv_add_schedule'", TextView.class);
    target.llt_today_schedule_data = Utils.findRequiredViewAsType(source, R.id.llt_today_schedule_data, "field 'llt_today_schedule_data'", LinearLayout.class);
    target.edit_time = Utils.findRequiredViewAsType(source, R.id.edit_time, "field 'edit_time'", TextView.class);
    target.tv_schedule_state = Utils.findRequiredViewAsType(source, R.id.tv_schedule_state, "field 'tv_schedule_state'", TextView.class);
    target.tv_time_period = Utils.findRequiredViewAsType(source, R.id.tv_time_period, "field 'tv_time_period'", TextView.class);
    target.csl_date = Utils.findRequiredViewAsType(source, R.id.csl_date, "field 'csl_date'", ConstraintLayout.class);
    target.tv_add_schedule_two = Utils.findRequiredViewAsType(source, R.id.tv_add_schedule_two, "field 'tv_add_schedule_two'", TextView.class);
    // The layout must use LetterSpacingTextView for this id, or the typed lookup fails instead of
    // returning a plain TextView.
    target.tv_periodicity = Utils.findRequiredViewAsType(source, R.id.tv_periodicity, "field 'tv_periodicity'", LetterSpacingTextView.class);
    target.rc_date = Utils.findRequiredViewAsType(source, R.id.rc_date, "field 'rc_date'", RecyclerView.class);
    // The layout view for this id must likewise be an AdaptionSizeTextView.
    target.tv_start_and_end_time = Utils.findRequiredViewAsType(source, R.id.tv_start_and_end_time, "field 'tv_start_and_end_time'", AdaptionSizeTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeScheduleView target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the target's references are released even though the local
    // copy is still used below.
    this.target = null;

    target.tv_add_schedule = null;
    target.llt_today_schedule_data = null;
    target.edit_time = null;
    target.tv_schedule_state = null;
    target.tv_time_period = null;
    target.csl_date = null;
    target.tv_add_schedule_two = null;
    target.tv_periodicity = null;
    target.rc_date = null;
    target.tv_start_and_end_time = null;
  }
}
