/*
 * Loads news categories and paged news lists for NewsListView through one shared callback. Each
 * request is tagged with an http_key so onSuccess can cast the response to the right type and call
 * the matching view method.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.NewsListRsp;
import com.lordavo.chuanggecarsteward.bean.NewsTypeListRsp;

import java.util.HashMap;
import java.util.Map;

public class NewsListPresenter extends BasePresenter implements ResponseCallback, NewsListContract {
    private NewsListView view;

    public NewsListPresenter(NewsListView view) {
        this.view = view;
    }

    // 获取新闻类型信息
    @Override
    public void loadNewsTypes() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("http_key", "news_type");
        apiClient.getNewsTypes(objectMap, this);
    }

    // 获取新闻列表
    @Override
    public void loadNewsList(int typeId, int pageIndex, int pageSize) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("http_key", "news_list");
        apiClient.getNewsList(typeId, pageIndex, pageSize, objectMap, this);
    }

    @Override
    public void onSuccess(Map objectMap, Object response) {
        switch ((String) objectMap.get("http_key")) {
            case "news_type":
                NewsTypeListRsp newsType = (NewsTypeListRsp) response;
                // An empty category list is not forwarded, so the view is not called at all and
                // keeps whatever categories it already shows.
                if (newsType.getNewsTypeList().size() > 0) {
                    view.showNewsTypes(newsType.getNewsTypeList());
                }
                break;
            case "news_list":
                NewsListRsp newsList = (NewsListRsp) response;
                // Unlike the category list, the news list is forwarded even when empty.
                view.showNewsList(newsList.getNewsList());
                break;
        }
    }

    @Override
    public void onFail(Map objectMap, ApiException exception) {
        // A failure of either request reports the server message, or the exception message when
        // that is null or empty.
        String errMsg = exception.getErrMsg();
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = exception.getMessage();
        }
        view.showError(errMsg);
    }
}
