package com.lordavo.chuanggecarsteward.ui.vehicle;

import java.util.List;

/**
 * Contract between the province screen and its presenter; the province list is an untyped List.
 */
public interface ProvinceContract {
    interface ProvinceView {
        void showProvinces(List provinces);

        void showError(String err);
    }

    void loadProvinces();
}
