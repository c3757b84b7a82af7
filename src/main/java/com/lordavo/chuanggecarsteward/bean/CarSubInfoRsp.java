/*
 * Response bean grouping three independent nested objects: maintenance, yearly inspection and
 * insurance. Each may be null on its own, so callers check every one before use.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;

/**
 * 保养、年检、保险信息
 */
public class CarSubInfoRsp extends BaseResponse {
    private MaintainBean maintain;
    private YearlyInspectionBean yearlyInspection;
    private AutoInsuranceBean autoInsurance;

    public MaintainBean getMaintain() {
        return maintain;
    }

    public YearlyInspectionBean getYearlyInspection() {
        return yearlyInspection;
    }

    public AutoInsuranceBean getAutoInsurance() {
        return autoInsurance;
    }

    /**
     * Last maintenance mileage and date with a mileage interval and a time interval; no due point
     * is computed here, and this class does not fix the time interval's unit.
     */
    public static class MaintainBean {
        private int lastMaintainMileage;
        private int mileageInterval;
        private String lastMaintainDate;
        private int timeInterval;

        public int getLastMaintainMileage() {
            return lastMaintainMileage;
        }

        public int getMileageInterval() {
            return mileageInterval;
        }

        public String getLastMaintainDate() {
            return lastMaintainDate;
        }

        public int getTimeInterval() {
            return timeInterval;
        }
    }

    /**
     * Last inspection date as a string plus a cycle as an int.
     */
    public static class YearlyInspectionBean {
        private String lastYearlyInspectionDate;
        private int yearlyInspectionCycle;

        public String getLastYearlyInspectionDate() {
            return lastYearlyInspectionDate;
        }

        public int getYearlyInspectionCycle() {
            return yearlyInspectionCycle;
        }
    }

    /**
     * Start and end dates kept as unparsed strings.
     */
    public static class AutoInsuranceBean {
        private String insuranceBeginDate;
        private String insuranceEndDate;

        public String getInsuranceBeginDate() {
            return insuranceBeginDate;
        }

        public String getInsuranceEndDate() {
            return insuranceEndDate;
        }
    }
}
