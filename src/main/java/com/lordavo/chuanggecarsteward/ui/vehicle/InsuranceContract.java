/*
 * Declares loading and saving of insurance begin and end dates, and the view callback that
 * receives them.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

public interface InsuranceContract {

    interface InsuranceView {
        void showError(String msg);

        void showInsurance(String beginDate, String endDate);
    }

    void loadInsurance();

    void saveInsurance(String beginDate, String endDate);
}
