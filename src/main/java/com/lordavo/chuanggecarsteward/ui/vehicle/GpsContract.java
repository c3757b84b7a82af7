/*
 * Declares the GPS track contract: load or delete a device's points in a time range; the view gets
 * the points, trip figures or a message.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.DeviceGpsListRsp;

import java.util.List;

public interface GpsContract {
    void loadGps(int deviceId, String startTime, String endTime);

    void deleteGps(int deviceId, String startTime, String endTime);

    interface GpsView {
        void showError(String errMsg);

        void showGpsList(List<DeviceGpsListRsp.GpsListBean> gpsData);

        void showTripStats(String time, String distance, String averageSpeed);
    }
}
