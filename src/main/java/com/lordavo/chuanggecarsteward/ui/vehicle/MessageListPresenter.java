/*
 * Requests one page of messages and hands the whole response, or an error message, to
 * MessageListView.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.MessageListRsp;

import java.util.Map;

public class MessageListPresenter extends BasePresenter implements ResponseCallback, MessageListContract {
    private MessageListView view;

    public MessageListPresenter(MessageListView view) {
        this.view = view;
    }

    // 获取消息列表
    @Override
    public void loadMessages(int pageIndex, int pageSize) {
        // The page index and size are passed through unchanged and the first argument is fixed at
        // -1. No tag map is needed because only one request type exists.
        apiClient.getMessageList(-1, pageIndex, pageSize, null, this);
    }

    @Override
    public void onSuccess(Map objectMap, Object response) {
        view.showMessages((MessageListRsp) response);
    }

    @Override
    public void onFail(Map objectMap, ApiException exception) {
        // Server message first, exception message when it is null or empty.
        String errMsg = exception.getErrMsg();
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = exception.getMessage();
        }
        view.showError(errMsg);
    }
}
