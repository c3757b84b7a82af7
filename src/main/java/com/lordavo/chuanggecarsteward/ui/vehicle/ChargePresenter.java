package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.ChargeOrder;
import com.lordavo.chuanggecarsteward.bean.SimCharge;

import java.util.HashMap;
import java.util.Map;

public class ChargePresenter extends BasePresenter implements ResponseCallback,ChargeContract{

    private ChargeContract.ChargeView view;

    public ChargePresenter(ChargeView view) {
        this.view = view;
    }

    @Override
    public void requestSimCharge(String iccid) {
        Map map = new HashMap();
        // The tag routes the response to the SIM charge path instead of the order path.
        map.put("http_key", "sim_charge");
        apiClient.getSimCharge(iccid,map,this);
    }

    @Override
    public void createOrder(int server_id, String plate_no, String car_vin, int car_brand_id, String car_brand, String car_model, int server_type, int month_num, String price) {
        Map map = new HashMap();
        map.put("http_key", "create_order");
        apiClient.createChargeOrder(server_id, plate_no, car_vin, car_brand_id, car_brand, car_model,server_type, month_num, price, map,this);
    }

    // the http_key entry tells which request the response belongs to
    @Override
    public void onSuccess(Map map, Object response) {
        // An unknown tag matches neither branch, and nothing reaches the view.
        if (map.get("http_key").equals("sim_charge")) {
            view.showSimCharge((SimCharge) response);
        } else if (map.get("http_key").equals("create_order")) {
            view.showOrder((ChargeOrder) response);
        }
    }

    @Override
    public void onFail(Map map, ApiException e) {
        // The ApiException is not read; the view learns only which request failed.
        if (map.get("http_key").equals("sim_charge")) {
            view.showSimChargeError();
        } else if (map.get("http_key").equals("create_order")) {
            view.showOrderError();
        }
    }
}
