/*
 * Builds the option lists for the timing and condition pickers and passes them to the view as
 * ConditionTimingRecycle items. The builders are static and return Object, so the show methods
 * cast back to a list before calling showList.
 */
package app.device.control;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.device.control.base.BasePresenter;
import app.device.view.ConditionTimingView;

import net.valvitec.mesh.entity.ConditionTimingRecycle;

/** 时间和条件的逻辑实现 */
public class ConditionTimingPresenter extends BasePresenter {
    public ConditionTimingView view;

    public ConditionTimingPresenter(Context context, ConditionTimingView view) {
        this.view = view;
    }

    /**
     * 生成 1 到 31 的选项
     *
     * @return 选项列表
     */
    public static Object buildMonthDays() {
        List<ConditionTimingRecycle> days = new ArrayList<>();
        // The bound of 32 is exclusive, giving 31 items, 1 through 31.
        for (int i = 1; i < 32; i++) {
            days.add(new ConditionTimingRecycle(i));
        }
        return days;
    }

    /**
     * 生成 -1 到 -6 及 0 的选项
     *
     * @return 选项列表
     */
    public static Object buildTimingOptions() {
        List<ConditionTimingRecycle> options = new ArrayList<>();
        // The order is fixed: -1 down to -6, with 0 appended last, seven items in all.
        options.add(new ConditionTimingRecycle(-1));
        options.add(new ConditionTimingRecycle(-2));
        options.add(new ConditionTimingRecycle(-3));
        options.add(new ConditionTimingRecycle(-4));
        options.add(new ConditionTimingRecycle(-5));
        options.add(new ConditionTimingRecycle(-6));
        options.add(new ConditionTimingRecycle(0));
        return options;
    }

    public void showMonthDays(Object monthDays) {
        // The argument must be a List, such as the one buildMonthDays returns, or the cast throws.
        view.showList((List<ConditionTimingRecycle>) monthDays);
    }

    public void showTimingOptions(Object timingOptions) {
        view.showList((List<ConditionTimingRecycle>) timingOptions);
    }
}
