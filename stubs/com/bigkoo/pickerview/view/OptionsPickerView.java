/*
 * Stand-in for PickerView's com.bigkoo.pickerview.view.OptionsPickerView (jcenter only, not served
 * here): up to three linked columns of options (the second column lists the entries for the first
 * column's row, the third those for the first two); confirming tells the listener the chosen
 * indexes, which the next show() starts from.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    /**
     * The columns are Android NumberPickers, whereas PickerView's own options picker scrolls its
     * WheelView widgets.
     */
    private NumberPicker column1, column2, column3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items == null ? Collections.<T>emptyList() : options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    @Override
    protected void addColumns(LinearLayout columns) {
        PickerOptions o = mPickerOptions;
        column1 = addColumn(columns, o.label1);
        column2 = options2Items == null ? null : addColumn(columns, o.label2);
        column3 = options3Items == null ? null : addColumn(columns, o.label3);
        setRows(column1, texts(options1Items), o.option1, o.cyclic1);
        refresh(o.option2, o.option3);
        column1.setOnValueChangedListener((p, oldValue, newValue) -> refresh(0, 0));
        if (column2 != null) {
            column2.setOnValueChangedListener((p, oldValue, newValue) -> refresh(newValue, 0));
        }
    }

    private void refresh(int option2, int option3) {
        int option1 = column1.getValue();
        if (column2 != null) {
            setRows(column2, texts(at(options2Items, option1)), option2, mPickerOptions.cyclic2);
        }
        if (column3 != null) {
            List<List<T>> third = at(options3Items, option1);
            setRows(column3, texts(at(third, column2 == null ? 0 : column2.getValue())), option3, mPickerOptions.cyclic3);
        }
    }

    @Override
    protected void onSubmit(View clickView) {
        PickerOptions o = mPickerOptions;
        o.option1 = column1.getValue();
        o.option2 = column2 == null ? 0 : column2.getValue();
        o.option3 = column3 == null ? 0 : column3.getValue();
        if (o.optionsSelectListener != null) {
            o.optionsSelectListener.onOptionsSelect(o.option1, o.option2, o.option3, clickView);
        }
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        return lists != null && index < lists.size() && lists.get(index) != null ? lists.get(index) : Collections.<E>emptyList();
    }

    private static String[] texts(List<?> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }
}
