package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;
import java.util.List;

/**
 * 急加速报警列表
 */
public class SpeedUpListRsp extends BaseResponse {
    private List<AlarmSpeedUpListBean> alarmSpeedUpList;

    public List<AlarmSpeedUpListBean> getAlarmSpeedUpList() {
        return alarmSpeedUpList;
    }

    public static class AlarmSpeedUpListBean {
        private int id;
        private String alarmDate;
        private double lat;
        private double lon;
        private float speed;

        public int getId() {
            return id;
        }

        public String getAlarmDate() {
            return alarmDate;
        }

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
