/*
 * Declares the monthly trip contract: the presenter loads a device's months between a start and
 * end month string, and the view receives that list or an error.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.DriveHistoryMonthListRsp;

import java.util.List;

public interface DriveHistoryMonthContract {
    void loadDriveHistoryMonth(int deviceId, String startMonth, String endMonth);

    interface DriveHistoryMonthView {
        void showError(String errMsg);

        void showDriveHistoryMonth(List<DriveHistoryMonthListRsp.DriveHistoryMonthListBean> month);
    }
}
