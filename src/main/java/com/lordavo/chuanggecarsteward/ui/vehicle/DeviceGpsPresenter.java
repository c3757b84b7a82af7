/*
 * Requests one device's GPS position via the inherited apiClient. Acting as its own callback, it
 * unwraps DeviceGpsBean from the response for the view or passes on an error string.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.DeviceGpsRsp;

import java.util.Map;

public class DeviceGpsPresenter extends BasePresenter implements ResponseCallback,DeviceGpsContract {

    private DeviceGpsContract.DeviceGpsView view;

    public DeviceGpsPresenter(DeviceGpsContract.DeviceGpsView view) {
        this.view = view;
    }

    @Override
    public void loadLocation(int deviceId) {
        // The request is untagged, with a null map, because onSuccess and onFail serve only this
        // call.
        apiClient.getDeviceGps(deviceId,null,this);
    }

    @Override
    public void onSuccess(Map map, Object response) {
        DeviceGpsRsp rsp = (DeviceGpsRsp) response;
        view.showLocation(rsp.getDeviceGps());
    }

    @Override
    public void onFail(Map map, ApiException e) {
        // Server error text wins. When it is null or "", the exception message is shown instead.
        String err = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        view.showError(err);
    }
}
