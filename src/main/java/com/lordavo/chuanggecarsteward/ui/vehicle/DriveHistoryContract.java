package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.DriveHistoryListRsp;

/**
 * Paged trip list contract. tripType and page are passed straight to the API.
 */
public interface DriveHistoryContract {
    void loadDriveHistory(int tripType, int key, int page);

    interface DriveHistoryView {
        void showError(String errMsg);

        void showDriveHistory(DriveHistoryListRsp driveHistoryList);
    }
}
