/*
 * Shows a month's counts of scheduled days for three type codes, plus the remaining days, both as
 * numbers and as a pie chart, with buttons to step between months. currentMonth holds the shown
 * month as yyyy年MM月 text; the constructor sets it to the current month, and each button shifts it
 * through DateUtil.shiftMonth before calling updateStatistics. updateStatistics derives the
 * month's first and last day, queries SchedulingDataDB for type codes 0, 1 and 2, and computes the
 * remainder from the month length. It then calls drawPieChart, which reads the four count fields
 * and builds the chart through createPieData.
 */
package com.vr9.cv62.tvl.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.SchedulingDataDB;

import app.schedule.dialog.DateUtil;

import app.scheduling.AccountManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StatisticsView extends ConstraintLayout{
    /**
     * Counts are filled by updateStatistics and read by drawPieChart and createPieData, so the
     * chart always reflects the most recent update.
     */
    public int zhongCount;
    public int baiCount;
    public int yeCount;
    public int xiuCount = 0;

    @BindView(R.id.pie_chart1)
    public PieChart pie_chart1;
    @BindView(R.id.iv_last_month)
    public ImageView iv_last_month;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_next_month)
    public ImageView iv_next_month;
    @BindView(R.id.tv_bai)
    public TextView tv_bai;
    @BindView(R.id.tv_ye)
    public TextView tv_ye;
    @BindView(R.id.tv_zhong)
    public TextView tv_zhong;
    @BindView(R.id.tv_xiu)
    public TextView tv_xiu;
    @BindView(R.id.tv_title_two)
    public TextView tv_title_two;
    
    // 月份格式化工具
    public SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月");
    
    // 当前显示的月份
    public String currentMonth = "";
    
    /**
     * Fetched once in the constructor, before the first updateStatistics, which passes it to every
     * query.
     */
    public AccountManager dbHelper;
    
    /**
     * Dotted forms of the month's first and last day, used as the query range; lastDayOfMonth also
     * supplies the month length.
     */
    public String firstDayOfMonth;
    public String lastDayOfMonth;

    public StatisticsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_statistics, this);
        ButterKnife.bind(this);
        
        // 初始化为当前月份
        currentMonth = monthFormat.format(new Date());
        // Must be assigned before updateStatistics runs, because each query receives it.
        dbHelper = AccountManager.getInstance();
        
        // 更新统计数据
        updateStatistics();
        
        // 设置月份切换按钮的点击事件
        iv_last_month.setOnClickListener(view -> {
            // 切换到上一个月
            currentMonth = DateUtil.shiftMonth(currentMonth, -1, false);
            updateStatistics();
        });
        
        iv_next_month.setOnClickListener(view -> {
            // 切换到下一个月
            currentMonth = DateUtil.shiftMonth(currentMonth, 1, true);
            updateStatistics();
        });
        
        // 添加缩放动画
        BaseActivity.addScaleTouch(iv_last_month);
        BaseActivity.addScaleTouch(iv_next_month);
    }
    
    /**
     * 更新统计数据
     */
    public void updateStatistics() {
        // 更新标题
        tv_title.setText(currentMonth);
        tv_title_two.setText(currentMonth);
        
        // 获取当前月份的第一天和最后一天
        firstDayOfMonth = DateUtil.formatMonthDate(currentMonth, false).replace("年",".").replace("月","");
        lastDayOfMonth = DateUtil.formatMonthDate(currentMonth, true).replace("年",".").replace("月","") ;
        Log.e("zhenxiang22", "firstDayYheOfMonth: "+firstDayOfMonth+",endDayYheOfMonth: "+lastDayOfMonth);
        
        // 从数据库获取白班、中班和夜班数据
        baiCount = SchedulingDataDB.getDataAloneDateBetweenTwoDate(dbHelper,  
                firstDayOfMonth, lastDayOfMonth, 0).size();
        zhongCount = SchedulingDataDB.getDataAloneDateBetweenTwoDate(dbHelper, 
                firstDayOfMonth, lastDayOfMonth, 1).size();
        yeCount = SchedulingDataDB.getDataAloneDateBetweenTwoDate(dbHelper, 
                firstDayOfMonth, lastDayOfMonth, 2).size();

        // The third dotted part of the last day is the day count of the month, for example 30 for
        // a month ending on day 30; a value with fewer than three parts throws here.
        int totalDay = Integer.parseInt(lastDayOfMonth.split("\\.")[2]);

        Log.e("zhenxiang22", "baiNumber: "+baiCount+",zhongNumber: "+zhongCount+",yeNumber: "+yeCount);
        
        // Days not covered by the three queries: with 30 days and counts of 12, 8 and 4 this gives
        // 6.
        xiuCount = totalDay - baiCount - zhongCount - yeCount;
        tv_bai.setText(""+baiCount);
        tv_zhong.setText(""+zhongCount);
        tv_ye.setText(""+yeCount);
        tv_xiu.setText(""+xiuCount);
        
        // 绘制饼图
        drawPieChart();
    }
    
    /**
     * 绘制饼图
     */
    public final void drawPieChart() {
        pie_chart1.setTransparentCircleRadius(0);
        pie_chart1.setRotationAngle(-90f); // 初始旋转角度
        pie_chart1.getLegend().setEnabled(false);

        pie_chart1.setHoleRadius(66f);
        pie_chart1.setExtraOffsets(20f, 20f, 20f, 20f);
        pie_chart1.setRotationEnabled(false);
        pie_chart1
                .setHighlightPerTapEnabled(false);
        pie_chart1.setDrawEntryLabels(true);

        Description description = new Description();
        description.setText(""); // 清空描述
        pie_chart1.setDescription(description);

        pie_chart1.setDrawCenterText(false); // 设置是否显示中间文字

        // 计算百分比
        float per = (baiCount  + zhongCount + yeCount +xiuCount);
        
        final float baiCountA = baiCount / per *100f;
        final float zhongCountA = zhongCount / per *100f;
        final float yeCountA = yeCount / per *100f;
        final float xiuCountA = xiuCount / per *100f;
        
        final List<Float> values = new ArrayList<>();
        final List<Integer> titles = new ArrayList<>();
        // xiuCount is always the first slice, even when it is zero, and the other three follow in
        // the fixed order zhong, ye, bai and are left out when zero. titles and values share this
        // order, and createPieData builds its colors in the same order, so index i refers to the
        // same slice in all three.
        titles.add(xiuCount);
        if (zhongCount != 0){
            titles.add(zhongCount);
        }
        if (yeCount != 0){
            titles.add(yeCount);
        }
        if (baiCount != 0){
            titles.add(baiCount);
        }
        values.add(xiuCountA);
        if (zhongCount != 0){
            values.add(zhongCountA);
        }
        if (yeCount != 0){
            values.add(yeCountA);
        }
        if (baiCount != 0){
            values.add(baiCountA);
        }
        ChartData data = createPieData(values.size(),values);
        
        data.setDrawValues(true);
        
        // Recovers a slice's day count by finding the first entry of values equal to the shown
        // percentage and returning the title at that index, so slices with equal percentages both
        // show the first one's count.
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                if (v == values.get(0)){
                    return String.valueOf(titles.get(0)) +"天";
                }else if (v == values.get(1)){
                    return String.valueOf(titles.get(1)) +"天";
                }else if (v == values.get(2)){
                    return String.valueOf(titles.get(2)) + "天";
                }else if (v == values.get(3)){
                    return String.valueOf(titles.get(3)) + "天";
                }else {
                    return zhongCount + "天";
                }
            }
        });

        pie_chart1.setCenterTextTypeface(Typeface.DEFAULT_BOLD); // 中间文字的字体及样式
        data.setValueTextSize(13f);
        
        pie_chart1.setData(data);
        
        // Requests a redraw so the new data appears on screen.
        pie_chart1.postInvalidate();
    }


    /**
     * @param count  分成几部分
     * @param range  各部分的百分比
     * @return 饼图数据
     */
    public PieData createPieData(int count, List<Float> range) {

        ArrayList<String> xValues = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            xValues.add("Quarterly" + (i + 1));
        }

        ArrayList<PieEntry> yValues = new ArrayList<>();

        // 饼图数据
        for (int i = 0; i < range.size(); i++)
          yValues.add(new PieEntry(range.get(i), "", i));
       
        PieDataSet  dataSet = new PieDataSet (yValues,  "Label");

        dataSet.setSliceSpace(0f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // The first color belongs to the xiuCount slice, which is always present; the conditions
        // mirror those in drawPieChart so each color lands on its own slice.
        colors.add(getResources().getColor(R.color.color_EEEEEE_100));
        if (zhongCount != 0){
            colors.add(getResources().getColor(R.color.color_EC890E_100));
        }
        if (yeCount != 0){
            colors.add(getResources().getColor(R.color.color_7C72C1_100));
        }
        if (baiCount != 0){
            colors.add(getResources().getColor(R.color.color_0293E3_100));
        }
        dataSet.setColors(colors);
        
        dataSet.setValueLinePart1Length(20f);
        dataSet.setUsingSliceColorAsValueLineColor(true);

        ArrayList<Integer> colorsNot = new ArrayList<Integer>();
        // Value text colors follow the slice colors, except for the first slice, whose label uses
        // a different color from its fill.
        colorsNot.add(getResources().getColor(R.color.color_B3B3B3_100));
        if (zhongCount != 0){
            colorsNot.add(getResources().getColor(R.color.color_EC890E_100));
        }
        if (yeCount != 0){
            colorsNot.add(getResources().getColor(R.color.color_7C72C1_100));
        }
        if (baiCount != 0){
            colorsNot.add(getResources().getColor(R.color.color_0293E3_100));
        }
        dataSet.setValueTextColors(colorsNot);

        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        // Converts 5 dp to pixels, since densityDpi / 160 is the density scale: at 480 dpi the
        // shift is 15 px.
        float showSelectedPieceOffsetPixel = (getResources().getDisplayMetrics().densityDpi / 160.0f) * 5;
        dataSet.setSelectionShift(showSelectedPieceOffsetPixel);

        return new PieData(dataSet);
    }

}
