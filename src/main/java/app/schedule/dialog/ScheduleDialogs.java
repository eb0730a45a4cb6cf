/*
 * Builds four AnyLayer overlay dialogs for the scheduling screens: an hour-and-minute wheel
 * picker, a grid for choosing an order index, a start/end date picker and a notification-settings
 * prompt. Each show method inflates a layout, wires its views inside bindData, and reports the
 * user's choice through a callback before dismissing. The time-point and order dialogs keep their
 * working selection in the public static fields. Those fields are reset when each dialog is bound,
 * and they are shared by every open dialog and by any caller of setHour or setMinute. Back-key
 * cancelling is turned off in all four dialogs.
 */
package app.schedule.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.itheima.wheelpicker.WheelPicker;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.adapter.FrequencyTodayAdapter;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.SchedulingDataDB;
import com.vr9.cv62.tvl.view.SelectTimeView;

import app.util.ui.density.DensityUtils;
import app.schedule.core.common.dialog.SpaceItemDecoration;

import app.scheduling.AccountManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 排班设置相关弹窗管理。
 */
public class ScheduleDialogs {

    // 时间点弹窗中当前选中的小时、分钟
    public static String _hour = "";
    public static String _minute = "";
    // 班次弹窗中当前选中的序号
    public static int _order;

    /**
     * Receives the picked value as text: "HH:mm" from the time-point dialog, and the result of
     * DateUtil.normalizeDate from the date dialog.
     */
    public interface TimeCallback {
        void onResult(String time);
    }

    /**
     * onCancel fires on the order dialog's close icon and onOrderSelected on its save button;
     * passing a null callback skips both.
     */
    public interface OrderCallback {
        void onCancel();
        void onOrderSelected(int order);
    }

    /**
     * Writes the shared hour and returns the same string, so the call can be used inline.
     */
    public static String setHour(String hour) {
        _hour = hour;
        return hour;
    }

    public static String setMinute(String minute) {
        _minute = minute;
        return minute;
    }

