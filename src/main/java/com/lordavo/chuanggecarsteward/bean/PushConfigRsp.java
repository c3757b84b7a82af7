package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;

/**
 * 推送设置：字段名与 R.string.key_* 的值相同
 */
public class PushConfigRsp extends BaseResponse {
    private PushConfigBean pushConfig;

    public PushConfigBean getPushConfig() {
        return pushConfig;
    }

    // 没有 getter：AlarmSettingActivity 把它转成 JSON 按 key 读取
    public static class PushConfigBean {
        private boolean startRemind;
        private boolean trailerRemind;
        private boolean maintainRemind;
        private boolean insuranceRemind;
        private boolean inspectionRemind;
        private boolean healthRemind;
        private boolean fenceRemind;
        private boolean speedRemind;
        private boolean voltageRemind;
        private boolean temperatureRemind;
        private boolean faultRemind;
        private boolean impactRemind;
        private boolean rollOver;
        private boolean speedUpRemind;
        private boolean speedDownRemind;
        private boolean removeRemind;
    }
}
