/*
 * Declares loading the service center's contact information and the view callbacks for it or for
 * an error.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.ServiceCenterInfoRsp;

public interface ServiceCenterContract {
    void loadServiceCenter();

    interface ServiceCenterView {
        void showServiceCenter(ServiceCenterInfoRsp.ServiceCenterInfoBean serviceCenterInfo);
        void showError(String errMsg);
    }
}
