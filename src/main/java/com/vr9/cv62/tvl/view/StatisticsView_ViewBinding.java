/*
 * Looks up the nine views of a StatisticsView by id in the given source view and stores each in
 * the matching public field: the pie chart, the month buttons, both titles and four count labels.
 * unbind sets all of those fields back to null.
 */
package com.vr9.cv62.tvl.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.vr9.cv62.tvl.R;

public class StatisticsView_ViewBinding implements Unbinder {
  public StatisticsView target;

  @UiThread
  public StatisticsView_ViewBinding(StatisticsView target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type, so the inflated layout must contain all
    // nine. StatisticsView's constructor relies on them right after binding, because it fills the
    // labels, draws the chart and registers the button listeners.
    target.pie_chart1 = Utils.findRequiredViewAsType(source, R.id.pie_chart1, "field 'pie_chart1'", PieChart.class);
    target.iv_last_month = Utils.findRequiredViewAsType(source, R.id.iv_last_month, "field 'iv_last_month'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_next_month = Utils.findRequiredViewAsType(source, R.id.iv_next_month, "field 'iv_next_month'", ImageView.class);
    target.tv_bai = Utils.findRequiredViewAsType(source, R.id.tv_bai, "field 'tv_bai'", TextView.class);
    target.tv_ye = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tv_ye'", TextView.class);
    target.tv_zhong = Utils.findRequiredViewAsType(source, R.id.tv_zhong, "field 'tv_zhong'", TextView.class);
    target.tv_xiu = Utils.findRequiredViewAsType(source, R.id.tv_xiu, "field 'tv_xiu'", TextView.class);
    target.tv_title_two = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tv_title_two'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsView target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call clears target before
    // the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pie_chart1 = null;
    target.iv_last_month = null;
    target.tv_title = null;
    target.iv_next_month = null;
    target.tv_bai = null;
    target.tv_ye = null;
    target.tv_zhong = null;
    target.tv_xiu = null;
    target.tv_title_two = null;
  }
}
