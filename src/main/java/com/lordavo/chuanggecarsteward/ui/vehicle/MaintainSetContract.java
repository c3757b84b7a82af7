package com.lordavo.chuanggecarsteward.ui.vehicle;

public interface MaintainSetContract {

    void loadObd(int carId);

    void saveMaintain(int nextMileage, int maintainInternal, int nextTime, String maintainTime);

    interface MaintainSetView {
        void showMaintainInfo(String lastMileage, String currMileage, String maintainMileage,
                              int maintainInternal, String nextTime, String maintainTime,
                              int monthNum);
        void showError(String msg);
    }
}
