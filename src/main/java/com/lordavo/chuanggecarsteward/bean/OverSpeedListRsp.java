package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;
import java.util.List;

/**
 * 超速报警列表
 */
public class OverSpeedListRsp extends BaseResponse {
    private List<AlarmOverSpeedListBean> alarmOverSpeedList;

    public List<AlarmOverSpeedListBean> getAlarmOverSpeedList() {
        return alarmOverSpeedList;
    }

    public static class AlarmOverSpeedListBean {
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
