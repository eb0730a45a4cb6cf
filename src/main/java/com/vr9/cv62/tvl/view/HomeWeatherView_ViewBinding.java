/*
 * Binds HomeWeatherView's five public view fields to children of a source view, and releases them
 * again. The constructor finds each id through ButterKnife's Utils.findRequiredViewAsType, which
 * fails if the view is missing or has another type. unbind nulls the target link and every field,
 * and a second call throws.
 */
package com.vr9.cv62.tvl.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * 类描述:天气
 */
public class HomeWeatherView_ViewBinding implements Unbinder {
  public HomeWeatherView target;

  @UiThread
  public HomeWeatherView_ViewBinding(HomeWeatherView target, View source) {
    this.target = target;

    // HomeWeatherView.updateView checks iv_weather for null, so clearing it in unbind makes later
    // updates return early.
    target.iv_weather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'iv_weather'", ImageView.class);
    target.tv_more_weather = Utils.findRequiredViewAsType(source, R.id.tv_more_weather, "field 'tv_more_weather'", TextView.class);
    target.tv_temperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tv_temperature'", TextView.class);
    target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeWeatherView target = this.target;
    // target is null only after an earlier unbind, so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_weather = null;
    target.tv_more_weather = null;
    target.tv_temperature = null;
    target.tv_weather = null;
    target.tv_location = null;
  }
}
