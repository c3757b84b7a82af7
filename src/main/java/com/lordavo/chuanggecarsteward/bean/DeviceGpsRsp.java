/*
 * Response bean for the latest position: coordinates as doubles, direction and speed as floats,
 * and the time as an unparsed string.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;

/**
 * 设备最新位置
 */
public class DeviceGpsRsp extends BaseResponse {
    private DeviceGpsBean deviceGps;

    public DeviceGpsBean getDeviceGps() {
        return deviceGps;
    }

    public static class DeviceGpsBean {
        /**
         * An unfilled bean reads as position 0,0, which is a real coordinate, so check
         * getDeviceGps() for null rather than testing the values.
         */
        private double lastTrackLat;
        private double lastTrackLon;
        private float lastTrackDirection;
        private float lastTrackSpeed;
        private String lastTrackDate;

        public double getLastTrackLat() {
            return lastTrackLat;
        }

        public double getLastTrackLon() {
            return lastTrackLon;
        }

        public float getLastTrackDirection() {
            return lastTrackDirection;
        }

        public float getLastTrackSpeed() {
            return lastTrackSpeed;
        }

        public String getLastTrackDate() {
            return lastTrackDate;
        }
    }
}
