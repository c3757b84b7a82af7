/*
 * Submits feedback through the inherited apiClient with itself as callback. It reports the
 * server's BaseResponse message on success or an error string on failure.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.base.BaseResponse;

import java.util.Map;

public class FeedbackPresenter2 extends BasePresenter implements ResponseCallback,FeedbackContract2{

    private FeedbackContract2.FeedbackView view;

    public FeedbackPresenter2(FeedbackContract2.FeedbackView view) {
        this.view = view;
    }


    @Override
    public void submitFeedback(String title, String content, String phone) {
        // The null map leaves the request untagged, since this presenter has one request kind.
        apiClient.sendFeedback(content,phone,null,this);
    }

    @Override
    public void onSuccess(Map map, Object response) {
        BaseResponse rsp = (BaseResponse) response;
        // The success text is whatever message the server returned in BaseResponse, passed through
        // unchanged.
        view.showSuccess(rsp.getMsg());
    }

    @Override
    public void onFail(Map map, ApiException e) {
        // Uses the server error text, or the exception message when that text is null or empty.
        String err = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        view.showError(err);
    }
}
