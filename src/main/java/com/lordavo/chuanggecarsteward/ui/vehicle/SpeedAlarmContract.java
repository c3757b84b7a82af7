/*
 * Declares three paged alarm loads for a device, over-speed, speed-up and speed-down, each taking
 * a start id and page size, and a view with one display call per alarm list plus an error call.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.OverSpeedListRsp;
import com.lordavo.chuanggecarsteward.bean.SpeedDownListRsp;
import com.lordavo.chuanggecarsteward.bean.SpeedUpListRsp;

import java.util.List;

public interface SpeedAlarmContract {
    void loadOverSpeed(int deviceId, int startId, int pageSize);

    void loadSpeedUp(int deviceId, int startId, int pageSize);

    void loadSpeedDown(int deviceId, int startId, int pageSize);

    interface SpeedAlarmView {
        void showError(String errMsg);

        void showOverSpeed(List<OverSpeedListRsp.AlarmOverSpeedListBean> overSpeed);

        void showSpeedUp(List<SpeedUpListRsp.AlarmSpeedUpListBean> speedUp);

        void showSpeedDown(List<SpeedDownListRsp.AlarmSpeedDownListBean> speedDown);
    }
}
