// Stand-in for Tencent XG's XGPushBaseReceiver: a BroadcastReceiver that hands the push service's intents
// (action ACTION) to the callbacks by the type of the extra "data": XGPushRegisterResult -> onRegisterResult
// (extra "error_code", default 0), XGPushTextMessage -> onTextMessage, XGPushClickedResult ->
// onNotifactionClickedResult, XGPushShowedResult -> onNotifactionShowedResult.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.tencent.android.tpush.action.PUSH_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object data = intent.getSerializableExtra("data");
        if (data instanceof XGPushRegisterResult) {
            onRegisterResult(context, intent.getIntExtra("error_code", 0), (XGPushRegisterResult) data);
        } else if (data instanceof XGPushTextMessage) {
            onTextMessage(context, (XGPushTextMessage) data);
        } else if (data instanceof XGPushClickedResult) {
            onNotifactionClickedResult(context, (XGPushClickedResult) data);
        } else if (data instanceof XGPushShowedResult) {
            onNotifactionShowedResult(context, (XGPushShowedResult) data);
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
