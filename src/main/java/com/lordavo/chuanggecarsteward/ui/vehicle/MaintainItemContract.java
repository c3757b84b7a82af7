/*
 * Declares loading maintenance items for a given mileage and the view callbacks that receive the
 * item list or an error.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.MaintainItemRsp;

import java.util.List;

public interface MaintainItemContract {

    interface MaintainItemView {
        void showMaintainItems(List<MaintainItemRsp.MaintainItemListBean> items);
        void showError(String errMsg);
    }

    void loadMaintainItems(int mileage);

}
