/*
 * Day tab of the drive history. The first time the tab is shown, loadHistory asks
 * DriveHistoryDayPresenter for the device's per-day records from the first day of the current
 * month up to today. showDriveHistoryDay then rebuilds the shared rows with each day's label,
 * distance and time.
 */
package com.lordavo.chuanggecarsteward.ui.fragment;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BasePresenter2;
import com.lordavo.chuanggecarsteward.bean.DriveHistoryDayListRsp;
import com.lordavo.chuanggecarsteward.ui.vehicle.DriveHistoryDayContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.DriveHistoryDayPresenter;
import com.lordavo.chuanggecarsteward.util.DateUtils;

import java.util.List;

/**
 * 行程回顾-按天：本月每天的里程和时长，第一次显示时加载
 */
@ValueRange(minValue = R.layout.fragment_day, maxValue = R.string.app_name)
public class DriveDayFragment extends DriveHistoryListFragment implements DriveHistoryDayContract.DriveHistoryDayView {

    @Override
    protected BasePresenter2 createPresenter() {
        return new DriveHistoryDayPresenter(this);
    }

    @Override
    protected void loadHistory() {
        ((DriveHistoryDayPresenter) mPresenter).loadDriveHistoryDay(deviceId,
                DateUtils.getCurrentDate("yyyy-MM") + "-01", DateUtils.getCurrentDate("yyyy-MM-dd"));
    }

    @Override
    public void showDriveHistoryDay(List<DriveHistoryDayListRsp.DriveHistoryDayListBean> day) {
        // The rows are cleared first so that a second answer replaces the list.
        // notifyDataSetChanged is still needed because the SimpleAdapter reads this same list
        // object.
        rows.clear();
        for (DriveHistoryDayListRsp.DriveHistoryDayListBean bean : day) {
            addRow(bean.getDay(), bean.getDistance(), bean.getTakeTime());
        }
        adapter.notifyDataSetChanged();
    }
}
