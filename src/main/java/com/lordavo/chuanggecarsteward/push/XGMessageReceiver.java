/*
 * Handles Tencent XG push callbacks. A successful registration uploads the token to the server
 * through BasePresenter, with this receiver as the response callback. A notification click reads
 * the title and type from the custom content and hands them to PushClickHandler. Unregister and
 * tag results are ignored, while text messages, shown notifications and upload replies are only
 * logged.
 */
package com.lordavo.chuanggecarsteward.push;

import android.content.Context;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.util.DeviceInfo;
import com.lordavo.chuanggecarsteward.util.Logger;
import com.lordavo.chuanggecarsteward.util.PushClickHandler;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信鸽推送的receiver
 */

public class XGMessageReceiver extends XGPushBaseReceiver implements ResponseCallback {
    private static final String LOG_TAG = "XGMessageReceiver";

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult xgPushRegisterResult) {

        // Returning early keeps a null context or result from reaching getToken and
        // DeviceInfo.getDeviceId.
        if (context == null || xgPushRegisterResult == null) {
            return;
        }
        // Only errorCode 0 uploads; any other code is logged. The upload passes 6 and 2, where the
        // other receivers pass 1 in the fourth position.
        if (errorCode == 0) {

            String token = xgPushRegisterResult.getToken();
            Logger.info(LOG_TAG, "注册成功...token = " + token);

            //将推送id上传给服务器
            BasePresenter.getInstance().uploadPushToken(DeviceInfo.getDeviceId(context), 6, token,
                    2, null, this);

        } else {
            Logger.error(LOG_TAG, "注册失败错误码 = " + errorCode);
        }
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {

    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {

    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        Logger.info(LOG_TAG, "onTextMessage......");
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {

        Logger.info(LOG_TAG, "onNotifactionClickedResult......content = " + xgPushClickedResult.getTitle() +
                "\n" + xgPushClickedResult.getContent() + "\n" + xgPushClickedResult.getCustomContent());

        try {
            // Both keys are required. A missing "title" or "type", or content that is not a JSON
            // object, throws JSONException, and the click does no navigation. For example,
            // {"title":"Offer","type":2} calls handleClick with "Offer" and 2.
            JSONObject jsonObject = new JSONObject(xgPushClickedResult.getCustomContent());
            //跳转页面,传入title和type类型
            PushClickHandler.handleClick(context, jsonObject.getString("title"), jsonObject.getInt("type"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {
        Logger.info(LOG_TAG, "onNotifactionShowedResult......");
    }

    @Override
    public void onSuccess(Map params, Object data) {
        Logger.info(LOG_TAG, "update xg push token success!");
    }

    @Override
    public void onFail(Map params, ApiException ex) {
        Logger.error(LOG_TAG, "update xg push token failed!");
    }
}
