/*
 * Response bean for a device's maintenance-mode config, shaped like the invisible-mode one: a
 * status int plus from and to date strings.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;

/**
 * 保养模式设置
 */
public class MaintainConfig extends BaseResponse {
    private DeviceConfigBean deviceConfig;

    public DeviceConfigBean getDeviceConfig() {
        return deviceConfig;
    }

    /**
     * Its own nested class, separate from the one in InvisibleConfigRsp, because the field names
     * differ.
     */
    public static class DeviceConfigBean {
        private int maintainStatus;
        private String maintainFromDate;
        private String maintainToDate;

        public int getMaintainStatus() {
            return maintainStatus;
        }

        public String getMaintainFromDate() {
            return maintainFromDate;
        }

        public String getMaintainToDate() {
            return maintainToDate;
        }
    }
}
