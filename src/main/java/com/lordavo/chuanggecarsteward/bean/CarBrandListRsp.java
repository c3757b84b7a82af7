/*
 * Response bean with a list of brand entries, each an int id and a name.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;
import java.util.List;

/**
 * 汽车品牌列表
 */
public class CarBrandListRsp extends BaseResponse {
    /**
     * Null when not filled; an empty list and a null one are different cases.
     */
    private List<CarBrandListBean> carBrandList;

    public List<CarBrandListBean> getCarBrandList() {
        return carBrandList;
    }

    public static class CarBrandListBean {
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
