/*
 * Fetches live OBD readings for a device and turns them into gauge text and needle rotations for
 * the view. Each reading is scaled to degrees by its own ratio, and the rotation runs from the
 * previous reading's angle to the new one, lasting a fixed number of milliseconds per degree.
 * After both view calls the four fields take the new readings.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.CarObdRsp;
import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;

import java.util.Map;

/**
 * 实时数据
 * Presenter for the live gauges. The four float fields hold the last reading drawn, so each
 * new sweep starts where the previous needle stopped. They start at 0, so the first sweep
 * after creation begins from zero.
 */

public class ObdGaugePresenter extends BasePresenter implements ResponseCallback, CarObdContract {
    private CarObdView view;
    private float speed;//车速
    private float batteryVoltage;//蓄电池
    private float engineRevs;//发动机转速
    private float waterTemperature;//水温

    public ObdGaugePresenter(CarObdView view) {
        this.view = view;
    }

    @Override
    public void loadObd(int deviceId) {
        // No parameter map is passed, and onSuccess treats every reply as a CarObdRsp without
        // reading the key.
        apiClient.getCarObd(deviceId, null, this);
    }

    @Override
    public void onSuccess(Map key, Object response) {
        CarObdRsp carObdRsp = (CarObdRsp) response;
        //里程
        String mileage = String.valueOf(carObdRsp.getCarObd().getCurMileage());
        //蓄电池
        String voltage = String.valueOf(carObdRsp.getCarObd().getBatteryVoltage());
        //发动机转速
        String engineRev = String.valueOf(carObdRsp.getCarObd().getEngineRevs());
        //水温
        String temperature = String.valueOf(carObdRsp.getCarObd().getEngineWaterTemperature());
        //车速动画
        RotateAnimation speedAnimation = speedAnimation(speed, carObdRsp.getCarObd().getSpeed());
        //蓄电池动画
        RotateAnimation voltageAnimation = voltageAnimation(batteryVoltage, carObdRsp.getCarObd().getBatteryVoltage());
        //发动机转速
        RotateAnimation revAnimation = revsAnimation(engineRevs, carObdRsp.getCarObd().getEngineRevs());
        //水温动画
        RotateAnimation temperatureAnimation = temperatureAnimation(waterTemperature, carObdRsp.getCarObd().getEngineWaterTemperature());
        // Animations are built from the old field values, which is why the fields are updated only
        // after these calls; updating them first would give sweeps of zero length.
        view.showGauges(mileage, voltage, engineRev, temperature, speedAnimation, voltageAnimation, revAnimation, temperatureAnimation);
        view.showCarObd(carObdRsp);

        speed = carObdRsp.getCarObd().getSpeed();
        batteryVoltage = carObdRsp.getCarObd().getBatteryVoltage();
        engineRevs = carObdRsp.getCarObd().getEngineRevs();
        waterTemperature = carObdRsp.getCarObd().getEngineWaterTemperature();
    }

    @Override
    public void onFail(Map key, ApiException e) {
        String errMsg = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        view.showError(errMsg);
    }

    private RotateAnimation speedAnimation(float originSpeed, float currentSpeed) {
        // Multiplying by 240 / 240 leaves the value unchanged, so one unit of speed is one degree;
        // 60 from 0 rotates 60 degrees in 60 * 40 = 2400 ms around the view's centre.
        originSpeed = originSpeed * 240 / 240;
        currentSpeed = currentSpeed * 240 / 240;
        RotateAnimation animation = new RotateAnimation(originSpeed, currentSpeed,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // setFillAfter keeps the needle at the end angle instead of snapping back when the sweep
        // finishes.
        animation.setFillAfter(true);
        // The difference is cast to long before scaling, so a change under one degree gets a 0 ms
        // duration.
        animation.setDuration(((long) Math.abs(currentSpeed - originSpeed)) * 40);
        return animation;
    }

    private RotateAnimation voltageAnimation(float originVoltage, float currentVoltage) {
        // 24 maps to 120 degrees, five per unit: 12 gives 60 degrees, swept from 0 in 60 * 20 =
        // 1200 ms, with the pivot centred horizontally at 90% of the view's height.
        originVoltage = originVoltage * 120 / 24;
        currentVoltage = currentVoltage * 120 / 24;
        RotateAnimation animation = new RotateAnimation(originVoltage, currentVoltage,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.9f);
        animation.setFillAfter(true);
        animation.setDuration(((long) Math.abs(currentVoltage - originVoltage)) * 20);
        return animation;
    }

    private RotateAnimation revsAnimation(float originRevs, float currentRevs) {
        // 10000 maps to 250 degrees: 3000 gives 75 degrees, swept from 0 in 75 * 40 = 3000 ms.
        originRevs = originRevs * 250 / 10000;
        currentRevs = currentRevs * 250 / 10000;
        RotateAnimation animation = new RotateAnimation(originRevs, currentRevs,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(((long) Math.abs(currentRevs - originRevs)) * 40);
        return animation;
    }

    private RotateAnimation temperatureAnimation(float originTemperature, float currentTemperature) {
        // 160 maps to 130 degrees: 80 gives 65 degrees, swept from 0 in 1300 ms around a pivot
        // just left of centre and 85% down.
        originTemperature = originTemperature * 130 / 160;
        currentTemperature = currentTemperature * 130 / 160;
        RotateAnimation animation = new RotateAnimation(originTemperature, currentTemperature,
                Animation.RELATIVE_TO_SELF, 0.48f,
                Animation.RELATIVE_TO_SELF, 0.85f);
        animation.setFillAfter(true);
        animation.setDuration(((long) Math.abs(currentTemperature - originTemperature)) * 20);
        return animation;
    }
}
