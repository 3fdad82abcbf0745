/*
 * Stand-in for PickerView's com.bigkoo.pickerview.view.BasePickerView (jcenter only, not served
 * here): shows the picker's columns as NumberPickers in a dialog with the title, a confirm and a
 * cancel button. It is always a dialog; isDialog, setDecorView and isCenterLabel are kept in the
 * options only.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    private AlertDialog dialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        PickerOptions o = mPickerOptions;
        LinearLayout columns = new LinearLayout(o.context);
        columns.setGravity(Gravity.CENTER);
        addColumns(columns);
        TextView title = new TextView(o.context);
        title.setText(o.textContentTitle);
        title.setTextColor(o.textColorTitle);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 0);
        dialog = new AlertDialog.Builder(o.context)
                .setCustomTitle(title)
                .setView(columns)
                .setPositiveButton(o.textContentConfirm, (d, which) -> onSubmit(((AlertDialog) d).getButton(which)))
                .setNegativeButton(o.textContentCancel, null)
                .create();
        dialog.setCanceledOnTouchOutside(o.cancelable);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(o.textColorConfirm);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(o.textColorCancel);
    }

    /** Adds this picker's columns, made with addColumn. */
    protected abstract void addColumns(LinearLayout columns);

    /** The confirm button was pressed; clickView is that button. */
    protected abstract void onSubmit(View clickView);

    protected NumberPicker addColumn(LinearLayout columns, String label) {
        NumberPicker picker = new NumberPicker(columns.getContext());
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        columns.addView(picker);
        if (!TextUtils.isEmpty(label)) {
            TextView labelView = new TextView(columns.getContext());
            labelView.setText(label);
            columns.addView(labelView);
        }
        return picker;
    }

    /** Shows texts (one empty row when there are none) and selects the row at value. */
    protected static void setRows(NumberPicker picker, String[] texts, int value, boolean cyclic) {
        if (texts.length == 0) {
            texts = new String[]{""};
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.max(0, Math.min(value, texts.length - 1)));
        picker.setWrapSelectorWheel(cyclic);
    }
}
