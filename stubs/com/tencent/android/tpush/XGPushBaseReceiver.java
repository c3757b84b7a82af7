// Stand-in for Tencent XG's XGPushBaseReceiver: a BroadcastReceiver that hands the push service's intents
// (action com.tencent.android.tpush.action.PUSH_MESSAGE) to the callbacks by the extra "type" (the stand-in's
// own): "register" (error_code, token) -> onRegisterResult; "text" -> onTextMessage; "clicked" (title, content,
// custom_content) -> onNotifactionClickedResult; "showed" -> onNotifactionShowedResult.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (String.valueOf(intent.getStringExtra("type"))) {
            case "register":
                onRegisterResult(context, intent.getIntExtra("error_code", 0),
                        new XGPushRegisterResult(intent.getStringExtra("token")));
                break;
            case "text":
                onTextMessage(context, new XGPushTextMessage());
                break;
            case "clicked":
                onNotifactionClickedResult(context, new XGPushClickedResult(intent.getStringExtra("title"),
                        intent.getStringExtra("content"), intent.getStringExtra("custom_content")));
                break;
            case "showed":
                onNotifactionShowedResult(context, new XGPushShowedResult());
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    /**
     * No intent type in this stub reaches this callback or the two tag callbacks below, whereas
     * the XG receiver calls them with the results of unregister and tag requests.
     */
    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
