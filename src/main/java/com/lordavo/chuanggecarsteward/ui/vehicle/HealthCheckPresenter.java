/*
 * Runs the health check through the inherited apiClient with itself as callback, passing the whole
 * HealthCheckRsp or a derived error string to the view.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.HealthCheckRsp;

import java.util.Map;

public class HealthCheckPresenter extends BasePresenter implements ResponseCallback,HealthCheckContract{

    private HealthCheckContract.HealthCheckView view;

    public HealthCheckPresenter(HealthCheckContract.HealthCheckView view) {
        this.view = view;
    }

    @Override
    public void runHealthCheck() {
        // Takes no device or user argument, and the request is untagged.
        apiClient.getHealthCheck(null,this);
    }

    @Override
    public void onSuccess(Map map, Object response) {
        // The response is passed unchanged. An object that is not a HealthCheckRsp would fail the
        // cast with ClassCastException.
        view.showResult((HealthCheckRsp) response);
    }

    @Override
    public void onFail(Map map, ApiException e) {
        // The server error text is shown, or the exception message when that text is null or
        // empty.
        String err = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        view.showError(err);
    }
}
