/*
 * Loads the car series of a brand through the inherited apiClient, registering itself as callback,
 * and hands the series list or an error string to its view.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.CarSeriesListRsp;

import java.util.Map;

public class CarSeriesPresenter extends BasePresenter implements ResponseCallback,CarSeriesContract {

    private CarSeriesContract.CarSeriesView view;

    public CarSeriesPresenter(CarSeriesContract.CarSeriesView view) {
        this.view = view;
    }

    @Override
    public void loadSeries(int brandId) {
        // brandId goes to the client unchecked. The tag map is null because every callback here
        // answers this single request.
        apiClient.getCarSeriesList(brandId, null, this);
    }

    @Override
    public void onSuccess(Map map, Object response) {
        CarSeriesListRsp rsp = (CarSeriesListRsp) response;
        view.showSeries(rsp.getCarSeriesList());
    }

    @Override
    public void onFail(Map map, ApiException e) {
        // Uses the server's error text unless it is null or empty, in which case the exception
        // message is used instead.
        String err = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        view.showError(err);
    }
}
