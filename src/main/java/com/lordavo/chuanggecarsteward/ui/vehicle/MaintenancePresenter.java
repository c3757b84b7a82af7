/*
 * Builds the maintenance screen from two chained requests. The first reads the car's current
 * mileage into a field, and only its success sends the second request for the service settings;
 * showMaintenance then compares both. Mileage to the next service and days to the next service,
 * inspection and insurance end are each shown as a distance from today, with a left text and
 * default colour, or an over text and red once that point is passed. A failure at either step
 * shows an error and ends the chain.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.CarObdRsp;
import com.lordavo.chuanggecarsteward.bean.CarSubInfoRsp;
import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.util.DateUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static android.text.format.DateUtils.DAY_IN_MILLIS;

/**
 * 保养详情
 */

public class MaintenancePresenter extends BasePresenter implements ResponseCallback, MaintenanceContract {
    private MaintenanceView view;
    /**
     * Current mileage from the car_obd reply; showMaintenance reads it, so it must be set before
     * the car_sub request is sent.
     */
    private int mileage;

    public MaintenancePresenter(MaintenanceView view) {
        this.view = view;
    }

    @Override
    public void loadMaintenance(int deviceId) {
        Map<String, String> param = new HashMap<>();
        param.put("http_key", "car_obd");
        apiClient.getCarObd(deviceId, param, this);
    }

    @Override
    public void onSuccess(Map key, Object response) {
        String httpKey = (String) key.get("http_key");
        switch (httpKey) {
            case "car_obd":
                CarObdRsp carObdRsp = (CarObdRsp) response;
                mileage = carObdRsp.getCarObd().getCurMileage();
                Map<String, String> param = new HashMap<>();
                param.put("http_key", "car_sub");
                // Sent from inside this callback, so the second request only starts once mileage
                // holds the fresh value.
                apiClient.getCarSubInfo(param, this);
                break;

            case "car_sub":
                showMaintenance((CarSubInfoRsp) response);
                break;
        }
    }

    @Override
    public void onFail(Map key, ApiException e) {
        String errMsg = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        view.showError(errMsg);
    }

    private void showMaintenance(CarSubInfoRsp carSubInfoRsp) {
        // Example: last service at 10000 with a 5000 interval gives 15000; at 14200 the view shows
        // 800 left, at 15300 it shows 300 over. Equal values count as 0 left.
        int nextMaintenanceMileage = carSubInfoRsp.getMaintain().getLastMaintainMileage()
                + carSubInfoRsp.getMaintain().getMileageInterval();
        int mileageDescRes;
        int mileageColorRes;
        int mileageLeft;
        if (nextMaintenanceMileage >= mileage) {
            mileageDescRes = R.string.next_maintenance_mileage_left;
            mileageColorRes = R.color.default_text_color;
            mileageLeft = nextMaintenanceMileage - mileage;
        } else {
            mileageDescRes = R.string.next_maintenance_mileage_over;
            mileageColorRes = R.color.red;
            mileageLeft = mileage - nextMaintenanceMileage;
        }
        view.showMileage(mileageDescRes, String.valueOf(mileageLeft), mileageColorRes);

        Calendar calendar = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        // Formats today with yyyy-MM-dd and parses it back, dropping the time of day, so day
        // counts are measured from the start of today.
        today.setTimeInMillis(DateUtils.dateToMillis(DateUtils.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd"));

        // Each row is skipped when its date is empty, and then the view gets no call for that row.
        if (!TextUtils.isEmpty(carSubInfoRsp.getMaintain().getLastMaintainDate())) {
            calendar.setTimeInMillis(DateUtils.dateToMillis(carSubInfoRsp.getMaintain().getLastMaintainDate(), "yyyy-MM-dd"));
            // The next service date is the last one plus timeInterval months; if it lands 10 days
            // after today the view shows 10 with the left text, and 3 days before today shows 3
            // with the over text.
            calendar.add(Calendar.MONTH, carSubInfoRsp.getMaintain().getTimeInterval());
            //保养剩余天数
            int maintenanceDescRes;
            int maintenanceColorRes;
            long maintenanceInterval;
            if (calendar.getTimeInMillis() >= today.getTimeInMillis()) {
                maintenanceDescRes = R.string.next_maintenance_day_left;
                maintenanceColorRes = R.color.default_text_color;
                // Integer division drops any part of a day.
                maintenanceInterval = (calendar.getTimeInMillis() - today.getTimeInMillis()) / DAY_IN_MILLIS;
            } else {
                maintenanceDescRes = R.string.next_maintenance_day_over;
                maintenanceColorRes = R.color.red;
                maintenanceInterval = (today.getTimeInMillis() - calendar.getTimeInMillis()) / DAY_IN_MILLIS;
            }
            view.showMaintenanceDays(maintenanceDescRes, String.valueOf(maintenanceInterval), maintenanceColorRes);
        }


        if (!TextUtils.isEmpty(carSubInfoRsp.getYearlyInspection().getLastYearlyInspectionDate())) {
            // Reuses the same Calendar; setTimeInMillis replaces the service date computed above
            // before the year cycle is added.
            calendar.setTimeInMillis(DateUtils.dateToMillis(carSubInfoRsp.getYearlyInspection().getLastYearlyInspectionDate(), "yyyy-MM-dd"));
            calendar.add(Calendar.YEAR, carSubInfoRsp.getYearlyInspection().getYearlyInspectionCycle());
            //年检剩余天数
            int descRes;
            int colorRes;
            long inspectionInterval;
            // A due date equal to today counts as left, with 0 days.
            if (calendar.getTimeInMillis() >= today.getTimeInMillis()) {
                descRes = R.string.next_inspection_day_left;
                colorRes = R.color.default_text_color;
                inspectionInterval = (calendar.getTimeInMillis() - today.getTimeInMillis()) / DAY_IN_MILLIS;
            } else {
                descRes = R.string.next_inspection_day_over;
                colorRes = R.color.red;
                inspectionInterval = (today.getTimeInMillis() - calendar.getTimeInMillis()) / DAY_IN_MILLIS;
            }
            view.showInspectionDays(descRes, String.valueOf(inspectionInterval), colorRes);

        }

        if (!TextUtils.isEmpty(carSubInfoRsp.getAutoInsurance().getInsuranceEndDate())) {
            // Insurance uses the end date directly, with no interval added.
            calendar.setTimeInMillis(DateUtils.dateToMillis(carSubInfoRsp.getAutoInsurance().getInsuranceEndDate(), "yyyy-MM-dd"));
            //商业保险剩余天数
            int insuranceDescRes;
            int insuranceColorRes;
            long insuranceInterval;
            if (calendar.getTimeInMillis() >= today.getTimeInMillis()) {
                insuranceDescRes = R.string.next_insurance_day_left;
                insuranceColorRes = R.color.default_text_color;
                insuranceInterval = (calendar.getTimeInMillis() - today.getTimeInMillis()) / DAY_IN_MILLIS;
            } else {
                insuranceDescRes = R.string.next_insurance_day_over;
                insuranceColorRes = R.color.red;
                insuranceInterval = (today.getTimeInMillis() - calendar.getTimeInMillis()) / DAY_IN_MILLIS;
            }
            view.showInsuranceDays(insuranceDescRes, String.valueOf(insuranceInterval), insuranceColorRes);
        }

    }
}
