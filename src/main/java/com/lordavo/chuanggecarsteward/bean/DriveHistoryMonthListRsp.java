/*
 * Response bean listing per-month totals in the same shape as the per-day list: a month string, a
 * float distance and an int time taken.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;
import java.util.List;

/**
 * 按月的行驶历史
 */
public class DriveHistoryMonthListRsp extends BaseResponse {
    private List<DriveHistoryMonthListBean> driveHistoryMonthList;

    public List<DriveHistoryMonthListBean> getDriveHistoryMonthList() {
        return driveHistoryMonthList;
    }

    /**
     * Kept apart from the day entry since its label field is month, not day.
     */
    public static class DriveHistoryMonthListBean {
        private String month;
        private float distance;
        private int takeTime;

        public String getMonth() {
            return month;
        }

        public float getDistance() {
            return distance;
        }

        public int getTakeTime() {
            return takeTime;
        }
    }
}
