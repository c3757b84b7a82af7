package com.lordavo.chuanggecarsteward.ui.activity;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;

/**
 * 忘记密码：提示联系4S店重置密码
 */
@ValueRange(minValue = R.layout.activity_forget_pwd, maxValue = R.string.forget_password)
public class ForgetPwdActivity extends BaseActivity {
}
