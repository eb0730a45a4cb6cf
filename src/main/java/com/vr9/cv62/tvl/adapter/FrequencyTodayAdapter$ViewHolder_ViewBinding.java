/*
 * Binds a FrequencyTodayAdapter.ViewHolder's csl_bg and tv_class_name fields from the item view,
 * throwing if either is missing or of the wrong type. unbind clears both fields, and calling it
 * twice throws IllegalStateException.
 */
package com.vr9.cv62.tvl.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class FrequencyTodayAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FrequencyTodayAdapter.ViewHolder target;

  @UiThread
  public FrequencyTodayAdapter$ViewHolder_ViewBinding(FrequencyTodayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.csl_bg = Utils.findRequiredViewAsType(source, R.id.csl_bg, "field 'csl_bg'", ConstraintLayout.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrequencyTodayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind call fail fast instead of silently repeating.
    this.target = null;

    target.csl_bg = null;
    target.tv_class_name = null;
  }
}
