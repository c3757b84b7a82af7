/*
 * Response bean with one nested object of three strings; every field has only a getter and stays
 * null unless filled from outside.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;

/**
 * 关于信息
 */
public class AboutInfoRsp extends BaseResponse {
    /**
     * Null when not filled, so check it before using the nested getters.
     */
    private AboutInfoBean aboutInfo;

    public AboutInfoBean getAboutInfo() {
        return aboutInfo;
    }

    public static class AboutInfoBean {
        private String content;
        private String tel;
        private String lawProtocolUrl;

        public String getContent() {
            return content;
        }

        public String getTel() {
            return tel;
        }

        public String getLawProtocolUrl() {
            return lawProtocolUrl;
        }
    }
}
