/*
 * Fetches the user info and passes the store details inside it to the view, or reports an error
 * message.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.UserInfoRsp;

import java.util.Map;

public class StoreInfoPresenter extends BasePresenter implements ResponseCallback, StoreInfoContract {
    private StoreInfoView mView;

    public StoreInfoPresenter(StoreInfoView view) {
        this.mView = view;
    }

    @Override
    public void loadStoreInfo() {
        // Passes null keys because this is the only request this presenter makes.
        apiClient.getUserInfo(null, this);
    }

    @Override
    public void onSuccess(Map httpKeys, Object responseBody) {
        UserInfoRsp body = (UserInfoRsp) responseBody;
        // Assumes the response always contains a store object; a null store would throw when its
        // fields are read below.
        UserInfoRsp.StoreBean store = body.getStore();
        // The store's name fills the view's owner parameter and its note fills comment; the phone
        // fields and address map straight across.
        mView.showStoreInfo(store.getTelService(), store.getTelHelp(), store.getName(), store.getAddr(),
                store.getNote());
    }

    @Override
    public void onFail(Map httpKeys, ApiException e) {
        // Uses the exception message when the server error text is null or empty.
        String msg = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        mView.showError(msg);
    }
}
