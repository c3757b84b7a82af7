/*
 * Response bean with a device defense config: a status int and a radius int, both 0 when not
 * filled.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;

/**
 * 设防（电子围栏）设置
 */
public class DefenseConfigRsp extends BaseResponse {
    private DeviceConfigBean deviceConfig;

    public DeviceConfigBean getDeviceConfig() {
        return deviceConfig;
    }

    public static class DeviceConfigBean {
        /**
         * The status is an int code, not a boolean; no values are defined here.
         */
        private int defenseStatus;
        private int defenseRadius;

        public int getDefenseStatus() {
            return defenseStatus;
        }

        public int getDefenseRadius() {
            return defenseRadius;
        }
    }
}
