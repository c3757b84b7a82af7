package com.lordavo.chuanggecarsteward.util;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import com.lordavo.chuanggecarsteward.R;

/**
 * 窗口设置：没有公共标题栏的页面（启动、登录、主界面）把状态栏设为标题栏颜色
 */
public class ActivityHelper {

    public static void setupWindow(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.title_bar));
    }
}
