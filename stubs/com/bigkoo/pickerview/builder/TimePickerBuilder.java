// Stand-in for Android-PickerView's TimePickerBuilder, with the setter names its callers write (a(boolean[]) =
// setType, a/b/c(String) = submit/cancel/title text, c(boolean) = cancelable outside, a(Calendar) = setDate,
// a(Calendar, Calendar) = setRangDate, a(String...) = setLabel, a() = build). The picker is Android's own
// date (and time) dialog, which keeps its own colours, text sizes, labels and wheel style: the int setters and
// a/b/d(boolean) take no part.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    public boolean[] type = {true, true, true, false, false, false};
    public String submitText;
    public String cancelText;
    public String title;
    public boolean cancelableOutside = true;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder a(boolean[] type) {
        return setType(type);
    }

    public TimePickerBuilder a(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public TimePickerBuilder b(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder c(String title) {
        this.title = title;
        return this;
    }

    public TimePickerBuilder c(boolean cancelableOutside) {
        this.cancelableOutside = cancelableOutside;
        return this;
    }

    public TimePickerBuilder a(boolean isDialog) {
        return this;
    }

    public TimePickerBuilder b(boolean cyclic) {
        return this;
    }

    public TimePickerBuilder d(boolean centerLabel) {
        return this;
    }

    public TimePickerBuilder a(int color) {
        return this;
    }

    public TimePickerBuilder b(int color) {
        return this;
    }

    public TimePickerBuilder c(int color) {
        return this;
    }

    public TimePickerBuilder d(int color) {
        return this;
    }

    public TimePickerBuilder e(int color) {
        return this;
    }

    public TimePickerBuilder f(int size) {
        return this;
    }

    public TimePickerBuilder g(int size) {
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder a(Calendar date) {
        return setDate(date);
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder a(Calendar startDate, Calendar endDate) {
        return setRangDate(startDate, endDate);
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    public TimePickerBuilder a(String year, String month, String day, String hours, String mins, String seconds) {
        return setLabel(year, month, day, hours, mins, seconds);
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }

    public TimePickerView a() {
        return build();
    }
}
