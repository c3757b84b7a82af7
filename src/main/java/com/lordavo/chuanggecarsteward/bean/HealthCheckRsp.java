/*
 * Response bean for a health check: a score, a check date string and a list of checked items, each
 * with a name, a value string and a normal flag.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;
import java.util.List;

/**
 * 车辆体检
 */
public class HealthCheckRsp extends BaseResponse {
    private HealthCheckBean healthCheck;

    public HealthCheckBean getHealthCheck() {
        return healthCheck;
    }

    public static class HealthCheckBean {
        private int score;
        private String checkDate;
        private List<ItemListBean> itemList;

        public int getScore() {
            return score;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public static class ItemListBean {
            private String name;
            private String value;
            /**
             * normal is the per-item flag; value stays a string, so numeric items are not parsed
             * here.
             */
            private boolean normal;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public boolean isNormal() {
                return normal;
            }
        }
    }
}
