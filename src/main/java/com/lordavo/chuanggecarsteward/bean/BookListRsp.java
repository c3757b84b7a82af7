/*
 * Response bean holding a list of bookings, each with an id, content text, a date string and a
 * contact string.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;
import java.util.List;

/**
 * 预约列表
 */
public class BookListRsp extends BaseResponse {
    /**
     * Null when not filled, which is not the same as an empty list, so check it before iterating.
     */
    private List<BookListBean> bookList;

    public List<BookListBean> getBookList() {
        return bookList;
    }

    public static class BookListBean {
        private int id;
        private String content;
        /**
         * The date is a plain string; no parsing happens here.
         */
        private String bookDate;
        private String contact;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getBookDate() {
            return bookDate;
        }

        public String getContact() {
            return contact;
        }
    }
}
