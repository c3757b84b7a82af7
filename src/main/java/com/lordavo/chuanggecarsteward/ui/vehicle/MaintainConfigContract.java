/*
 * Declares loading and saving a device's maintenance configuration (a status flag plus from and to
 * dates passed as strings), and the view callbacks that show it.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

public interface MaintainConfigContract {

    void loadConfig(int deviceId);

    void saveConfig(int deviceId, int maintainStatus, String fromDate, String toDate);

    interface MaintainConfigView {
        void showMessage(String msg);
        void showError(String errMsg);
        void showConfig(int maintainStatus, String fromDate, String toDate);
    }

}
