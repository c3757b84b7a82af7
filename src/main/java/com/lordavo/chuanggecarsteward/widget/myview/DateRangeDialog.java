package com.lordavo.chuanggecarsteward.widget.myview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import com.lordavo.chuanggecarsteward.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 选择起止日期：两个日期选择器，确定时回传 yyyy-MM-dd 格式的开始和结束日期，取消（按钮或返回键）时回调取消。
 */
public class DateRangeDialog extends Dialog {

    public interface DateRangeListener {
        void onDateRangeSelected(String start, String end);

        void onDateRangeCancelled();
    }

    private final DatePicker startPicker;
    private final DatePicker endPicker;

    /**
     * spanDays: the end date starts that many days after the start date (today).
     */
    public DateRangeDialog(Context context, final DateRangeListener listener, int spanDays) {
        super(context);
        setContentView(R.layout.dialog_date_range);
        setTitle(R.string.select_date);
        startPicker = findViewById(R.id.start_picker);
        endPicker = findViewById(R.id.end_picker);

        Calendar calendar = Calendar.getInstance();
        startPicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        calendar.add(Calendar.DAY_OF_MONTH, spanDays);
        endPicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onDateRangeCancelled();
            }
        });
        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onDateRangeSelected(format(startPicker), format(endPicker));
            }
        });
    }

    private static String format(DatePicker picker) {
        return String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }
}
