/*
 * Binds MainActivity's view fields from an inflated view tree and wires the four tab containers to
 * onViewClicked, then undoes both in unbind. The constructor looks up each required view by id and
 * assigns it into the target's public fields, keeping the tab views in its own fields for later.
 * unbind clears the target's fields and detaches those listeners, and may run only once.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null and uses that to detect a
   * second call.
   */
  public MainActivity target;

  /**
   * The four tab views are kept so unbind() can detach their click listeners.
   */
  public View generalTabView;

  public View homeTabView;

  public View settingTabView;

  public View statisticsTabView;

  /**
   * Each required lookup throws with a message naming the field if the id is missing from source,
   * so the layout must contain all ten views.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.rbt_main_home = Utils.findRequiredViewAsType(source, R.id.rbt_main_home, "field 'rbt_main_home'", RadioButton.class);
    target.rbt_main_general = Utils.findRequiredViewAsType(source, R.id.rbt_main_general, "field 'rbt_main_general'", RadioButton.class);
    target.rbt_main_statistics = Utils.findRequiredViewAsType(source, R.id.rbt_main_statistics, "field 'rbt_main_statistics'", RadioButton.class);
    target.rbt_main_setting = Utils.findRequiredViewAsType(source, R.id.rbt_main_setting, "field 'rbt_main_setting'", RadioButton.class);
    // One lookup serves both the field and the click method; castView then checks that it is a
    // RelativeLayout.
    View view = Utils.findRequiredView(source, R.id.rl_main_general, "field 'rl_main_general' and method 'onViewClicked'");
    target.rl_main_general = Utils.castView(view, R.id.rl_main_general, "field 'rl_main_general'", RelativeLayout.class);
    generalTabView = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled; each tab
    // forwards the clicked view so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_home, "field 'rl_main_home' and method 'onViewClicked'");
    target.rl_main_home = Utils.castView(view, R.id.rl_main_home, "field 'rl_main_home'", RelativeLayout.class);
    homeTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_setting, "field 'rl_main_setting' and method 'onViewClicked'");
    target.rl_main_setting = Utils.castView(view, R.id.rl_main_setting, "field 'rl_main_setting'", RelativeLayout.class);
    settingTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_statistics, "field 'rl_main_statistics' and method 'onViewClicked'");
    target.rl_main_statistics = Utils.castView(view, R.id.rl_main_statistics, "field 'rl_main_statistics'", RelativeLayout.class);
    statisticsTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewTag is bound as a plain View, so no type check is made.
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here instead of dereferencing the already-nulled tab views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbt_main_home = null;
    target.rbt_main_general = null;
    target.rbt_main_statistics = null;
    target.rbt_main_setting = null;
    target.rl_main_general = null;
    target.rl_main_home = null;
    target.rl_main_setting = null;
    target.rl_main_statistics = null;
    target.viewTag = null;
    target.iv_new_update = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // activity.
    generalTabView.setOnClickListener(null);
    generalTabView = null;
    homeTabView.setOnClickListener(null);
    homeTabView = null;
    settingTabView.setOnClickListener(null);
    settingTabView = null;
    statisticsTabView.setOnClickListener(null);
    statisticsTabView = null;
  }
}
