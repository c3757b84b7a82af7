/*
 * Drives two charge requests, a SIM charge lookup and a charge order creation, each tagged in a
 * fresh HashMap under "http_key". onSuccess and onFail rely on receiving that same map, read the
 * tag, and pick the matching view method, casting the response to SimCharge or ChargeOrder on
 * success.
 */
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
    public void requestSimCharge(String simNumber) {
        // A new map per call keeps one request's tag apart from any other request that is still in
        // flight.
        Map map = new HashMap();
        map.put("http_key", "sim_charge");
        apiClient.getSimCharge(simNumber,map,this);
    }

    @Override
    public void createOrder(int goodsId, String address, String phone, int postCode, String name, String message, int amount, int payType, String standard) {
        Map map = new HashMap();
        map.put("http_key", "create_order");
        apiClient.createChargeOrder(goodsId, address, phone, postCode, name, message,amount, payType, standard, map,this);
    }

    // the http_key entry tells which request the response belongs to
    @Override
    public void onSuccess(Map map, Object response) {
        // A tag other than the two known ones triggers no view call.
        if (map.get("http_key").equals("sim_charge")) {
            view.showSimCharge((SimCharge) response);
        } else if (map.get("http_key").equals("create_order")) {
            view.showOrder((ChargeOrder) response);
        }
    }

    @Override
    public void onFail(Map map, ApiException e) {
        // Both error paths drop the ApiException, so the view learns only which request failed,
        // not why.
        if (map.get("http_key").equals("sim_charge")) {
            view.showSimChargeError();
        } else if (map.get("http_key").equals("create_order")) {
            view.showOrderError();
        }
    }
}
