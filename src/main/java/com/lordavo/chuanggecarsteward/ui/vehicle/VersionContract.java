/*
 * Declares the version check and exit requests, and the view callbacks for a version result or an
 * error.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.AppVersionRsp;

public interface VersionContract {

    interface VersionView {
        void showError(String msg);

        void showVersion(AppVersionRsp.VersionBean version);
    }

    void exitApp(String phone, int vehicleId);

    void checkVersion();
}
