/*
 * Handles Xiaomi push callbacks. A successful register result posts an upload of the registration
 * id to the main thread, with this receiver as the response callback. A clicked notification's
 * title and numeric type go to PushClickHandler. Pass-through messages, arrivals and other command
 * results are only logged, as are the server's replies in onSuccess and onFail.
 */
package com.lordavo.chuanggecarsteward.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.util.DeviceInfo;
import com.lordavo.chuanggecarsteward.util.Logger;
import com.lordavo.chuanggecarsteward.util.PushClickHandler;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

/**
 * 小米推送的receiver
 */

public class MiMessageReceiver extends PushMessageReceiver implements ResponseCallback {

    private static final String TAG = "MiMessageReceiver";

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Logger.info(TAG, "mi push onReceivePassThroughMessage des = " + message.getDescription());
    }

    /**
     * The extra "type" is a decimal integer string, e.g. "5" gives 5. Without one, the click does
     * no navigation.
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Logger.info(TAG, "mi push onNotificationMessageClicked message = " + message.toString());

        //点击通知栏消息跳转页面
        try {
            // A value such as "abc" throws NumberFormatException, and so does a null value,
            // because Integer.valueOf parses through Integer.parseInt. A missing type and a
            // non-numeric type therefore end the same way.
            int type = Integer.valueOf(message.getExtra().get("type"));
            PushClickHandler.handleClick(context, message.getTitle(), type);
        } catch (NumberFormatException e) {
            // no numeric type: nothing to open
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Logger.info(TAG, "mi push onNotificationMessageArrived message = " + message.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Logger.info(TAG, "mi push onCommandResult command = " + message.getCommand());
    }

    @Override
    public void onReceiveRegisterResult(final Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The first command argument is taken as the registration id. It is null when the argument
        // list is null or empty, and that null is still uploaded on success.
        final String regId = (arguments != null && arguments.size() > 0) ? arguments.get(0) : null;
        // Results of any command other than "register" are ignored here.
        if ("register".equals(command)) {
            // Result code 0 counts as success; any other code is only logged.
            if (message.getResultCode() == 0L) {
                Logger.info(TAG, "mi push register success! regId = " + regId);
                // The upload is queued to run later on the main thread. context and regId are
                // final so that the anonymous Runnable can capture them.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        //将推送id上传给服务器
                        BasePresenter.getInstance().uploadPushToken(DeviceInfo.getDeviceId(context), 3, regId,
                                1, null, MiMessageReceiver.this);
                    }
                });
            } else {
                Logger.error(TAG, "mi push register failed! error = " + message.getResultCode());
            }
        }
    }

    @Override
    public void onSuccess(Map params, Object data) {
        Logger.info(TAG, "update mi push token success!");
    }

    @Override
    public void onFail(Map params, ApiException ex) {
        Logger.error(TAG, "update mi push token failed!");
    }
}
