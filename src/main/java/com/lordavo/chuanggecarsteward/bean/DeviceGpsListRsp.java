/*
 * Response bean listing track points, each a latitude and longitude as doubles and a speed as a
 * float.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;
import java.util.List;

/**
 * 设备位置列表（轨迹）
 */
public class DeviceGpsListRsp extends BaseResponse {
    /**
     * Points keep the order they are stored in; this class neither sorts nor filters them.
     */
    private List<GpsListBean> gpsList;

    public List<GpsListBean> getGpsList() {
        return gpsList;
    }

    public static class GpsListBean {
        private double lat;
        private double lon;
        private float speed;

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public float getSpeed() {
            return speed;
        }
    }
}
