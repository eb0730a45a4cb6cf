package com.vr9.cv62.tvl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.SchedulingDataDB;

import app.schedule.dialog.ScheduleDialogs;
import app.scheduling.AccountManager;

/**
 * Shows one day's shift and lets the user change its "HH:mm-HH:mm" time period.
 */
public class EditTimeActivity extends BaseActivity {

    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.tv_moment)
    public TextView tv_moment;
    @BindView(R.id.llt_time)
    public LinearLayout llt_time;
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    public TextView tv_end_time;

    /**
     * The day's record as read from the store; its setter writes the stored row.
     */
    public SchedulingDataDB dataDB;
    /**
     * Both stay empty for a rest day, which has no time period.
     */
    public String startTime = "";
    public String endTime = "";

    /**
     * @param date a day in the SchedulingDataDB.sdf form, e.g. "2024.03.05"
     */
    public static void startActivity(Context context, String date) {
        Intent intent = new Intent(context, EditTimeActivity.class);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_edit_time;
    }

    /**
     * A day without a record has nothing to edit and closes; a rest day (moment 3) shows its
     * shift only.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        String date = getIntent().getStringExtra("date");
        // Looks up the day's record for this date. The date must be in the same form the records
        // were saved with.
        dataDB = SchedulingDataDB.getTheMomentAloneDateData(AccountManager.getInstance(), date);
        if (dataDB == null) {
            finish();
            return;
        }
        tv_date.setText(date);
        // Every "1" and "2" is removed from the shift name before it is shown.
        tv_moment.setText(dataDB.getDayScheduleState().replace("1", "").replace("2", ""));
        // A rest day hides the time row. Save then closes without writing.
        if (dataDB.getMoment() == 3) {
            llt_time.setVisibility(View.GONE);
            return;
        }
        // Expects "HH:mm-HH:mm". For example, "08:00-16:00" gives "08:00" and "16:00". A period
        // without "-" has no second element.
        String[] times = dataDB.getTimePeriod().split("-");
        startTime = times[0];
        endTime = times[1];
        tv_start_time.setText(startTime);
        tv_end_time.setText(endTime);
    }

    @OnClick({R.id.tv_back, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_save_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Leaving by back discards any times picked in the dialogs.
                finish();
                break;
            case R.id.tv_start_time:
                // isNext true presets the wheels from the first time, false from the second.
                ScheduleDialogs.showTimePointDialog(this, true, startTime, endTime, time -> {
                    startTime = time;
                    tv_start_time.setText(time);
                });
                break;
            case R.id.tv_end_time:
                ScheduleDialogs.showTimePointDialog(this, false, startTime, endTime, time -> {
                    endTime = time;
                    tv_end_time.setText(time);
                });
                break;
            case R.id.tv_save_time:
                if (dataDB.getMoment() != 3) {
                    // Writes through the setter to the stored row. Picked times are kept only if
                    // saved here.
                    dataDB.setTimePeriod(startTime + "-" + endTime);
                }
                finish();
                break;
        }
    }
}
