/*
 * Declares day and month driving-behavior report requests for a device, both keyed by a date
 * string, plus a view that takes each report whole or an error.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.DriveBehaviorDayRsp;
import com.lordavo.chuanggecarsteward.bean.DriveBehaviorMonthRsp;

public interface DriveBehaviorContract {
    void requestBehaviorDay(int deviceId, String date);

    void loadMonthReport(int deviceId, String date);

    interface DriveBehaviorView {
        void showDayReport(DriveBehaviorDayRsp dayRsp);

        void showMonthReport(DriveBehaviorMonthRsp monthRsp);

        void showError(String err);
    }
}
