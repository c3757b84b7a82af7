/*
 * Loads and saves yearly inspection data and turns the stored last-inspection date into display
 * strings for the view. Each request carries an http_key tag in its key map, and onSuccess
 * switches on that tag to decide how to treat the response. On load, the start date defaults to
 * today and is replaced by the last inspection date when one exists. The next due date is derived
 * by adding the cycle in years. The context is held only to read the date-part format resource.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.content.Context;
import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.CarSubInfoRsp;
import com.lordavo.chuanggecarsteward.util.DateUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class InspectionPresenter extends BasePresenter implements ResponseCallback, InspectionContract {
    private Context mContext;
    private InspectionView mView;

    public InspectionPresenter(Context context, InspectionView view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void loadInspection() {
        Map<String, String> httpKeys = new HashMap<>();
        // The tag is echoed back in httpKeys to onSuccess, which matches on this exact string.
        httpKeys.put("http_key", "get_inspection");
        apiClient.getCarSubInfo(httpKeys, this);
    }

    @Override
    public void saveInspection(String date, int cycle) {
        Map<String, String> httpKeys = new HashMap<>();
        // This tag has no matching case in onSuccess, so a successful save produces no view call.
        httpKeys.put("http_key", "set_inspection");
        apiClient.setInspection(date, cycle, httpKeys, this);
    }

    @Override
    public void onSuccess(Map httpKeys, Object responseBody) {
        // Reads back the tag set when the request was made, to route the response to the right
        // branch.
        String key = (String) httpKeys.get("http_key");
        switch (key) {
            case "get_inspection":
                CarSubInfoRsp body = (CarSubInfoRsp) responseBody;
                // Stays empty when no last-inspection date exists, so the view gets an empty
                // reminder in that case.
                String nextInspectionDate = "";
                // Defaults to today when no previous inspection date is known
                Calendar calendar = Calendar.getInstance();
                String beginYear = String.valueOf(calendar.get(Calendar.YEAR));
                // Month from Calendar is zero-based, hence the + 1; month and day are padded
                // through the format string held in resources.
                String beginMonth = String.format(mContext.getString(R.string.default_time_format),
                        calendar.get(Calendar.MONTH) + 1);
                String beginDay = String.format(mContext.getString(R.string.default_time_format),
                        calendar.get(Calendar.DAY_OF_MONTH));
                // Only a non-empty stored date replaces the today defaults and produces a next-due
                // date.
                if (!TextUtils.isEmpty(body.getYearlyInspection().getLastYearlyInspectionDate())) {
                    long time = DateUtils.dateToMillis(body.getYearlyInspection().getLastYearlyInspectionDate(),
                            "yyyy-MM-dd");
                    // The same Calendar object is reused, so the fields read next reflect the
                    // stored date rather than today.
                    calendar.setTimeInMillis(time);
                    beginYear = String.valueOf(calendar.get(Calendar.YEAR));
                    beginMonth = String.format(mContext.getString(R.string.default_time_format),
                            calendar.get(Calendar.MONTH) + 1);
                    beginDay = String.format(mContext.getString(R.string.default_time_format),
                            calendar.get(Calendar.DAY_OF_MONTH));
                    // Adds the cycle in whole years to the last inspection date. For example, with
                    // a cycle of 2, a last date in year Y becomes the same month and day in year Y
                    // + 2.
                    calendar.add(Calendar.YEAR, body.getYearlyInspection().getYearlyInspectionCycle());
                    // The helper is given seconds, hence the division of the Calendar's
                    // milliseconds by 1000.
                    nextInspectionDate = DateUtils.formatSeconds(calendar.getTimeInMillis() / 1000,
                            "yyyy\u5e74MM\u6708dd\u65e5");
                }
                // The begin fields hold either the stored last date or today. The cycle is passed
                // through unchanged from the response.
                mView.showInspection(nextInspectionDate, beginYear, beginMonth, beginDay,
                        body.getYearlyInspection().getYearlyInspectionCycle());
                break;
        }
    }

    @Override
    public void onFail(Map httpKeys, ApiException e) {
        // Any failed request, load or save, is reported the same way, with the exception message
        // used when the server text is empty.
        String msg = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        mView.showError(msg);
    }
}
