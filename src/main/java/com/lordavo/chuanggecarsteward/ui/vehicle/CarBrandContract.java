/*
 * Pairs a brand-loading action with a view that receives either the brand list or an error string.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.CarBrandListRsp;

import java.util.List;

public interface CarBrandContract {
    interface CarBrandView {
        void showBrands(List<CarBrandListRsp.CarBrandListBean> brands);

        void showError(String err);
    }

    void loadBrands();
}
