/*
 * Builds the maintenance settings screen from two chained requests: OBD data for the current
 * mileage, then maintenance info from which the next due mileage and date are computed. The
 * mileage from the first response is kept in a field because the second callback needs it when
 * calling the view. Saving sends the intervals and the last maintenance values to the server.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.CarObdRsp;
import com.lordavo.chuanggecarsteward.bean.CarSubInfoRsp;
import com.lordavo.chuanggecarsteward.util.DateUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class MaintainSetPresenter extends BasePresenter implements ResponseCallback, MaintainSetContract {
    private MaintainSetView view;
    /**
     * Set by the get_obd response before get_maintain is requested, so it is always filled when
     * the maintenance branch runs.
     */
    private String currentMileage;

    public MaintainSetPresenter(MaintainSetView view) {
        this.view = view;
    }

    // 获取车辆OBD信息
    @Override
    public void loadObd(int deviceId) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("http_key", "get_obd");
        apiClient.getCarObd(deviceId, objectMap, this);
    }

    // 保存保养设置
    @Override
    public void saveMaintain(int lastMaintainMileage, int mileageInterval, int monthInterval, String lastMaintainDate) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("http_key", "set_maintain");
        // The argument order differs from this method's own: months first, then mileage interval,
        // then last mileage and date.
        apiClient.setMaintain(monthInterval, mileageInterval, lastMaintainMileage, lastMaintainDate, objectMap, this);
    }

    @Override
    public void onSuccess(Map objectMap, Object response) {
        switch ((String) objectMap.get("http_key")) {
            case "get_obd":
                currentMileage = String.valueOf(((CarObdRsp) response).getCarObd().getCurMileage());

                // 获取车辆保养信息
                Map<String, Object> maintainKeys = new HashMap<>();
                maintainKeys.put("http_key", "get_maintain");
                apiClient.getCarSubInfo(maintainKeys, this);
                break;
            case "get_maintain":

                CarSubInfoRsp carSubInfoRsp = (CarSubInfoRsp) response;

                // The next due mileage is last plus interval, for example 30000 + 5000 = 35000.
                int nextMileage = carSubInfoRsp.getMaintain().getLastMaintainMileage()
                        + carSubInfoRsp.getMaintain().getMileageInterval();
                String nextDateStr = "";
                // With no last date the next date stays blank and the date arithmetic is skipped.
                if (!TextUtils.isEmpty(carSubInfoRsp.getMaintain().getLastMaintainDate())) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(DateUtils.dateToMillis(carSubInfoRsp.getMaintain().getLastMaintainDate(), "yyyy-MM-dd"));
                    // Adds timeInterval months. Calendar clamps the day, so the 31st plus one
                    // month into a 30-day month lands on the 30th.
                    calendar.add(Calendar.MONTH, carSubInfoRsp.getMaintain().getTimeInterval());
                    // Milliseconds are divided by 1000 because formatSeconds is given seconds. The
                    // result is formatted with the Chinese year-month-day pattern.
                    long nextDate = calendar.getTimeInMillis() / 1000;
                    nextDateStr = DateUtils.formatSeconds(nextDate, "yyyy年MM月dd日");
                }
                view.showMaintainInfo(String.valueOf(nextMileage),
                        currentMileage,
                        String.valueOf(carSubInfoRsp.getMaintain().getLastMaintainMileage()),
                        carSubInfoRsp.getMaintain().getMileageInterval(),
                        nextDateStr,
                        carSubInfoRsp.getMaintain().getLastMaintainDate(),
                        carSubInfoRsp.getMaintain().getTimeInterval());
                break;
            case "set_maintain":
                break;
        }
    }

    @Override
    public void onFail(Map objectMap, ApiException exception) {
        // A failure at either step of the chain shows the server message, or the exception message
        // when that is null or empty.
        String errMsg = exception.getErrMsg();
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = exception.getMessage();
        }
        view.showError(errMsg);
    }
}
