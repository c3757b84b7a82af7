/*
 * Handles callbacks from the Baidu push SDK. A successful bind sends the device id and channel id
 * to the server through BasePresenter, passing this receiver as the response callback. A
 * notification click is turned into a type number and handed to PushClickHandler. Pass-through
 * messages, notification arrivals, tag operations and unbinds are only logged, and the server's
 * reply to the upload reaches onSuccess or onFail, which also only log.
 */
package com.lordavo.chuanggecarsteward.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.util.DeviceInfo;
import com.lordavo.chuanggecarsteward.util.Logger;
import com.lordavo.chuanggecarsteward.util.PushClickHandler;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百度推送的receiver,绑定成功后将推送id上传给服务器,点击通知时跳转页面
 */
public class BDPushMessageReceiver extends PushMessageReceiver implements ResponseCallback {
    public static final String LOG_TAG = "BDPushMessageReceiver";

    /**
     * Called by the Baidu SDK after binding. appid, userId and requestId are only logged;
     * channelId is the one that gets uploaded.
     */
    @Override
    public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
        Log.d(LOG_TAG, "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId + " requestId=" + requestId);

        // Only errorCode 0 leads to the upload; any other code is logged above and nothing else
        // happens. The constants 2 and 1 passed with the channel id are fixed here, while the
        // other receivers in this package pass 4, 3 or 6 in the same second position.
        if (errorCode == 0) {
            Log.d(LOG_TAG, "绑定成功");
            //将推送id上传给服务器
            BasePresenter.getInstance().uploadPushToken(DeviceInfo.getDeviceId(context), 2, channelId,
                    1, null, this);
        }
    }

    @Override
    public void onMessage(Context context, String message, String customContentString) {
        Log.d(LOG_TAG, "透传消息 onMessage=\"" + message + "\" customContentString="
                + customContentString);
    }

    @Override
    public void onNotificationArrived(Context context, String title, String description, String customContentString) {
        Log.d(LOG_TAG, "通知到达 onNotificationArrived  title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString);
    }

    /**
     * Only customContentString decides navigation. The title is passed unchanged to
     * PushClickHandler together with the parsed type.
     */
    @Override
    public void onNotificationClicked(Context context, String title, String description, String customContentString) {
        Log.d(LOG_TAG, "通知点击 onNotificationClicked title=\"" + title + "\" description=\"" + description + "\" customContent=" + customContentString);

        // A null or empty custom content string means the click does no navigation.
        if (!TextUtils.isEmpty(customContentString)) {
            try {
                // Text that is not a JSON object throws JSONException, which is caught below, so
                // the click is dropped.
                JSONObject json = new JSONObject(customContentString);
                // isNull is true both for a missing "type" key and for an explicit JSON null, and
                // either case skips navigation.
                if (!json.isNull("type")) {
                    // For custom content {"type":3}, type is 3 and PushClickHandler gets the
                    // notification title with 3. A value that cannot be read as an int throws
                    // JSONException and is caught below.
                    int type = json.getInt("type");
                    PushClickHandler.handleClick(context, title, type);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId) {
        Log.d(LOG_TAG, "onSetTags errorCode=" + errorCode + " successTags="
                + successTags + " failTags=" + failTags + " requestId=" + requestId);
    }

    @Override
    public void onDelTags(Context context, int errorCode, List<String> successTags,
                          List<String> failTags, String requestId) {

        Log.d(LOG_TAG, "onDelTags errorCode=" + errorCode + " successTags="
                + successTags + " failTags=" + failTags + " requestId=" + requestId);
    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {
        Log.d(LOG_TAG, "onListTags errorCode=" + errorCode + " tags=" + tags);
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        Log.d(LOG_TAG, "onUnbind errorCode=" + errorCode + " requestId = " + requestId);

        if (errorCode == 0) {
            Log.d(LOG_TAG, "解绑成功");
        }
    }

    /**
     * Both callbacks answer the token upload started in onBind; they only log and neither retries.
     */
    @Override
    public void onSuccess(Map params, Object data) {
        Logger.debug(LOG_TAG, "bind onSuccess ...");
    }

    @Override
    public void onFail(Map params, ApiException ex) {
        Logger.error(LOG_TAG, "bind failed ...");
    }
}
