/*
 * Response bean with one nested set of vehicle readings: mileage and engine revs as ints, and
 * battery voltage, water temperature and speed as floats.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;

/**
 * 汽车 OBD 信息
 */
public class CarObdRsp extends BaseResponse {
    private CarObdBean carObd;

    public CarObdBean getCarObd() {
        return carObd;
    }

    /**
     * Numbers carry no units: nothing here converts or checks ranges, and an unfilled reading
     * reads as 0, which cannot be told apart from a real zero.
     */
    public static class CarObdBean {
        private int curMileage;
        private float batteryVoltage;
        private int engineRevs;
        private float engineWaterTemperature;
        private float speed;

        public int getCurMileage() {
            return curMileage;
        }

        public float getBatteryVoltage() {
            return batteryVoltage;
        }

        public int getEngineRevs() {
            return engineRevs;
        }

        public float getEngineWaterTemperature() {
            return engineWaterTemperature;
        }

        public float getSpeed() {
            return speed;
        }
    }
}
