/*
 * Loads the province and city data through the inherited apiClient and shows the province list on
 * its view, or an error string when the request fails.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.ProvinceCityRsp;

import java.util.Map;

public class ProvincePresenter extends BasePresenter implements ResponseCallback,ProvinceContract{

    private ProvinceContract.ProvinceView view;

    public ProvincePresenter(ProvinceContract.ProvinceView view) {
        this.view = view;
    }

    @Override
    public void loadProvinces() {
        apiClient.getProvinceCityList(null,this);
    }

    @Override
    public void onSuccess(Map map, Object response) {
        ProvinceCityRsp rsp = (ProvinceCityRsp) response;
        // An empty province list, with size 0, triggers neither showProvinces nor showError, so
        // the view is left as it was.
        if (rsp.getProvinceList().size() > 0) {
            view.showProvinces(rsp.getProvinceList());
        }
    }

    @Override
    public void onFail(Map map, ApiException e) {
        // Uses the server error text, falling back to the exception message when that text is null
        // or "".
        String err = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        view.showError(err);
    }
}
