/*
 * Response bean for one day's driving summary: event counts, a point total, distance, top and
 * average speed and time taken. DriveBehaviorMonthRsp reuses the nested class, so a field added
 * here appears in the monthly response too.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;

/**
 * 按天的驾驶行为
 */
public class DriveBehaviorDayRsp extends BaseResponse {
    private DriveHistoryDayBean driveHistoryDay;

    public DriveHistoryDayBean getDriveHistoryDay() {
        return driveHistoryDay;
    }

    public static class DriveHistoryDayBean {
        /**
         * fasCount and sloCount sit beside overSpeedCount as plain int counts; this class gives
         * them no further meaning.
         */
        private int overSpeedCount;
        private int fasCount;
        private int sloCount;
        private int totalPoint;
        private float distance;
        private int maxSpeed;
        private int averageSpeed;
        private int takeTime;

        public int getOverSpeedCount() {
            return overSpeedCount;
        }

        public int getFasCount() {
            return fasCount;
        }

        public int getSloCount() {
            return sloCount;
        }

        public int getTotalPoint() {
            return totalPoint;
        }

        public float getDistance() {
            return distance;
        }

        public int getMaxSpeed() {
            return maxSpeed;
        }

        public int getAverageSpeed() {
            return averageSpeed;
        }

        public int getTakeTime() {
            return takeTime;
        }
    }
}
