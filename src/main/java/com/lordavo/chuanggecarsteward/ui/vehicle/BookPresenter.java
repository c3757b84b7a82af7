/*
 * Sends list, add and delete requests for subscriptions and receives every reply through its own
 * onSuccess and onFail. Each request tags its parameter map with an http_key value, and onSuccess
 * switches on that tag to pick the reply type. After a successful add or delete, the server's
 * message goes to the view and the list is requested again, so the shown list is refreshed after
 * each change.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.base.BaseResponse;
import com.lordavo.chuanggecarsteward.bean.BookListRsp;
import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class BookPresenter extends BasePresenter implements ResponseCallback, BookContract {
    private BookContract.BookView view;

    public BookPresenter(BookContract.BookView view) {
        this.view = view;
    }

    @Override
    public void loadBookList() {
        Map<String, String> param = new HashMap<>();
        // This tag must match a case label in onSuccess, or the reply passes through the switch
        // without reaching the view.
        param.put("http_key", "get_list");
        apiClient.getBookList(param, this);
    }

    @Override
    public void deleteSubscription(int subId) {
        Map<String, String> param = new HashMap<>();
        param.put("http_key", "delete_sub");
        apiClient.deleteSubscription(subId, param, this);
    }

    // 新增预约：bookDate 为 yyyy-MM-dd HH:mm:ss
    public void submitSubscribe(String content, String bookDate, String contact) {
        // Not part of BookContract, so callers need a BookPresenter reference to use it; its reply
        // is handled exactly like a delete.
        Map<String, String> param = new HashMap<>();
        param.put("http_key", "add_sub");
        apiClient.addSubscription(content, bookDate, contact, param, this);
    }

    @Override
    public void onSuccess(Map key, Object response) {
        String caseTag = (String) key.get("http_key");
        switch (caseTag) {
            case "add_sub":
            case "delete_sub":
                BaseResponse baseResponse = (BaseResponse) response;
                view.showError(baseResponse.getMsg());
                loadBookList();
                break;

            case "get_list":
                BookListRsp bookListRsp = (BookListRsp) response;
                view.showBookList(bookListRsp.getBookList());
                break;
        }
    }

    @Override
    public void onFail(Map key, ApiException e) {
        String errMsg = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        view.showError(errMsg);
    }
}
