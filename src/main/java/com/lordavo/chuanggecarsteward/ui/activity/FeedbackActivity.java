/*
 * Collects a title, a body and a phone number and hands them to FeedbackPresenter2 when the
 * confirm button is tapped. On success the presenter calls showSuccess, which toasts its message
 * and closes the screen.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.ui.vehicle.FeedbackContract2;
import com.lordavo.chuanggecarsteward.ui.vehicle.FeedbackPresenter2;

/**
 * 意见反馈
 */
@ValueRange(minValue = R.layout.activity_feedback, maxValue = R.string.feedback)
public class FeedbackActivity extends BaseActivity implements FeedbackContract2.FeedbackView {
    private EditText mTitle;
    private EditText mContent;
    private EditText mPhone;

    @Override
    protected FeedbackPresenter2 createPresenter() {
        return new FeedbackPresenter2(this);
    }

    @Override
    protected void initViews() {
        mTitle = findViewById(R.id.feedback_title);
        mContent = findViewById(R.id.feedback_content);
        mPhone = findViewById(R.id.phone_num);
    }

    @Override
    protected void initListener() {
        // The three texts are passed exactly as typed, empty fields included; this activity does
        // no checking of its own.
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FeedbackPresenter2) mPresenter).submitFeedback(mTitle.getText().toString(),
                        mContent.getText().toString(), mPhone.getText().toString());
            }
        });
    }

    @Override
    public void showSuccess(String msg) {
        showToast(msg);
        // finish runs after the toast is queued, so the message still appears after the screen has
        // closed.
        finish();
    }
}
