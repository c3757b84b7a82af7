/*
 * Response bean with a device's invisible-mode config: a status int plus a from date and a to
 * date, both kept as strings.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;

/**
 * 隐身设置
 */
public class InvisibleConfigRsp extends BaseResponse {
    private DeviceConfigBean deviceConfig;

    public DeviceConfigBean getDeviceConfig() {
        return deviceConfig;
    }

    public static class DeviceConfigBean {
        /**
         * The status is an int code and the window bounds are unparsed, so nothing here ties them
         * together.
         */
        private int invisibleStatus;
        private String invisibleFromDate;
        private String invisibleToDate;

        public int getInvisibleStatus() {
            return invisibleStatus;
        }

        public String getInvisibleFromDate() {
            return invisibleFromDate;
        }

        public String getInvisibleToDate() {
            return invisibleToDate;
        }
    }
}
