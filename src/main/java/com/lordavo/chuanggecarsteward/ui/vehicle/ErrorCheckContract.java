/*
 * Declares a single fault-check request and the view callbacks for its result or an error message.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.ErrorCheckRsp;

public interface ErrorCheckContract {

    interface ErrorCheckView {
        void showError(String msg);

        void showErrorCheck(ErrorCheckRsp body);
    }

    void checkError();
}
