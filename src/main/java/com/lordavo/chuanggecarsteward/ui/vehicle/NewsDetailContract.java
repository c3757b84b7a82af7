/*
 * Declares loading one news item by id and the view callbacks for its list of body parts or an
 * error.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.NewsDetailRsp;

import java.util.List;

public interface NewsDetailContract {

    interface NewsDetailView {
        void showBody(List<NewsDetailRsp.BodyListBean> bodyListBeans);
        void showError(String errMsg);
    }

    void loadNewsDetail(int newsId);

}
