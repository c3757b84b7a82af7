/*
 * Declares loading and saving of push alarm settings, saved as a list of AlarmSetting, with
 * separate view callbacks for load errors and save errors.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.AlarmSetting;
import com.lordavo.chuanggecarsteward.bean.PushConfigRsp;

import java.util.List;

public interface PushConfigContract {
    interface PushConfigView {
        void showConfig(PushConfigRsp.PushConfigBean pushConfigBean);

        void showLoadError(String err);

        void showSaveSuccess(String msg);

        void showSaveError(String err);
    }

    void loadConfig();

    void saveConfig(List<AlarmSetting> settings);
}
