package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;
import java.util.List;

/**
 * SIM 卡充值信息与套餐
 */
public class SimCharge extends BaseResponse {
    private PhoneInfoBean phoneInfo;
    private List<GoodsListBean> goodsList;

    public PhoneInfoBean getPhoneInfo() {
        return phoneInfo;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public static class PhoneInfoBean {
        private String phoneNumber;
        private String operatorName;

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getOperatorName() {
            return operatorName;
        }
    }

    public static class GoodsListBean {
        private int id;
        private String title;
        private String priceNow;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPriceNow() {
            return priceNow;
        }
    }
}
