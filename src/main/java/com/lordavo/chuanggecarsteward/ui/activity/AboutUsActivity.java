package com.lordavo.chuanggecarsteward.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.bean.AboutInfoRsp;
import com.lordavo.chuanggecarsteward.bean.AppVersionRsp;
import com.lordavo.chuanggecarsteward.ui.vehicle.AboutContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.AboutPresenter;
import com.lordavo.chuanggecarsteward.util.DeviceInfo;

/**
 * 关于我们：简介和电话，用户协议，检查新版本
 */
@ValueRange(minValue = R.layout.activity_about_us, maxValue = R.string.about_us)
public class AboutUsActivity extends BaseActivity implements AboutContract.AboutView {
    private String termsUrl;

    @Override
    protected AboutPresenter createPresenter() {
        return new AboutPresenter(this);
    }

    @Override
    protected void initData() {
        ((AboutPresenter) mPresenter).loadAboutInfo();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.user_terms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("web_title", getString(R.string.user_terms));
                bundle.putString("web_url", termsUrl);
                openActivity(WebViewActivity.class, bundle);
            }
        });
        findViewById(R.id.check_version).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AboutPresenter) mPresenter).checkVersion();
            }
        });
    }

    @Override
    public void showAboutInfo(AboutInfoRsp.AboutInfoBean aboutInfo) {
        ((TextView) findViewById(R.id.about_info)).setText(getString(R.string.about_info_format,
                aboutInfo.getContent(), aboutInfo.getTel()));
        termsUrl = aboutInfo.getLawProtocolUrl();
    }

    @Override
    public void showVersion(AppVersionRsp.VersionBean version) {
        if (version.getVersionCode() > DeviceInfo.getVersionCode(this)) {
            showUpdateDialog(version);
        } else {
            showToast(getString(R.string.is_latest_version));
        }
    }
}
