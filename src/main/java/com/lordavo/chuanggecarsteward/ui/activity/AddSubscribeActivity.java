/*
 * Books a service appointment: the user picks a date and minute, enters the service content and a
 * contact phone number, and the screen hands all three to a BookPresenter. Tapping the time field
 * opens a wheel picker whose result is written back into that field as text. On confirm that text
 * is read back, seconds are appended, and the inputs are checked before the presenter is called.
 * Any error reported back shows a toast and closes the screen.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.BookListRsp;
import com.lordavo.chuanggecarsteward.ui.vehicle.BookPresenter;
import com.lordavo.chuanggecarsteward.ui.vehicle.BookContract;
import com.lordavo.chuanggecarsteward.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description: 增加预约服务
 */
@ValueRange(minValue = R.layout.activity_add_subscribe, maxValue = R.string.add_subscribe)
public class AddSubscribeActivity extends BaseActivity implements BookContract.BookView {

    @BindView(R.id.service_time)
    TextView mServiceTime;
    @BindView(R.id.content)
    TextView mServiceContent;

    @BindView(R.id.phone_num)
    TextView mPhoneNumber;

    @Override
    protected BasePresenter createPresenter() {
        return createAddSubscribePresenter();
    }

    /**
     * Protected so a subclass can supply another BookPresenter; onSubmitSubscribe casts mPresenter
     * to BookPresenter, so whatever is returned here must be one.
     */
    protected BookPresenter createAddSubscribePresenter() {
        return new BookPresenter(this);
    }

    @Override
    protected void initData() {
        // The field starts with whatever DateUtils.formatSeconds returns for 1 in this pattern. A
        // picked time replaces it later.
        mServiceTime.setText(DateUtils.formatSeconds(1, "yyyy-MM-dd HH:mm"));
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.service_time)
    public void selectServiceTime() {
        // calendar is the wheel's starting position, the current moment.
        Calendar calendar = Calendar.getInstance();
        Calendar calendarStart = Calendar.getInstance();
        // set(year, month, day) changes only those fields and keeps the current time of day; if
        // the year is Y the range runs from 1 February of Y-5 to 1 February of Y+5.
        calendarStart.set(calendarStart.get(Calendar.YEAR) - 5, Calendar.FEBRUARY, 1);
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.set(calendarEnd.get(Calendar.YEAR) + 5, Calendar.FEBRUARY, 1);
        // The type flags show year, month, day, hour and minute but not seconds, matching the
        // "yyyy-MM-dd HH:mm" text the field holds.
        new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // getTime() is in milliseconds and formatSeconds is given seconds here, so 1,500,000
                // ms becomes 1500.
                mServiceTime.setText(DateUtils.formatSeconds(date.getTime() / 1000L, "yyyy-MM-dd HH:mm"));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setContentTextSize(16)
                .setTitleSize(16)
                .setTitleText(getString(R.string.select_date))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(-12627531)
                .setBgColor(-657931)
                .setDate(calendar)
                .setRangDate(calendarStart, calendarEnd)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .isDialog(false)
                .build()
                .show();
    }

    @OnClick(R.id.confirm_btn)
    public void onSubmitSubscribe() {
        // The field holds minutes only, so a shown time of "08:30" is sent as "08:30:00"; the time
        // itself is not checked for emptiness.
        String serviceTime = mServiceTime.getText().toString() + ":00";
        String content = mServiceContent.getText().toString().trim();
        String phoneNum = mPhoneNumber.getText().toString().trim();
        // The phone is checked before the content, so when both are blank only the contact_empty
        // toast appears.
        if(TextUtils.isEmpty(phoneNum)) {
            showToast(getString(R.string.contact_empty));
            return;
        }
        if(TextUtils.isEmpty(content)) {
            showToast(getString(R.string.subscribe_content_empty));
            return;
        }
        ((BookPresenter) mPresenter).submitSubscribe(content, serviceTime, phoneNum);
    }

    /**
     * Every reported error ends the screen, so the user must reopen it to retry.
     */
    @Override
    public void showError(String message) {
        showToast(message);
        finish();
    }

    /**
     * The list reloaded after an add is shown by SubscribeListActivity when it resumes.
     */
    @Override
    public void showBookList(List<BookListRsp.BookListBean> bookList) {
    }
}
