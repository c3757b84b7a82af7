/*
 * Declares the callbacks an about screen receives (about info, version info or an error message)
 * and the two requests its presenter serves to fill them.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.AboutInfoRsp;
import com.lordavo.chuanggecarsteward.bean.AppVersionRsp;

public interface AboutContract {

    interface AboutView {
        void showError(String msg);

        void showAboutInfo(AboutInfoRsp.AboutInfoBean aboutInfo);

        void showVersion(AppVersionRsp.VersionBean version);
    }

    void loadAboutInfo();

    void checkVersion();
}
