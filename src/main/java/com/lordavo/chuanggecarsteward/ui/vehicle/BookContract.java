/*
 * Declares the subscription contract: a presenter loads or deletes entries, and the view receives
 * the list or an error text.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.BookListRsp;

import java.util.List;

public interface BookContract {
    void loadBookList();

    void deleteSubscription(int subId);

    interface BookView {
        void showError(String errMsg);

        void showBookList(List<BookListRsp.BookListBean> bookList);
    }
}
