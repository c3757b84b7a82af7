package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.DefenseConfigRsp;

public interface DefenseConfigContract {
    interface DefenseConfigView {
        void showConfig(DefenseConfigRsp.DeviceConfigBean bean);

        void showSaveSuccess(String msg);

        void showError(String err);
    }

    void loadConfig(int deviceId);

    /**
     * defenseStatus and defenseRadius are sent as given; no range is checked in the presenter.
     */
    void saveConfig(int deviceId, int defenseStatus, int defenseRadius);

}
