/*
 * Response bean listing maintenance items, each a name and an int mileage.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;
import java.util.List;

/**
 * 保养项目（某里程应做的项目）
 */
public class MaintainItemRsp extends BaseResponse {
    private List<MaintainItemListBean> maintainItemList;

    public List<MaintainItemListBean> getMaintainItemList() {
        return maintainItemList;
    }

    /**
     * mileage is an int; entries are neither grouped nor sorted here.
     */
    public static class MaintainItemListBean {
        private String name;
        private int mileage;

        public String getName() {
            return name;
        }

        public int getMileage() {
            return mileage;
        }
    }
}
