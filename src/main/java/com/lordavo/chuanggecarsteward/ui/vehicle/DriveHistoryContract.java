package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.DriveHistoryListRsp;

/**
 * Paged trip list contract. deviceId and pageSize are passed straight to the API.
 */
public interface DriveHistoryContract {
    void loadDriveHistory(int deviceId, int offId, int pageSize);

    interface DriveHistoryView {
        void showError(String errMsg);

        void showDriveHistory(DriveHistoryListRsp driveHistoryList);
    }
}
