/*
 * Requests a news item's detail and passes only its body list, or an error message, to
 * NewsDetailView.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.NewsDetailRsp;

import java.util.Map;

public class NewsDetailPresenter extends BasePresenter implements ResponseCallback, NewsDetailContract {
    private NewsDetailView view;

    public NewsDetailPresenter(NewsDetailView view) {
        this.view = view;
    }

    @Override
    public void loadNewsDetail(int newsId) {
        // No tag map is sent since onSuccess always treats the response as NewsDetailRsp.
        apiClient.getNewsDetail(newsId, null, this);
    }

    @Override
    public void onSuccess(Map objectMap, Object response) {
        view.showBody(((NewsDetailRsp) response).getBodyList());
    }

    @Override
    public void onFail(Map objectMap, ApiException exception) {
        // The server message is shown unless it is null or empty, in which case the exception
        // message is used.
        String errMsg = exception.getErrMsg();
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = exception.getMessage();
        }
        view.showError(errMsg);
    }
}
