/*
 * Defines a request for the series of one brand and the view that shows that series list or an
 * error.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.CarSeriesListRsp;

import java.util.List;

public interface CarSeriesContract {
    interface CarSeriesView {
        void showSeries(List<CarSeriesListRsp.CarSeriesListBean> series);

        void showError(String err);
    }

    void loadSeries(int brandId);
}
