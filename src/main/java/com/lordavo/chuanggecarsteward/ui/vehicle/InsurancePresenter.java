/*
 * Loads and saves the car's insurance period, reformatting the stored dates for display. Requests
 * are tagged with http_key, and onSuccess uses that tag to pick the branch. Only the load response
 * is turned into a view update.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.CarSubInfoRsp;
import com.lordavo.chuanggecarsteward.util.DateUtils;

import java.util.HashMap;
import java.util.Map;

public class InsurancePresenter extends BasePresenter implements ResponseCallback, InsuranceContract {
    private InsuranceView mView;

    public InsurancePresenter(InsuranceView view) {
        this.mView = view;
    }

    @Override
    public void loadInsurance() {
        Map<String, String> httpKeys = new HashMap<>();
        // The tag must match the case label in onSuccess for the response to reach the view.
        httpKeys.put("http_key", "get_insurance");
        apiClient.getCarSubInfo(httpKeys, this);
    }

    @Override
    public void saveInsurance(String beginDate, String endDate) {
        Map<String, String> httpKeys = new HashMap<>();
        // No case in onSuccess matches this tag, so a successful save triggers no view call.
        httpKeys.put("http_key", "set_insurance");
        apiClient.setInsurance(beginDate, endDate, httpKeys, this);
    }

    @Override
    public void onSuccess(Map httpKeys, Object responseBody) {
        String key = (String) httpKeys.get("http_key");
        switch (key) {
            case "get_insurance":
                CarSubInfoRsp body = (CarSubInfoRsp) responseBody;
                // Starts with the raw server values, so when either date is missing both are shown
                // as received, without reformatting.
                String insuranceBeginDate = body.getAutoInsurance().getInsuranceBeginDate();
                String insuranceEndDate = body.getAutoInsurance().getInsuranceEndDate();
                // Both dates must be non-empty before either is converted, so the two strings
                // always share one format.
                if (!TextUtils.isEmpty(body.getAutoInsurance().getInsuranceBeginDate()) &&
                        !TextUtils.isEmpty(body.getAutoInsurance().getInsuranceEndDate())) {
                    // Converts from the yyyy-MM-dd form received from the server to the display
                    // pattern given here.
                    insuranceBeginDate = DateUtils.convert("yyyy-MM-dd",
                            "yyyy\u5e74MM\u6708dd\u65e5",
                            body.getAutoInsurance().getInsuranceBeginDate());
                    insuranceEndDate = DateUtils.convert("yyyy-MM-dd",
                            "yyyy\u5e74MM\u6708dd\u65e5",
                            body.getAutoInsurance().getInsuranceEndDate());
                }
                mView.showInsurance(insuranceBeginDate, insuranceEndDate);
                break;
        }
    }

    @Override
    public void onFail(Map httpKeys, ApiException e) {
        // Uses the exception message when the server error text is null or empty.
        String msg = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        mView.showError(msg);
    }
}
