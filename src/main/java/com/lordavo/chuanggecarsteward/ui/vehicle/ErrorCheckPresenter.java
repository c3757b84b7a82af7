/*
 * Requests the fault-check result and forwards either the response or an error message to the
 * view.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.ErrorCheckRsp;

import java.util.Map;

public class ErrorCheckPresenter extends BasePresenter implements ResponseCallback, ErrorCheckContract {
    private ErrorCheckContract.ErrorCheckView mView;

    public ErrorCheckPresenter(ErrorCheckContract.ErrorCheckView view) {
        this.mView = view;
    }

    @Override
    public void checkError() {
        // Passes null request keys because this presenter issues only one kind of request, so
        // onSuccess needs no key to tell responses apart.
        apiClient.getErrorCheck(null, this);
    }

    @Override
    public void onSuccess(Map httpKeys, Object responseBody) {
        // The cast assumes the client delivers an ErrorCheckRsp for this request; any other type
        // would throw ClassCastException here.
        mView.showErrorCheck((ErrorCheckRsp) responseBody);
    }

    @Override
    public void onFail(Map httpKeys, ApiException e) {
        // Prefers the server-supplied error text, and falls back to the exception's own message
        // when that text is null or empty.
        String msg = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        mView.showError(msg);
    }
}
