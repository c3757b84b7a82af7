/*
 * Shows a monthly driving-behaviour report for one device and lets the user move between months.
 * The selected month is kept twice: as epoch seconds in timeSeconds, which month steps are
 * computed from, and as "yyyy-MM" text in the date label, which is what is sent to the presenter.
 * The previous/next buttons and the month picker all update both values, then call loadMonthReport
 * with the inherited deviceId. The presenter answers through showMonthReport, which caches the
 * response and fills the score wave and stat labels. The three speed-event rows open a list screen
 * only once a report has arrived.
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
import com.lordavo.chuanggecarsteward.ui.activity.SpeedBehaviorActivity;
import com.lordavo.chuanggecarsteward.ui.vehicle.DriveBehaviorContract.DriveBehaviorView;
import com.lordavo.chuanggecarsteward.ui.vehicle.DriveBehaviorPresenter;

import java.util.Calendar;
import java.util.Date;

import me.itangqi.waveloadingview.WaveLoadingView;

@ValueRange(minValue = R.layout.fragment_behavior_month, maxValue = R.string.app_name)
public class DriveBehaviorMonthFragment extends BaseFragment implements DriveBehaviorView {

    @BindView(R.id.date) TextView mCurSelectDate;
    @BindView(R.id.speed_up) TextView mSpeedUp;
    @BindView(R.id.speed_down) TextView mSpeedDown;
    @BindView(R.id.over_speed) TextView mOverSpeed;
    @BindView(R.id.total_mileage) TextView mTotalMileage;
    @BindView(R.id.max_speed) TextView mMaxSpeed;
    @BindView(R.id.total_time) TextView mTotalTime;
    @BindView(R.id.average_speed) TextView mAverageSpeed;
    @BindView(R.id.waveLoadingView) WaveLoadingView mWaveView;

    /**
     * Starts as the current time in initViews and must stay in step with the date label, because
     * the previous and next steps add months to this value rather than parsing the label.
     */
    private long timeSeconds;// 当前所选月份的时间(秒)
    /**
     * Null until the first showMonthReport callback; onClickSpeedBehavior ignores taps while it is
     * null.
     */
    private DriveBehaviorMonthRsp driveBehaviorMonth;

    @Override
    protected BasePresenter2 createPresenter() {
        return createMonthPresenter();
    }

    /**
     * createPresenter delegates here, so a subclass can supply another presenter by overriding
     * this one method.
     */
    protected DriveBehaviorPresenter createMonthPresenter() {
        return new DriveBehaviorPresenter(this);
    }

    @Override
    protected void initViews() {
        mCurSelectDate.setText(DateUtils.getCurrentDate("yyyy-MM"));// 初始化日期显示

        // Set together with the label above so both describe the same month before any navigation
        // happens.
        timeSeconds = System.currentTimeMillis() / 1000;

    }

    @Override
    protected void initData() {
        // Arms the one-time load in onHiddenChanged, so no request is sent until the fragment is
        // first shown.
        firstLoad = true;
        mWaveView.setAnimDuration(3000);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only the first reveal loads; after that, reports change only through the date controls,
        // so re-showing the fragment keeps whatever month was last loaded.
        if (firstLoad && !hidden) {// 已创建并且需要加载
            firstLoad = false;
            ((DriveBehaviorPresenter) mPresenter).loadMonthReport(deviceId, mCurSelectDate.getText().toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The wave animation runs only while the fragment is resumed and is paused again in
        // onPause.
        mWaveView.resumeAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWaveView.pauseAnimation();
    }

    /**
     * 跳转上个月数据
     */
    @OnClick(R.id.pre_date)
    public void selectPreDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar works in milliseconds, so the stored seconds are scaled by 1000 here and
        // divided back after the month step; Calendar clamps the day, so day 31 becomes the last
        // day of a shorter month.
        calendar.setTimeInMillis(timeSeconds * 1000L);
        calendar.add(Calendar.MONTH, -1);
        timeSeconds = calendar.getTimeInMillis() / 1000L;
        String date = DateUtils.formatSeconds(timeSeconds, "yyyy-MM");
        mCurSelectDate.setText(date);
        ((DriveBehaviorPresenter) mPresenter).loadMonthReport(deviceId, date);
    }

    /**
     * 跳转下个月数据
     */
    @OnClick(R.id.next_date)
    public void selectNextDate() {
        Calendar calendar = Calendar.getInstance();
        // Same steps as selectPreDate, moving one month forward instead.
        calendar.setTimeInMillis(timeSeconds * 1000L);
        calendar.add(Calendar.MONTH, 1);
        timeSeconds = calendar.getTimeInMillis() / 1000L;
        String date = DateUtils.formatSeconds(timeSeconds, "yyyy-MM");
        mCurSelectDate.setText(date);
        ((DriveBehaviorPresenter) mPresenter).loadMonthReport(deviceId, date);
    }

    /**
     * 选择查询日期
     */
    @OnClick(R.id.date)
    public void selectDate() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The picker range runs from 20 years before to 20 years after the current year; Calendar
        // months are zero-based, so index 1 here is the second month.
        startDate.set(startDate.get(Calendar.YEAR) - 20, 1 , 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 20, 1 , 1);

        new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                String dateStr = DateUtils.formatDate(date, "yyyy-MM");
                mCurSelectDate.setText(dateStr);
                // Storing the picked date keeps the previous and next buttons stepping from the
                // chosen month instead of the old one.
                timeSeconds = date.getTime() / 1000;
                ((DriveBehaviorPresenter) mPresenter).loadMonthReport(deviceId, dateStr);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText(getString(R.string.cancel)).setSubmitText(getString(R.string.confirm))
                .setContentTextSize(16).setTitleSize(16).setTitleText(getString(R.string.select_date))
                .setOutSideCancelable(true)
                .isCyclic(true)

                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(0xFFCB5DC9)
                .setBgColor(0xFFf5f5f5)

                .setDate(selectedDate)
                .setRangDate(startDate, endDate).setLabel("年", "月", "日", "时", "分", "秒")// 时间单位
                .isCenterLabel(true)
                .isDialog(false).build().show();
    }

    @OnClick({R.id.over_speed_view, R.id.speed_up_view, R.id.speed_down_view})
    public void onClickSpeedBehavior(View v) {
        if (driveBehaviorMonth == null) {
            return;
        }

        // The type code tells SpeedBehaviorActivity which list to show: 1 over-speed, 2 speed-up,
        // 3 speed-down. The title stays empty when the matching count is 0, and that is what stops
        // the screen from opening.
        int type = 0;
        String title = "";

        switch (v.getId()) {
            case R.id.speed_up_view: {
                if (driveBehaviorMonth.getDriveHistoryMonth().getFasCount() > 0) {
                    title = getString(R.string.speed_up_list);
                }
                type = 2;
            } break;

            case R.id.over_speed_view: {
                if (driveBehaviorMonth.getDriveHistoryMonth().getOverSpeedCount() > 0) {
                    title = getString(R.string.over_speed_list);
                }
                type = 1;
            } break;

            case R.id.speed_down_view: {
                if (driveBehaviorMonth.getDriveHistoryMonth().getSloCount() > 0) {
                    title = getString(R.string.speed_down_list);
                }
                type = 3;
            } break;
        }

        // 次数为0时不跳转
        if (!TextUtils.isEmpty(title)) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putInt("type", type);
            openActivity(SpeedBehaviorActivity.class, bundle);
        }
    }

    /**
     * This fragment shows only the month report, so the day-report callback does nothing.
     */
    @Override
    public void showDayReport(DriveBehaviorDayRsp driveBehaviorDay) {}

    @Override
    public void showMonthReport(DriveBehaviorMonthRsp driveBehaviorMonth) {
        this.driveBehaviorMonth = driveBehaviorMonth;

        // The month's total score drives both the wave's fill level and the number shown in its
        // centre.
        mWaveView.setProgressValue(driveBehaviorMonth.getDriveHistoryMonth().getTotalPoint());
        mWaveView.setCenterTitle(String.valueOf(driveBehaviorMonth.getDriveHistoryMonth().getTotalPoint()));
        mSpeedUp.setText(String.format(getString(R.string.behavior_number), driveBehaviorMonth.getDriveHistoryMonth().getFasCount()));
        mSpeedDown.setText(String.format(getString(R.string.behavior_number), driveBehaviorMonth.getDriveHistoryMonth().getSloCount()));
        mOverSpeed.setText(String.format(getString(R.string.behavior_number), driveBehaviorMonth.getDriveHistoryMonth().getOverSpeedCount()));

        mTotalMileage.setText(String.format(getString(R.string.behavior_km), String.valueOf(driveBehaviorMonth.getDriveHistoryMonth().getDistance())));
        // takeTime is split into hours and leftover minutes: 5400 gives 5400 / 3600 = 1 hour and
        // 5400 % 3600 / 60 = 30 minutes.
        mTotalTime.setText(String.format(getString(R.string.behavior_min),
                driveBehaviorMonth.getDriveHistoryMonth().getTakeTime() / 3600,
                driveBehaviorMonth.getDriveHistoryMonth().getTakeTime() % 3600 / 60));
        mMaxSpeed.setText(String.format(getString(R.string.behavior_kmh), String.valueOf(driveBehaviorMonth.getDriveHistoryMonth().getMaxSpeed())));
        mAverageSpeed.setText(String.format(getString(R.string.behavior_kmh), String.valueOf(driveBehaviorMonth.getDriveHistoryMonth().getAverageSpeed())));
    }
}
