/*
 * Response bean listing single trips, each with an id, begin and end date strings, a float
 * distance, and int time taken, top speed and average speed.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;
import java.util.List;

/**
 * 行程列表
 */
public class DriveHistoryListRsp extends BaseResponse {
    private List<DriveHistoryListBean> driveHistoryList;

    public List<DriveHistoryListBean> getDriveHistoryList() {
        return driveHistoryList;
    }

    public static class DriveHistoryListBean {
        /**
         * The id identifies one trip; the dates are not parsed, so time taken is its own field
         * rather than derived from them.
         */
        private int id;
        private String beginDate;
        private String endDate;
        private float distance;
        private int takeTime;
        private int maxSpeed;
        private int averageSpeed;

        public int getId() {
            return id;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public float getDistance() {
            return distance;
        }

        public int getTakeTime() {
            return takeTime;
        }

        public int getMaxSpeed() {
            return maxSpeed;
        }

        public int getAverageSpeed() {
            return averageSpeed;
        }
    }
}
