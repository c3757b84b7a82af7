/*
 * Requests the service center's contact information and passes the nested info bean, or an error
 * message, to ServiceCenterView.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.ServiceCenterInfoRsp;

import java.util.Map;

public class ServiceCenterPresenter extends BasePresenter implements ResponseCallback, ServiceCenterContract {
    private ServiceCenterView view;

    public ServiceCenterPresenter(ServiceCenterView view) {
        this.view = view;
    }

    // 获取4S联系方式信息
    @Override
    public void loadServiceCenter() {
        // Passes no tag map because this presenter issues only one request and onSuccess never
        // reads the map.
        apiClient.getServiceCenterInfo(null, this);
    }

    @Override
    public void onSuccess(Map objectMap, Object response) {
        ServiceCenterInfoRsp bean = (ServiceCenterInfoRsp) response;
        view.showServiceCenter(bean.getServiceCenterInfo());
    }

    @Override
    public void onFail(Map objectMap, ApiException exception) {
        // Server message first; the exception message replaces it when that is null or empty.
        String errMsg = exception.getErrMsg();
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = exception.getMessage();
        }
        view.showError(errMsg);
    }
}
