/*
 * Fetches one page of messages through the inherited apiClient with itself as callback, and hands
 * the unwrapped message list or an error string to the view.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.MessageListRsp;

import java.util.Map;

public class MessageListPresenter2 extends BasePresenter implements ResponseCallback,MessageListContract2{

    private MessageListContract2.MessageListView view;

    public MessageListPresenter2(MessageListContract2.MessageListView view) {
        this.view = view;
    }

    @Override
    public void loadMessages(int type, int offId, int pageSize) {
        // type, offId and pageSize go to the client unchanged. Paging position is supplied by the
        // caller on every call.
        apiClient.getMessageList(type,offId,pageSize,null,this);
    }

    @Override
    public void onSuccess(Map map, Object response) {
        MessageListRsp rsp = (MessageListRsp) response;
        // Each call shows only the page just returned, and no merging with earlier pages happens
        // here.
        view.showMessages(rsp.getMessageList());
    }

    @Override
    public void onFail(Map map, ApiException e) {
        // Server error text is preferred, with the exception message used when it is null or
        // empty.
        String err = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        view.showError(err);
    }
}
