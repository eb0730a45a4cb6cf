/*
 * Binds ManagerMomentView's three public view fields to children of a source view, and releases
 * them again. Lookups use ButterKnife's Utils.findRequiredViewAsType, which fails on a missing or
 * mistyped view. unbind nulls the target link and the fields, and it may run only once.
 */
package com.vr9.cv62.tvl.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * 类描述: 班次
 */
public class ManagerMomentView_ViewBinding implements Unbinder {
  public ManagerMomentView target;

  @UiThread
  public ManagerMomentView_ViewBinding(ManagerMomentView target, View source) {
    this.target = target;

    target.tv_moment = Utils.findRequiredViewAsType(source, R.id.tv_moment, "field 'tv_moment'", TextView.class);
    target.tv_time_period = Utils.findRequiredViewAsType(source, R.id.tv_time_period, "field 'tv_time_period'", TextView.class);
    // csl_main must be bound here because the view's constructor attaches its click listener to it
    // right after binding.
    target.csl_main = Utils.findRequiredViewAsType(source, R.id.csl_main, "field 'csl_main'", ConstraintLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ManagerMomentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind is caught by the null check above.
    this.target = null;

    target.tv_moment = null;
    target.tv_time_period = null;
    target.csl_main = null;
  }
}