    /**
     * isNext chooses time1 as the starting value, otherwise time2 is used; that string must
     * contain a colon, because splitting it has to yield both an hour part and a minute part.
     */
    public static void showTimePointDialog(Activity activity, boolean isNext, String time1, String time2, TimeCallback callback) {
        AnyLayer.with(activity)
                .contentView(R.layout.dialog_select_time_point)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(activity, R.color.cl_90000))
                .bindData(layer -> {
                    WheelPicker wpHour = layer.getView(R.id.whellpicker_one);
                    WheelPicker wpMinute = layer.getView(R.id.whellpicker_two);
                    List<String> hour = getHourItems();
                    List<String> minute = getMinuteItems();
                    wpHour.setTypeface(Typeface.DEFAULT_BOLD);
                    wpMinute.setTypeface(Typeface.DEFAULT_BOLD);
                    wpHour.setData(hour);
                    wpMinute.setData(minute);
                    _hour = "";
                    _minute = "";
                    // The chosen value is split at ":" into hour and minute text, so "07:30" gives
                    // "07" and "30".
                    String[] times = isNext ? time1.split(":") : time2.split(":");
                    _hour = times[0];
                    _minute = times[1];
                    // Wheel positions are found by exact string match, so "07" selects index 7. An
                    // unpadded "7" matches nothing, which leaves the wheel where it was while
                    // _hour still holds "7" until the user scrolls.
                    for (int i = 0; i < hour.size(); i++) {
                        if (hour.get(i).equals(_hour)) {
                            wpHour.setSelectedItemPosition(i);
                        }
                    }
                    for (int i = 0; i < minute.size(); i++) {
                        if (minute.get(i).equals(_minute)) {
                            wpMinute.setSelectedItemPosition(i);
                        }
                    }
                    // Each scroll overwrites the shared field with the item at the new position,
                    // so once a wheel is touched, save reports what that wheel shows.
                    wpHour.setOnItemSelectedListener((picker, data, position) -> _hour = hour.get(position));
                    wpMinute.setOnItemSelectedListener((picker, data, position) -> _minute = minute.get(position));
                    TextView tvSave = layer.getView(R.id.tv_save);
                    BaseActivity.addScaleTouch(tvSave);
                    tvSave.setOnClickListener(v -> {
                        // Joins the shared fields into text such as "07:30"; the dialog closes
                        // after the callback returns.
                        callback.onResult(_hour + ":" + _minute);
                        layer.dismiss();
                    });
                    BaseActivity.addScaleTouch(layer.getView(R.id.iv_data_error_close));
                })
                .onClick(R.id.iv_data_error_close, (layer, v) -> layer.dismiss())
                .show();
    }

    /**
     * Builds the 60 strings "00" to "59", zero-padded to two digits so that entries match the
     * minute part of an "HH:mm" string.
     */
    public static List<String> getMinuteItems() {
        List<String> minute = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minute.add("0" + i);
            } else {
                minute.add("" + i);
            }
        }
        return minute;
    }

    /**
     * Builds the 24 strings "00" to "23" in the same padded form, so that entries match the hour
     * part of the incoming time.
     */
    public static List<String> getHourItems() {
        List<String> hour = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hour.add("0" + i);
            } else {
                hour.add("" + i);
            }
        }
        return hour;
    }

    /**
     * mOrder is the cycle type the adapter lists; _order starts at the adapter's first item and
     * follows each tap.
     */
    public static void showOrderDialog(Activity activity, int mOrder, OrderCallback callback) {
        AnyLayer.with(activity)
                .contentView(R.layout.dialog_select_order)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(activity, R.color.cl_90000))
                .bindData(layer -> {
                    RecyclerView recyclerView = layer.getView(R.id.rc_select_order);
                    TextView tvSave = layer.getView(R.id.tv_save);
                    // Lays the items out in a six-column vertical grid; the adapter receives
                    // mOrder and reports each tap through its position callback.
                    LinearLayoutManager llm = new GridLayoutManager(activity, 6);
                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(llm);
                    // Cleared on every show so that an index chosen in an earlier dialog is not
                    // carried over.
                    _order = 0;
                    FrequencyTodayAdapter adapter = new FrequencyTodayAdapter(activity, mOrder,
                            position -> _order = position);
                    // The 10 dp gap is converted to pixels before it is handed to the decoration.
                    recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(10.0F)));
                    recyclerView.setAdapter(adapter);
                    BaseActivity.addScaleTouch(tvSave);
                    tvSave.setOnClickListener(v -> {
                        if (callback != null) {
                            // Without a tap in this dialog, the first item, shown selected, is
                            // passed.
                            callback.onOrderSelected(_order);
                        }
                        layer.dismiss();
                    });
                })
                .onClick(R.id.iv_close, (layer, v) -> {
                    // Closing through the icon reports a cancel instead of the current index.
                    if (callback != null) {
                        callback.onCancel();
                    }
                    layer.dismiss();
                })
                .show();
    }

    /**
     * timeType 0 edits the start date, any other value edits the end date; both dates use the
     * "yyyy.M.d" dotted form or are empty.
     */
    public static void showTimeLimitDialog(Activity activity, int timeType, String startTime, String endTime, TimeCallback callback) {
        // Shows a centered layer that fades in and out; it closes on an outside touch but not on
        // the back key.
        AnyLayer.with(activity)
                .contentView(R.layout.dialog_select_time_limit)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(activity.getResources().getColor(R.color.dialog_bg))
                .gravity(Gravity.CENTER)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View contentView) {
                        return AnimHelper.createAlphaInAnim(contentView);
                    }

                    @Override
                    public Animator outAnim(View contentView) {
                        return AnimHelper.createAlphaOutAnim(contentView);
                    }
                })
                .bindData(layer -> {
                    SelectTimeView stv = layer.getView(R.id.stv_time_select);
                    TextView tvNowModel = layer.getView(R.id.tv_default_mode);
                    TextView tvBeforeToday = layer.getView(R.id.tv_before_today);
                    TextView tvStartToday = layer.getView(R.id.tv_start_today);
                    TextView tvSet = layer.getView(R.id.tv_set_date);
                    TextView tvSave = layer.getView(R.id.tv_save);
                    TextView tvTotal = layer.getView(R.id.tv_total);
                    // The picker starts in mode 2 when the current account already has scheduling
                    // data, otherwise in mode 0.
                    if (SchedulingDataDB.isHaveData(AccountManager.getCurrentAccount())) {
                        stv.setMode(2);
                    } else {
                        stv.setMode(0);
                    }
                    // The edited date is converted from its dotted form into the picker's 年月日
                    // text, and an empty value falls back to today. Integer.parseInt drops leading
                    // zeros, so a stored month "03" is shown as 3月.
                    String binTime = timeType == 0 ? startTime : endTime;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
                    if (binTime.equals("")) {
                        stv.setTime(sdf.format(new Date()));
                    } else {
                        // The dot is escaped because split takes a regular expression, and an
                        // unescaped dot would match every character.
                        String[] dateStrings = binTime.split("\\.");
                        stv.setTime(dateStrings[0] + "年" + Integer.parseInt(dateStrings[1]) + "月" + Integer.parseInt(dateStrings[2]) + "日");
                    }
                    // Each of the three mode labels highlights itself, resets the other two labels
                    // to the plain color, and switches the picker to mode 0, 1 or 2 respectively.
                    if (tvNowModel != null) {
                        tvNowModel.setOnClickListener(v1 -> {
                            tvNowModel.setTextColor(activity.getResources().getColor(R.color.color_4749a6_100));
                            tvBeforeToday.setTextColor(activity.getResources().getColor(R.color.color_000000_100));
                            tvStartToday.setTextColor(activity.getResources().getColor(R.color.color_000000_100));
                            stv.setMode(0);
                        });
                    }
                    if (tvBeforeToday != null) {
                        tvBeforeToday.setOnClickListener(v1 -> {
                            tvNowModel.setTextColor(activity.getResources().getColor(R.color.color_000000_100));
                            tvBeforeToday.setTextColor(activity.getResources().getColor(R.color.color_4749a6_100));
                            tvStartToday.setTextColor(activity.getResources().getColor(R.color.color_000000_100));
                            stv.setMode(1);
                        });
                    }
                    if (tvStartToday != null) {
                        tvStartToday.setOnClickListener(v1 -> {
                            tvNowModel.setTextColor(activity.getResources().getColor(R.color.color_000000_100));
                            tvBeforeToday.setTextColor(activity.getResources().getColor(R.color.color_000000_100));
                            tvStartToday.setTextColor(activity.getResources().getColor(R.color.color_4749a6_100));
                            stv.setMode(2);
                        });
                    }
                    BaseActivity.addScaleTouch(tvSave);
                    if (tvSave != null) {
                        tvSave.setOnClickListener(v -> {
                            // Turns the picker's 年月日 text back into the dotted form used by
                            // startTime, endTime and DateUtil, so that year年M月d日 becomes year.M.d.
                            String binTimeString = stv.getTime()
                                    .replace("年", ".")
                                    .replace("月", ".")
                                    .replace("日", "");
                            if (timeType == 0) {
                                // The start date is accepted when no end exists or it is not
                                // after the end; the argument order of this check is mirrored for
                                // the end date below.
                                if (endTime.equals("") || !DateUtil.isAfter(binTimeString, endTime)) {
                                    callback.onResult(DateUtil.normalizeDate(binTimeString));
                                    layer.dismiss();
                                } else {
                                    // A rejected date leaves the dialog open and shows a toast, so
                                    // the user can pick again; the same applies to the end-date
                                    // branch.
                                    ToastUtils.showShort("开始日期不能大于结束日期！");
                                }
                            } else {
                                // The end date is accepted when no start exists or the start is
                                // not after it.
                                if (startTime.equals("") || !DateUtil.isAfter(startTime, binTimeString)) {
                                    callback.onResult(DateUtil.normalizeDate(binTimeString));
                                    layer.dismiss();
                                } else {
                                    ToastUtils.showShort("结束日期不能小于开始日期！");
                                }
                            }
                        });
                    }
                    if (tvSet != null) {
                        // Replaces the picker's time with whatever text tv_total currently shows;
                        // nothing happens if either view is missing from the layout.
                        tvSet.setOnClickListener(v2 -> {
                            if (stv != null && tvTotal != null) {
                                stv.setTime(tvTotal.getText().toString());
                            }
                        });
                    }
                    // After binding, an empty click handler on csl_bottom makes that view take its
                    // own taps, while taps on csl_outside and the close icon dismiss the layer.
                    BaseActivity.addScaleTouch(layer.getView(R.id.iv_data_error_close));
                })
                .onClick((layer, v) -> {
                        },
                        R.id.csl_bottom
                )
                .onClickToDismiss(R.id.csl_outside, R.id.iv_data_error_close)
                .show();
    }

    /**
     * Prompts the user; the update button opens the notification settings through DateUtil and
     * then closes the dialog, and the close icon only dismisses it.
     */
    public static void showUpdateDialog(Activity activity) {
        AnyLayer.with(activity)
                .contentView(R.layout.dialog_jupsh_layout)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(activity, R.color.cl_90000))
                .onClick(R.id.btn_update, (layer, v) -> {
                    DateUtil.openNotificationSettings(activity);
                    layer.dismiss();
                })
                .onClick(R.id.iv_data_error_close, (layer, v) -> layer.dismiss())
                .show();
    }
}
