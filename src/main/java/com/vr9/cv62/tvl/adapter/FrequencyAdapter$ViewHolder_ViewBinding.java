/*
 * Binds a FrequencyAdapter.ViewHolder's csl_bg and tv_class_name fields from its item view,
 * failing if either view is missing or of the wrong type. unbind nulls both fields, and a second
 * unbind throws IllegalStateException.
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

public class FrequencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FrequencyAdapter.ViewHolder target;

  @UiThread
  public FrequencyAdapter$ViewHolder_ViewBinding(FrequencyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.csl_bg = Utils.findRequiredViewAsType(source, R.id.csl_bg, "field 'csl_bg'", ConstraintLayout.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrequencyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so a repeated unbind hits the exception above.
    this.target = null;

    target.csl_bg = null;
    target.tv_class_name = null;
  }
}
