/*
 * Declares load and save of a device's invisible setting, keyed by device and mobile ids, with a
 * status and a begin-end time window, plus its view.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.InvisibleConfigRsp;

public interface InvisibleConfigContract {
    interface InvisibleConfigView{
        void showConfig(InvisibleConfigRsp config);
        void showSaveSuccess(String msg);
        void showError(String err);
    }

    void loadConfig(int deviceId,String mobileId);

    void saveConfig(int deviceId,String mobileId,int status,String beginTime,String endTime);
}
