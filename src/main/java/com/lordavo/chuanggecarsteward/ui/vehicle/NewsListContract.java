/*
 * Declares loading the news categories and a paged news list for one category, with view callbacks
 * for each list and for errors.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.NewsListRsp;
import com.lordavo.chuanggecarsteward.bean.NewsTypeListRsp;

import java.util.List;

public interface NewsListContract {

    interface NewsListView {
        void showNewsTypes(List<NewsTypeListRsp.NewsTypeListBean> newsTypes);
        void showNewsList(List<NewsListRsp.NewsListBean> newsList);
        void showError(String errMsg);
    }

    void loadNewsTypes();
    void loadNewsList(int typeId, int pageIndex, int pageSize);

}
