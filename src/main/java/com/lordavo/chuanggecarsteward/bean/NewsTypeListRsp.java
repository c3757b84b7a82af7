package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;
import java.util.List;

/**
 * 新闻类型列表
 */
public class NewsTypeListRsp extends BaseResponse {
    private List<NewsTypeListBean> newsTypeList;

    public List<NewsTypeListBean> getNewsTypeList() {
        return newsTypeList;
    }

    public static class NewsTypeListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
