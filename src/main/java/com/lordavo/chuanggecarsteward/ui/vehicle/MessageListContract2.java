/*
 * Declares a paged message-list request by type, offset id and page size, and its view of messages
 * or errors.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.MessageListRsp;

import java.util.List;

public interface MessageListContract2 {
    interface MessageListView {
        void showMessages(List<MessageListRsp.MessageListBean> messages);
        void showError(String err);
    }

    void loadMessages(int type,int offId,int pageSize);
}
