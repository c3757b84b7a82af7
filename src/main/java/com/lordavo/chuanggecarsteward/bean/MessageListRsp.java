/*
 * Response bean listing messages, each with an int id, a title, content text and a creation date
 * string.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;
import java.util.List;

/**
 * 消息（报警）列表
 */
public class MessageListRsp extends BaseResponse {
    private List<MessageListBean> messageList;

    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    public static class MessageListBean {
        /**
         * id identifies a message; createDate is unparsed, so ordering by time is up to the
         * caller.
         */
        private int id;
        private String title;
        private String content;
        private String createDate;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
