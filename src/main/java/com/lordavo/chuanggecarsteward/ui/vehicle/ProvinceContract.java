/*
 * Declares a province list load call and a view that receives either the provinces or an error
 * text.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.ProvinceCityRsp;

import java.util.List;

public interface ProvinceContract {
    void loadProvinces();

    interface ProvinceView {
        void showError(String errMsg);

        void showProvinces(List<ProvinceCityRsp.ProvinceListBean> provinces);
    }
}
