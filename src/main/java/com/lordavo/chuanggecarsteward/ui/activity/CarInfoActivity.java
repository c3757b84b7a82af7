/*
 * Shows the car's plate number and its brand and series. It reads the JSON car record stored under
 * "car_info" in the inherited preferences and parses it with Gson.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.widget.TextView;

import com.google.gson.Gson;
import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.bean.UserInfoRsp;

/**
 * 车辆信息：显示登录后保存的车辆资料
 */
@ValueRange(minValue = R.layout.activity_car_info, maxValue = R.string.car_info)
public class CarInfoActivity extends BaseActivity {

    @Override
    protected void initData() {
        // A missing key falls back to "", and Gson returns null for empty input, which is why the
        // null check below is needed; no network call is made here.
        UserInfoRsp.CarInfoBean car = new Gson().fromJson(preferences.getString("car_info", ""),
                UserInfoRsp.CarInfoBean.class);
        if (car != null) {
            ((TextView) findViewById(R.id.license)).setText(car.getLicense());
            ((TextView) findViewById(R.id.car_brand)).setText(car.getBrand() + " " + car.getSeries());
        }
    }
}
