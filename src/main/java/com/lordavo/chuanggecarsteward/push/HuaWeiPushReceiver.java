/*
 * Handles Huawei push callbacks. Each new token is uploaded to the server through BasePresenter,
 * with this receiver as the response callback. Each event is parsed for a title and a type, which
 * go to PushClickHandler. Click events also dismiss the shown notification by its id before the
 * parent handler runs. Upload results and push state changes are only logged.
 */
package com.lordavo.chuanggecarsteward.push;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.util.DeviceInfo;
import com.lordavo.chuanggecarsteward.util.Logger;
import com.lordavo.chuanggecarsteward.util.PushClickHandler;
import com.huawei.hms.support.api.push.PushReceiver;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 华为推送的receiver
 */

public class HuaWeiPushReceiver extends PushReceiver implements ResponseCallback {
    private final static String LOG_TAG = "HuaWeiPushReceiver";

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        Logger.debug(LOG_TAG, "onToken = " + token);
        //将推送id上传给服务器
        BasePresenter.getInstance().uploadPushToken(DeviceInfo.getDeviceId(context), 4, token,
                1, null, this);
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        Logger.debug(LOG_TAG,"onEvent.....,notifyId:"+event.name());
        // Only the opened and button-click events cancel a notification; other events skip
        // straight to parsing.
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            int notifyId = extras.getInt("pushNotifyId", 0);
            Logger.debug(LOG_TAG,"收到通知栏消息点击事件,notifyId:"+notifyId);
            // 0 is the default when the "pushNotifyId" extra is absent, so nothing is cancelled in
            // that case.
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
        }
        String msg = extras.getString("pushMsg");
        // The parent handler runs after the cancel and before parsing, so a parse failure below
        // does not stop it.
        super.onEvent(context, event, extras);
        Logger.debug(LOG_TAG, "onEvent = " + event.name() + "..message = " + msg);

        try {
            // Wrapping the raw text as the value of a message key lets a JSON array be read. If
            // msg is a JSON object or null, getJSONArray throws, and the exception is caught
            // below.
            JSONObject jsonObject = new JSONObject("{message:" + msg + "}");
            JSONArray jsonArray = jsonObject.getJSONArray("message");

            // These defaults stay when no element has the key: an empty title and type -1.
            String title = "";
            int type = -1;

            if (jsonArray != null) {
                // Later elements overwrite earlier ones. For example,
                // [{"title":"A"},{"title":"B","type":3}] ends with title "B" and type 3.
                for (int i = 0; i < jsonArray.length(); i++) {
                    Iterator<String> keys = jsonArray.getJSONObject(i).keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Logger.debug(LOG_TAG, "key = " + key);
                        if (key.equals("title")) {
                            title = jsonArray.getJSONObject(i).getString("title");
                        } else if (key.equals("type")) {
                            type = jsonArray.getJSONObject(i).getInt("type");
                        }
                    }
                }
            }

            Logger.debug(LOG_TAG, "title = " + title + "...type = " + type);

            // This call is reached for any event whose message parses, not only click events. It
            // also passes -1 when no "type" key was found.
            PushClickHandler.handleClick(context, title, type);

        } catch (JSONException e) {
            Logger.debug(LOG_TAG, "JSONException = ");
            e.printStackTrace();
        }
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        Logger.debug(LOG_TAG, "pushState = " + pushState);
    }

    @Override
    public void onSuccess(Map params, Object data) {
        Logger.debug(LOG_TAG, "bind onSuccess ...");
    }

    @Override
    public void onFail(Map params, ApiException ex) {
        Logger.error(LOG_TAG, "bind failed ...");
    }
}
