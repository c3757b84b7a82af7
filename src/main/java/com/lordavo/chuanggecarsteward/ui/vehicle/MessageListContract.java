/*
 * Declares paged loading of messages and the view callbacks for the full list response or an
 * error.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.MessageListRsp;

public interface MessageListContract {
    interface MessageListView {
        void showMessages(MessageListRsp messages);
        void showError(String errMsg);
    }

    void loadMessages(int pageIndex, int pageSize);

}
