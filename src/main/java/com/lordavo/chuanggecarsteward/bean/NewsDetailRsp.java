/*
 * Response bean listing the body blocks of one news item in order; each block's content is read
 * according to its type.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;
import java.util.List;

/**
 * 新闻详情：type 1 为文字，2 为图片地址
 */
public class NewsDetailRsp extends BaseResponse {
    private List<BodyListBean> bodyList;

    public List<BodyListBean> getBodyList() {
        return bodyList;
    }

    public static class BodyListBean {
        /**
         * An unfilled type reads as 0, which matches neither block kind named above.
         */
        private int type;
        private String content;

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }
}
