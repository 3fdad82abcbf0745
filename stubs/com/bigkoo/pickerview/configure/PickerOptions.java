/*
 * Stand-in for PickerView's com.bigkoo.pickerview.configure.PickerOptions (jcenter only, not served
 * here): what the builders collect for an options picker or a time picker.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String label1 = "", label2 = "", label3 = "";
    public int option1, option2, option3;
    public boolean cyclic1, cyclic2, cyclic3;

    /** Which of year, month, day, hours, minutes, seconds the time picker shows. */
    public boolean[] type = {true, true, true, false, false, false};
    public boolean cyclic;
    public String label_year = "", label_month = "", label_day = "", label_hours = "", label_minutes = "", label_seconds = "";

    public ViewGroup decorView;
    public Context context;
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";
    public int textColorConfirm = Color.BLUE;
    public int textColorCancel = Color.BLUE;
    public int textColorTitle = Color.BLACK;
    public boolean isDialog;
    public boolean cancelable = true;
    public boolean isCenterLabel = true;

    /** buildType is 1 for an options picker, 2 for a time picker; both read the same fields. */
    public PickerOptions(int buildType) {
    }
}
