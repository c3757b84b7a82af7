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

        public boolean isStartRemind() {
            return startRemind;
        }

        public boolean isTrailerRemind() {
            return trailerRemind;
        }

        public boolean isMaintainRemind() {
            return maintainRemind;
        }

        public boolean isInsuranceRemind() {
            return insuranceRemind;
        }

        public boolean isInspectionRemind() {
            return inspectionRemind;
        }

        public boolean isHealthRemind() {
            return healthRemind;
        }

        public boolean isFenceRemind() {
            return fenceRemind;
        }

        public boolean isSpeedRemind() {
            return speedRemind;
        }

        public boolean isVoltageRemind() {
            return voltageRemind;
        }

        public boolean isTemperatureRemind() {
            return temperatureRemind;
        }

        public boolean isFaultRemind() {
            return faultRemind;
        }

        public boolean isImpactRemind() {
            return impactRemind;
        }

        public boolean isRollOver() {
            return rollOver;
        }

        public boolean isSpeedUpRemind() {
            return speedUpRemind;
        }

        public boolean isSpeedDownRemind() {
            return speedDownRemind;
        }

        public boolean isRemoveRemind() {
            return removeRemind;
        }
    }
}
