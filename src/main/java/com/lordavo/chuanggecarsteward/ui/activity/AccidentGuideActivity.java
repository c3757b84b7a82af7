package com.lordavo.chuanggecarsteward.ui.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.base.BaseActivity;

/**
 * 事故指引页的父类：子类把说明逐项加入 llContent。
 */
public class AccidentGuideActivity extends BaseActivity {

    @BindView(R.id.ll_content)
    LinearLayout llContent;
}
