/*
 * Picks a search keyword and returns it to the calling activity as the "keyword" extra with
 * RESULT_OK. The keyword comes either from the typed text or from the label of one of the preset
 * place buttons. The back button closes the screen with no result set.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.ui.presenter.AroundSearchPresenter;
import com.lordavo.chuanggecarsteward.ui.view.AroundSearchView;

@ValueRange(minValue = R.layout.activity_around_search, maxValue = R.string.app_name)
public class AroundSearchActivity extends BaseActivity implements AroundSearchView {

    @BindView(R.id.keyword_input)
    EditText mKeywordInput;

    @Override
    protected BasePresenter createPresenter() {
        return createAroundSearchPresenter();
    }

    protected AroundSearchPresenter createAroundSearchPresenter() {
        // The presenter is built without a reference to this view.
        return new AroundSearchPresenter();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back_btn, R.id.search_btn})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.search_btn:
                returnKeyword(mKeywordInput.getText().toString().trim());
                break;
        }
    }

    @OnClick({R.id.poi_parking, R.id.poi_gas, R.id.poi_hotel, R.id.poi_repair})
    public void onPoiClick(TextView textView) {
        // The button's own label becomes the keyword.
        returnKeyword(textView.getText().toString().trim());
    }

    public void onClickKeyword(View view) {
        // The view must be a TextView or the cast throws.
        returnKeyword(((TextView)view).getText().toString().trim());
    }

    private void returnKeyword(String keyword) {
        // A blank or whitespace-only keyword does nothing and the screen stays open.
        if(TextUtils.isEmpty(keyword)) return;
        Intent intent = new Intent();
        intent.putExtra("keyword", keyword);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initListener() {

    }
}
