package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;
import java.util.List;

/**
 * 急减速报警列表
 */
public class SpeedDownListRsp extends BaseResponse {
    private List<AlarmSpeedDownListBean> alarmSpeedDownList;

    public List<AlarmSpeedDownListBean> getAlarmSpeedDownList() {
        return alarmSpeedDownList;
    }

    public static class AlarmSpeedDownListBean {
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
