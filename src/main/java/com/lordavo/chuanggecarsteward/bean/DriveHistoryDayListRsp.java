/*
 * Response bean listing per-day totals: a day string, a float distance and an int time taken.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;
import java.util.List;

/**
 * 按天的行驶历史
 */
public class DriveHistoryDayListRsp extends BaseResponse {
    private List<DriveHistoryDayListBean> driveHistoryDayList;

    public List<DriveHistoryDayListBean> getDriveHistoryDayList() {
        return driveHistoryDayList;
    }

    public static class DriveHistoryDayListBean {
        /**
         * day is kept as the raw string; grouping or sorting by it is up to the caller.
         */
        private String day;
        private float distance;
        private int takeTime;

        public String getDay() {
            return day;
        }

        public float getDistance() {
            return distance;
        }

        public int getTakeTime() {
            return takeTime;
        }
    }
}
