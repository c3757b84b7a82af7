/*
 * Response bean for a month's driving summary, holding exactly the daily summary's fields in its
 * own driveHistoryMonth field.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;

/**
 * 按月的驾驶行为
 */
public class DriveBehaviorMonthRsp extends BaseResponse {
    private DriveHistoryMonthBean driveHistoryMonth;

    public DriveHistoryMonthBean getDriveHistoryMonth() {
        return driveHistoryMonth;
    }

    // 字段与按天的驾驶行为相同
    public static class DriveHistoryMonthBean extends DriveBehaviorDayRsp.DriveHistoryDayBean {
    }
}
