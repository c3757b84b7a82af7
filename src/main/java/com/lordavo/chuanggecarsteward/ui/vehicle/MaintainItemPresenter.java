/*
 * Requests maintenance items for a mileage and passes the returned list, or an error message, to
 * MaintainItemView.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.MaintainItemRsp;

import java.util.Map;

public class MaintainItemPresenter extends BasePresenter implements ResponseCallback, MaintainItemContract {
    private MaintainItemView view;

    public MaintainItemPresenter(MaintainItemView view) {
        this.view = view;
    }

    // 获取项目类目
    @Override
    public void loadMaintainItems(int mileage) {
        // No tag map is sent because onSuccess handles only this one response type.
        apiClient.getMaintainItems(mileage, null, this);
    }

    @Override
    public void onSuccess(Map objectMap, Object response) {
        MaintainItemRsp bean = (MaintainItemRsp) response;
        view.showMaintainItems(bean.getMaintainItemList());
    }

    @Override
    public void onFail(Map objectMap, ApiException exception) {
        // The server message is used unless it is null or empty, in which case the exception
        // message is shown.
        String errMsg = exception.getErrMsg();
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = exception.getMessage();
        }
        view.showError(errMsg);
    }
}
