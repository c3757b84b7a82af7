package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.view.animation.RotateAnimation;

import com.lordavo.chuanggecarsteward.bean.CarObdRsp;

public interface CarObdContract {

    interface CarObdView {
        void showGauges(String speed, String rpm, String fuel, String temp,
                        RotateAnimation rotateSpeed, RotateAnimation rotateRpm,
                        RotateAnimation rotateFuel, RotateAnimation rotateTemp);
        void showCarObd(CarObdRsp carObdRsp);
        void showError(String msg);
    }

    void loadObd(int deviceId);
}
