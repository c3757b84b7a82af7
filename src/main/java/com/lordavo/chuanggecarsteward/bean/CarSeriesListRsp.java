/*
 * Response bean with a list of series entries that carry only a name, unlike brand entries, which
 * also have an id.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;
import java.util.List;

/**
 * 汽车车系列表
 */
public class CarSeriesListRsp extends BaseResponse {
    private List<CarSeriesListBean> carSeriesList;

    public List<CarSeriesListBean> getCarSeriesList() {
        return carSeriesList;
    }

    public static class CarSeriesListBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
