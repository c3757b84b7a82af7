// Stand-in for Android-PickerView's TimePickerView: show() opens Android's DatePickerDialog (from the
// builder's date, within its range) when the type has year/month/day, then a TimePickerDialog when it has
// hour/minute; the confirmed date goes to the builder's OnTimeSelectListener (seconds 0 unless the type has them).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder builder;
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        if (builder.date != null) {
            selected.setTimeInMillis(builder.date.getTimeInMillis());
        }
        // With type[5] set, the seconds of the start date are kept, but neither dialog offers
        // them, unlike the library's picker, which shows a seconds wheel.
        if (!builder.type[5]) {
            selected.set(Calendar.SECOND, 0);
            selected.set(Calendar.MILLISECOND, 0);
        }
    }

    public void show() {
        // Any of year, month or day opens the full date dialog, whereas the library shows only the
        // wheels the type asks for.
        if (builder.type[0] || builder.type[1] || builder.type[2]) {
            DatePickerDialog dialog = new DatePickerDialog(builder.context, (picker, year, month, day) -> {
                selected.set(year, month, day);
                if (builder.type[3] || builder.type[4]) {
                    showTime();
                } else {
                    builder.listener.onTimeSelect(selected.getTime(), picker);
                }
            }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
            if (builder.startDate != null) {
                dialog.getDatePicker().setMinDate(builder.startDate.getTimeInMillis());
            }
            if (builder.endDate != null) {
                dialog.getDatePicker().setMaxDate(builder.endDate.getTimeInMillis());
            }
            show(dialog, dialog);
        } else {
            showTime();
        }
    }

    private void showTime() {
        TimePickerDialog dialog = new TimePickerDialog(builder.context, (picker, hour, minute) -> {
            selected.set(Calendar.HOUR_OF_DAY, hour);
            selected.set(Calendar.MINUTE, minute);
            builder.listener.onTimeSelect(selected.getTime(), picker);
        }, selected.get(Calendar.HOUR_OF_DAY), selected.get(Calendar.MINUTE), true);
        show(dialog, dialog);
    }

    private void show(AlertDialog dialog, DialogInterface.OnClickListener buttons) {
        if (builder.title != null) {
            dialog.setTitle(builder.title);
        }
        if (builder.submitText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, builder.submitText, buttons);
        }
        if (builder.cancelText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, builder.cancelText, buttons);
        }
        dialog.setCanceledOnTouchOutside(builder.cancelableOutside);
        dialog.show();
    }
}
