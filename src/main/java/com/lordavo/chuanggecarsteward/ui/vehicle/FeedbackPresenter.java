/*
 * Sends feedback text and contact details, and reports the outcome through the view's only
 * callback, showError, on both success and failure.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BaseResponse;
import com.lordavo.chuanggecarsteward.base.BasePresenter;

import java.util.Map;

public class FeedbackPresenter extends BasePresenter implements ResponseCallback, FeedbackContract {
    private FeedbackView mView;

    public FeedbackPresenter(FeedbackView view) {
        mView = view;
    }

    @Override
    public void submitFeedback(String feedback, String contact) {
        // No request keys are passed since only this one request exists, so the callbacks never
        // inspect httpKeys.
        apiClient.sendFeedback(feedback, contact, null, this);
    }

    @Override
    public void onSuccess(Map httpKeys, Object responseBody) {
        BaseResponse body = (BaseResponse) responseBody;
        // The view offers no success callback, so the server's message from the response body is
        // shown through showError.
        mView.showError(body.getMsg());
    }

    @Override
    public void onFail(Map httpKeys, ApiException e) {
        // Falls back to the exception message when the server error text is null or empty.
        String msg = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        mView.showError(msg);
    }
}
