package com.lordavo.chuanggecarsteward.util;

import android.content.Context;
import android.content.Intent;

/**
 * 点击推送通知：从启动页打开应用，并带上推送的标题和消息类型，
 * 启动页 → 登录 → 主页后进入该类型的报警消息列表
 */
public class PushClickHandler {

    public static void handleClick(Context context, String title, int type) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("is_push", true);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
