/*
 * Declares the OBD screen's presenter call and the view callbacks it reports to: gauge values as
 * text with one RotateAnimation per gauge, the raw OBD response, or an error message.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.view.animation.RotateAnimation;

import com.lordavo.chuanggecarsteward.bean.CarObdRsp;

public interface CarObdContract {

    interface CarObdView {
        void showGauges(String mileage, String voltage, String engineRevs, String temperature,
                        RotateAnimation speedAnimation, RotateAnimation voltageAnimation,
                        RotateAnimation revsAnimation, RotateAnimation temperatureAnimation);
        void showCarObd(CarObdRsp carObdRsp);
        void showError(String msg);
    }

    void loadObd(int deviceId);
}
