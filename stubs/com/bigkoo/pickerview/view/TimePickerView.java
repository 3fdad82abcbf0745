/*
 * Stand-in for PickerView's com.bigkoo.pickerview.view.TimePickerView (jcenter only, not served
 * here): one column for each of year, month, day, hours, minutes and seconds the options' type
 * asks for, starting at the current time; confirming tells the listener the chosen date, whose
 * other fields keep the current time.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final NumberPicker[] columns = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected void addColumns(LinearLayout parent) {
        PickerOptions o = mPickerOptions;
        String[] labels = {o.label_year, o.label_month, o.label_day, o.label_hours, o.label_minutes, o.label_seconds};
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            columns[i] = null;
            if (i < o.type.length && o.type[i]) {
                NumberPicker column = addColumn(parent, labels[i]);
                column.setMinValue(MIN[i]);
                column.setMaxValue(MAX[i]);
                column.setValue(now.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
                column.setWrapSelectorWheel(o.cyclic);
                column.setOnValueChangedListener((p, oldValue, newValue) -> fitDays());
                columns[i] = column;
            }
        }
        fitDays();
    }

    /** Limits the day column to the length of the chosen month. */
    private void fitDays() {
        if (columns[2] != null) {
            columns[2].setMaxValue(toCalendar().getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    private Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (columns[i] != null && i != 2) {
                calendar.set(FIELDS[i], columns[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        return calendar;
    }

    @Override
    protected void onSubmit(View clickView) {
        Calendar calendar = toCalendar();
        int day = columns[2] != null ? columns[2].getValue() : Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), clickView);
        }
    }
}
