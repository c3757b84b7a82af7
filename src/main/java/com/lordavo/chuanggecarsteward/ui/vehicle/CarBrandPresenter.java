/*
 * Fetches the car brand list through the inherited apiClient, passing itself as callback, and
 * forwards the result or a readable error to the view given at construction.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.CarBrandListRsp;

import java.util.Map;

public class CarBrandPresenter extends BasePresenter implements ResponseCallback,CarBrandContract{

    private CarBrandContract.CarBrandView view;

    public CarBrandPresenter(CarBrandContract.CarBrandView view) {
        this.view = view;
    }

    @Override
    public void loadBrands() {
        // Passes null for the tag map, because this presenter sends only one kind of request and
        // onSuccess needs no dispatch.
        apiClient.getCarBrandList(null, this);
    }

    @Override
    public void onSuccess(Map map, Object response) {
        CarBrandListRsp rsp = (CarBrandListRsp) response;
        view.showBrands(rsp.getCarBrandList());
    }

    @Override
    public void onFail(Map map, ApiException e) {
        // Prefers the server error text. When that text is null or empty, such as "", it falls
        // back to the exception's own message.
        String err = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        view.showError(err);
    }
}
