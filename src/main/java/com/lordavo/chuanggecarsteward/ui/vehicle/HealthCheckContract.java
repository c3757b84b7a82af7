/*
 * Declares a health check without arguments and the view that shows the full result or an error.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.HealthCheckRsp;

public interface HealthCheckContract {
    interface HealthCheckView {

        void showResult(HealthCheckRsp rsp);

        void showError(String err);
    }

    void runHealthCheck();
}
