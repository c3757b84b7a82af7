/*
 * Declares loading current mileage and maintenance data for a device and saving new maintenance
 * intervals. It also declares the view callback that receives the computed next maintenance
 * mileage and date alongside the stored values.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

public interface MaintainSetContract {

    void loadObd(int deviceId);

    void saveMaintain(int lastMaintainMileage, int mileageInterval, int monthInterval, String lastMaintainDate);

    interface MaintainSetView {
        void showMaintainInfo(String nextMaintainMileage, String currentMileage, String lastMaintainMileage,
                              int mileageInterval, String nextMaintainDate, String lastMaintainDate,
                              int monthInterval);
        void showError(String msg);
    }
}
