/*
 * Response bean listing detected faults, each a code string paired with a description string.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;
import java.util.List;

/**
 * 故障检测
 */
public class ErrorCheckRsp extends BaseResponse {
    /**
     * Null when not filled, so check it before iterating.
     */
    private List<ErrorCheckListBean> errorCheckList;

    public List<ErrorCheckListBean> getErrorCheckList() {
        return errorCheckList;
    }

    public static class ErrorCheckListBean {
        private String code;
        private String content;

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }
    }
}
