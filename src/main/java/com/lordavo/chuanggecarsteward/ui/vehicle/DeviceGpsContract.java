/*
 * Declares a one-device location request and the view that shows its GPS bean or an error.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.DeviceGpsRsp;

public interface DeviceGpsContract {
    interface DeviceGpsView {
        void showLocation(DeviceGpsRsp.DeviceGpsBean gpsBean);

        void showError(String err);
    }

    void loadLocation(int deviceId);
}
