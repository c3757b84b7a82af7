/*
 * Declares what a car status screen can show (version, OBD data, device GPS, car sub-info, errors)
 * and the version check, exit and GPS-load requests its presenter accepts.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.AppVersionRsp;
import com.lordavo.chuanggecarsteward.bean.CarObdRsp;
import com.lordavo.chuanggecarsteward.bean.CarSubInfoRsp;
import com.lordavo.chuanggecarsteward.bean.DeviceGpsRsp;

public interface CarStatusContract {

    interface CarStatusView {
        void showError(String msg);

        void showVersion(AppVersionRsp.VersionBean version);

        void showObd(CarObdRsp obd);

        void showDeviceGps(DeviceGpsRsp body);

        void showCarSubInfo(CarSubInfoRsp body);
    }

    void checkVersion();

    void exitApp(String userName, int status);

    void loadDeviceGps();
}
