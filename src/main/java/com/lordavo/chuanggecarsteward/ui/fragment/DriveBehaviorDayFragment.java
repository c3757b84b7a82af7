/*
 * Shows one day's driving-behaviour report and lets the user move between days. The chosen day is
 * held twice: as seconds in selectedTime and as yyyy-MM-dd text in mCurSelectDate. Every change
 * goes through the previous-day button, the next-day button or the date picker, and each updates
 * both values, then asks DriveBehaviorPresenter for that date's report. showDayReport stores the
 * reply in behaviorData and fills the score wave, counts, distance, time and speeds. Tapping the
 * over-speed, speed-up or speed-down views opens SpeedBehaviorActivity, but only when a report has
 * arrived and its count for that kind is above zero.
 */
package com.lordavo.chuanggecarsteward.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseFragment;
import com.lordavo.chuanggecarsteward.base.BasePresenter2;
import com.lordavo.chuanggecarsteward.bean.DriveBehaviorDayRsp;
import com.lordavo.chuanggecarsteward.bean.DriveBehaviorMonthRsp;
import com.lordavo.chuanggecarsteward.util.DateUtils;
import com.lordavo.chuanggecarsteward.util.Logger;
import com.lordavo.chuanggecarsteward.ui.activity.SpeedBehaviorActivity;
import com.lordavo.chuanggecarsteward.ui.vehicle.DriveBehaviorContract.DriveBehaviorView;
import com.lordavo.chuanggecarsteward.ui.vehicle.DriveBehaviorPresenter;

import java.util.Calendar;
import java.util.Date;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * 驾驶行为-日报fragment
 */
@ValueRange(minValue = R.layout.fragment_behavior_day, maxValue = R.string.app_name)
public class DriveBehaviorDayFragment extends BaseFragment implements DriveBehaviorView {

    private static final String TAG = DriveBehaviorDayFragment.class.getSimpleName();

    @BindView(R.id.date)
    TextView         mCurSelectDate;
    @BindView(R.id.speed_up)
    TextView         mSpeedUp;
    @BindView(R.id.speed_down)
    TextView         mSpeedDown;
    @BindView(R.id.over_speed)
    TextView         mOverSpeed;
    @BindView(R.id.total_mileage)
    TextView         mTotalMileage;
    @BindView(R.id.max_speed)
    TextView         mMaxSpeed;
    @BindView(R.id.total_time)
    TextView         mTotalTime;
    @BindView(R.id.average_speed)
    TextView         mAverageSpeed;
    @BindView(R.id.waveLoadingView)
    WaveLoadingView  mWaveView;
    // Selected day as a Unix timestamp in seconds
    private long                     selectedTime;
    /**
     * Last report received; null until the first showDayReport, which keeps onClickSpeedBehavior
     * from acting too early.
     */
    private DriveBehaviorDayRsp behaviorData;

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    protected DriveBehaviorPresenter newPresenter() {
        return new DriveBehaviorPresenter(this);
    }

    @Override
    protected void initViews() {
        // Text and seconds both come from the current clock; they must agree, because the day
        // buttons format selectedTime while initData reads the text.
        mCurSelectDate.setText(DateUtils.getCurrentDate("yyyy-MM-dd"));
        selectedTime = System.currentTimeMillis() / 1000;
        // Logging only: the date logged is one day before selectedTime, computed as selectedTime
        // minus 86,400 seconds.
        Logger.log(TAG, "TIME = " + System.currentTimeMillis() + "..date = " + DateUtils.formatSeconds(selectedTime - 3600 * 24, "yyyy-MM-dd"));
    }

    /**
     * Relies on mCurSelectDate already holding a date, since the first request is made from its
     * text.
     */
    @Override
    protected void initData() {
        // Sets the wave animation's duration to 3,000 ms.
        mWaveView.setAnimDuration(3000);
        ((DriveBehaviorPresenter) mPresenter).requestBehaviorDay(deviceId, mCurSelectDate.getText().toString());
    }

