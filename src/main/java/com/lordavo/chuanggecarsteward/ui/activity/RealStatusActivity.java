package com.lordavo.chuanggecarsteward.ui.activity;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;

/**
 * 实时车况：布局中的 DashBoardFragment 显示仪表盘
 */
@ValueRange(minValue = R.layout.activity_real_status, maxValue = R.string.real_dash_board)
public class RealStatusActivity extends BaseActivity {
}
