/*
 * Month tab of the drive history. The first time the tab is shown, loadHistory asks
 * DriveHistoryMonthPresenter for per-month records from the first month of the current year up to
 * the current month. showDriveHistoryMonth then rebuilds the rows with each month's label,
 * distance and time.
 */
package com.lordavo.chuanggecarsteward.ui.fragment;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BasePresenter2;
import com.lordavo.chuanggecarsteward.bean.DriveHistoryMonthListRsp;
import com.lordavo.chuanggecarsteward.ui.vehicle.DriveHistoryMonthContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.DriveHistoryMonthPresenter;
import com.lordavo.chuanggecarsteward.util.DateUtils;

import java.util.List;

/**
 * 行程回顾-按月：今年每月的里程和时长，第一次显示时加载
 */
@ValueRange(minValue = R.layout.fragment_month, maxValue = R.string.app_name)
public class DriveMonthFragment extends DriveHistoryListFragment implements DriveHistoryMonthContract.DriveHistoryMonthView {

    @Override
    protected BasePresenter2 createPresenter() {
        return new DriveHistoryMonthPresenter(this);
    }

    @Override
    protected void loadHistory() {
        ((DriveHistoryMonthPresenter) mPresenter).loadDriveHistoryMonth(deviceId,
                DateUtils.getCurrentDate("yyyy") + "-01", DateUtils.getCurrentDate("yyyy-MM"));
    }

    @Override
    public void showDriveHistoryMonth(List<DriveHistoryMonthListRsp.DriveHistoryMonthListBean> month) {
        // Both ends of the range are year-month strings: the current year with "-01" appended, and
        // the current "yyyy-MM". The rows are cleared before refilling so that a repeated answer
        // does not duplicate them.
        rows.clear();
        for (DriveHistoryMonthListRsp.DriveHistoryMonthListBean bean : month) {
            addRow(bean.getMonth(), bean.getDistance(), bean.getTakeTime());
        }
        adapter.notifyDataSetChanged();
    }
}
