/*
 * Declares the maintenance contract: one load call, and a view that shows mileage and three day
 * counts, each with a text and colour resource, or an error.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

public interface MaintenanceContract {
    void loadMaintenance(int deviceId);

    interface MaintenanceView {
        void showError(String errMsg);

        void showMileage(int descRes, String mileage, int colorRes);

        void showMaintenanceDays(int descRes, String days, int colorRes);

        void showInspectionDays(int descRes, String days, int colorRes);

        void showInsuranceDays(int descRes, String days, int colorRes);
    }
}
