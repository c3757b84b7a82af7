/*
 * Declares loading and saving of the yearly inspection settings, and the view callback that
 * receives the next due date, the start date parts and the cycle.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

public interface InspectionContract {

    interface InspectionView {
        void showError(String msg);

        void showInspection(String reminder, String beginYear, String beginMonth, String beginDay, int inspectionCycle);
    }

    void loadInspection();

    void saveInspection(String date, int cycle);
}
