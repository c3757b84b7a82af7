/*
 * Declares the per-day trip contract: the presenter loads a device's days between two date
 * strings, and the view gets that list or an error.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.DriveHistoryDayListRsp;

import java.util.List;

public interface DriveHistoryDayContract {
    void loadDriveHistoryDay(int deviceId, String startDate, String endDate);

    interface DriveHistoryDayView {
        void showError(String errMsg);

        void showDriveHistoryDay(List<DriveHistoryDayListRsp.DriveHistoryDayListBean> day);
    }
}