    /**
     * The wave animation only runs while the fragment is resumed and is paused again in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        mWaveView.resumeAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWaveView.pauseAnimation();
    }

    @OnClick(R.id.pre_date)
    public void selectPreDate() {
        // Moves back exactly 86,400 seconds, e.g. 1,700,000,000 becomes 1,699,913,600, then
        // formats and requests that day.
        selectedTime -= 24 * 3600;
        String date = DateUtils.formatSeconds(selectedTime, "yyyy-MM-dd");
        mCurSelectDate.setText(date);
        ((DriveBehaviorPresenter) mPresenter).requestBehaviorDay(deviceId, date);
    }

    @OnClick(R.id.next_date)
    public void selectNextDate() {
        // Same step forward; selectedTime has no upper bound, so days after today can be
        // requested.
        selectedTime += 24 * 3600;
        String date = DateUtils.formatSeconds(selectedTime, "yyyy-MM-dd");
        mCurSelectDate.setText(date);
        ((DriveBehaviorPresenter) mPresenter).requestBehaviorDay(deviceId, date);
    }

    /**
     * The picker shows only year, month and day, since the type array enables just the first three
     * columns; the range spans about twenty years either side of the current year.
     */
    @OnClick(R.id.date)
    public void selectDate() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR)-20,1,1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR)+20,1,1);
        //时间选择器
        new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                String dateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
                mCurSelectDate.setText(dateStr);
                // Storing the picked day keeps the previous and next buttons stepping from it;
                // getTime is in milliseconds, so it is divided by 1,000.
                selectedTime = date.getTime() / 1000;
                ((DriveBehaviorPresenter) mPresenter).requestBehaviorDay(deviceId, dateStr);
            }
        }).setType(new boolean[] { true, true, true, false, false, false }).setCancelText(getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getString(R.string.confirm))//确认按钮文字
                .setContentTextSize(16)
                .setTitleSize(16)
                .setTitleText(getString(R.string.select_date))//标题文字
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(0xFFCB5DC9)
                .setBgColor(0xFFF5F5F5)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(true)
                .isDialog(false)
                .build()
                .show();
    }


    @OnClick({R.id.over_speed_view, R.id.speed_up_view, R.id.speed_down_view})
    public void onClickSpeedBehavior(View view) {
        // Taps do nothing until a report has arrived.
        if (behaviorData == null) return;
        // title stays empty when the tapped kind has a zero count, so nothing opens; e.g.
        // overSpeedCount 0 leaves it empty even though type is set to 1.
        String title = "";
        int type = 0;
        switch (view.getId()) {
            case R.id.over_speed_view:
                if (behaviorData.getDriveHistoryDay().getOverSpeedCount() > 0)
                    title = getString(R.string.over_speed_list);
                type = 1;
                break;
            case R.id.speed_up_view:
                if (behaviorData.getDriveHistoryDay().getFasCount() > 0)
                    title = getString(R.string.speed_up_list);
                type = 2;
                break;
            case R.id.speed_down_view:
                if (behaviorData.getDriveHistoryDay().getSloCount() > 0)
                    title = getString(R.string.speed_down_list);
                type = 3;
                break;
        }
        // The activity receives the title and a type code: 1 for over-speed, 2 for speed-up, 3 for
        // speed-down.
        if (!TextUtils.isEmpty(title)) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putInt("type", type);
            openActivity(SpeedBehaviorActivity.class, bundle);
        }
    }

    @Override
    public void showDayReport(DriveBehaviorDayRsp bean) {
        behaviorData = bean;

        // The same total score drives both the wave's fill level and its centre text.
        mWaveView.setProgressValue(bean.getDriveHistoryDay().getTotalPoint());
        mWaveView.setCenterTitle(String.valueOf(bean.getDriveHistoryDay().getTotalPoint()));

        mSpeedUp.setText(String.format(getString(R.string.behavior_number), bean.getDriveHistoryDay().getFasCount()));
        mSpeedDown.setText(String.format(getString(R.string.behavior_number), bean.getDriveHistoryDay().getSloCount()));
        mOverSpeed.setText(String.format(getString(R.string.behavior_number), bean.getDriveHistoryDay().getOverSpeedCount()));

        mTotalMileage.setText(String.format(getString(R.string.behavior_km), String.valueOf(bean.getDriveHistoryDay().getDistance())));

        // takeTime is treated as seconds and split into hours and minutes: 5,400 gives 5,400 /
        // 3,600 = 1 hour and 5,400 % 3,600 / 60 = 30 minutes.
        mTotalTime.setText(String.format(getString(R.string.behavior_min), bean.getDriveHistoryDay().getTakeTime() / 3600, bean.getDriveHistoryDay().getTakeTime() % 3600 / 60));
        mMaxSpeed.setText(String.format(getString(R.string.behavior_kmh), String.valueOf(bean.getDriveHistoryDay().getMaxSpeed())));
        mAverageSpeed.setText(String.format(getString(R.string.behavior_kmh), String.valueOf(bean.getDriveHistoryDay().getAverageSpeed())));
    }

    @Override
    public void showMonthReport(DriveBehaviorMonthRsp bean) {
    }
}
