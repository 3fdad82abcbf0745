/*
 * Lets the user choose the time of day, the repeat mode and, for a one-off run, a date for a
 * scene's timing condition. onCreate builds three pickers that overlay the root view. The time and
 * date pickers each copy only their own fields into timeCalendar or dateCalendar and refresh the
 * matching label. The repeat picker sets repeatType and swaps the date row for a seven-column grid
 * that showList fills. The binding class reads these public fields when the user saves, so their
 * names and meanings must stay in step with it.
 */
package net.valvitec.mesh.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.device.control.ConditionTimingPresenter;
import app.device.view.ConditionTimingView;

import app.util2.DateFormatter;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.ConditionTiming;
import net.valvitec.mesh.entity.ConditionTimingRecycle;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.ui.adapter.TimingRecycleAdapter;

public class SceneConditionTimingActivity extends BaseActivity implements ConditionTimingView {


    /**
     * Shows the chosen time as HH:mm:ss. The binding class looks it up by this same id, so the two
     * must change together.
     */
    @BindView(R.id.tv_scene_condition_device_name)
    public TextView tvTime;
    @BindView(R.id.tv_scene_condition_timing_repeat)
    public TextView tvRepeat;
    @BindView(R.id.tv_scene_condition_timing_date)
    public TextView tvDate;
    @BindView(R.id.ll_scene_condition_timing_date)
    public View vDate;
    @BindView(R.id.rv_scene_condition_timing_date)
    public RecyclerView rvDate;
    /**
     * Only the hour, minute and second are ever set, by the picker or by the default at the end of
     * onCreate. Save formats only HH:mm:ss, so the date part of this calendar has no effect.
     */
    public Calendar timeCalendar = Calendar.getInstance();
    /**
     * Only the year, month and day are used, and save reads them only when repeatType is 1.
     */
    public Calendar dateCalendar = Calendar.getInstance();
    public ConditionTimingPresenter timingPresenter;
    /**
     * 1 is one-off with a date, 2 is weekly and 3 is monthly, matching the entries added to
     * timings. It starts at 1 so that it agrees with the initial "no repeat" label.
     */
    public int repeatType = 1;
    /**
     * Backs the repeat picker, so the index the picker reports is an index into this list.
     */
    public List<ConditionTiming> timings = new ArrayList<>();
    public TimePickerView timePicker;
    public TimePickerView datePicker;
    public TimingRecycleAdapter recycleAdapter;
    public OptionsPickerView<ConditionTiming> repeatPicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_condition_timing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleResId(R.string.condition_timing);
        timingPresenter = new ConditionTimingPresenter(this, this);
        // time picker: hours, minutes and seconds only
        PickerOptions timeOptions = new PickerOptions(2);
        timeOptions.context = this;
        // Copies only the time fields from the picked Date, so the calendar's date part stays as
        // it was.
        timeOptions.timeSelectListener = (date, v) -> {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date);
            timeCalendar.set(Calendar.HOUR_OF_DAY, calendar1.get(Calendar.HOUR_OF_DAY));
            timeCalendar.set(Calendar.MINUTE, calendar1.get(Calendar.MINUTE));
            timeCalendar.set(Calendar.SECOND, calendar1.get(Calendar.SECOND));
            tvTime.setText(DateFormatter.formatDate(timeCalendar.getTime(),"HH:mm:ss"));
        };
        // The flags follow the library's order of year, month, day, hours, minutes, seconds, so
        // this picker shows only the time wheels.
        timeOptions.type = new boolean[]{false, false, false, true, true, true};
        timeOptions.textContentCancel = getString(R.string.cancel);
        timeOptions.textContentConfirm = getString(R.string.sure);
        timeOptions.textContentTitle = "";
        timeOptions.cancelable = true;
        timeOptions.cyclic = false;
        timeOptions.textColorConfirm = androidx.core.content.ContextCompat.getColor(this, R.color.app_main);
        timeOptions.textColorCancel = androidx.core.content.ContextCompat.getColor(this, R.color.app_main);
        timeOptions.label_year = getString(R.string.year);
        timeOptions.label_month = getString(R.string.month);
        timeOptions.label_day = getString(R.string.date);
        timeOptions.label_hours = getString(R.string.hours);
        timeOptions.label_minutes = getString(R.string.mins);
        timeOptions.label_seconds = getString(R.string.seconds);
        timeOptions.isCenterLabel = false;
        timeOptions.isDialog = false;
        // With isDialog false, the picker is attached inside this root view instead of opening in
        // a separate dialog window.
        timeOptions.decorView = (ViewGroup) findViewById(R.id.v_root);
        timePicker = new TimePickerView(timeOptions);
        // date picker: year, month and day only
        PickerOptions dateOptions = new PickerOptions(2);
        dateOptions.context = this;
        dateOptions.timeSelectListener = (date, v) -> {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date);
            dateCalendar.set(Calendar.YEAR, calendar1.get(Calendar.YEAR));
            dateCalendar.set(Calendar.MONTH, calendar1.get(Calendar.MONTH));
            dateCalendar.set(Calendar.DAY_OF_MONTH, calendar1.get(Calendar.DAY_OF_MONTH));
            tvDate.setText(DateFormatter.formatDate(dateCalendar.getTime(),"yyyy-MM-dd"));
        };
        dateOptions.type = new boolean[]{true, true, true, false, false, false};
        dateOptions.textContentCancel = getString(R.string.cancel);
        dateOptions.textContentConfirm = getString(R.string.sure);
        dateOptions.textContentTitle = "";
        dateOptions.cancelable = true;
        dateOptions.cyclic = false;
        dateOptions.textColorConfirm = androidx.core.content.ContextCompat.getColor(this, R.color.app_main);
        dateOptions.textColorCancel = androidx.core.content.ContextCompat.getColor(this, R.color.app_main);
        dateOptions.label_year = getString(R.string.year);
        dateOptions.label_month = getString(R.string.month);
        dateOptions.label_day = getString(R.string.date);
        dateOptions.label_hours = getString(R.string.hours);
        dateOptions.label_minutes = getString(R.string.mins);
        dateOptions.label_seconds = getString(R.string.seconds);
        dateOptions.isCenterLabel = false;
        dateOptions.isDialog = false;
        dateOptions.decorView = (ViewGroup) findViewById(R.id.v_root);
        datePicker = new TimePickerView(dateOptions);

        // options1 is the chosen index into timings, and an index outside the list is ignored. For
        // example, picking the second entry gives options1 = 1 and repeatType 2. That hides the
        // date row, shows the grid and asks the presenter for the weekly options.
        OnOptionsSelectListener timingSelectListener = (options1, option2, options3, v) -> {
            if (timings != null) {
                if (options1 >= timings.size())
                    return;
                if (options1 < 0)
                    return;
                ConditionTiming obj = timings.get(options1);
                repeatType = obj.getType();
                tvRepeat.setText(obj.getName());
                // There is no default branch, so any other type changes the label but leaves
                // visibility as it was.
                switch (repeatType) {
                    case 1:
                        vDate.setVisibility(View.VISIBLE);
                        rvDate.setVisibility(View.GONE);
                        break;
                    case 2:
                        vDate.setVisibility(View.GONE);
                        rvDate.setVisibility(View.VISIBLE);
                        // execute receives a build step and a display step. The grid items arrive
                        // later through showList.
                        timingPresenter.execute(ConditionTimingPresenter::buildTimingOptions, timingPresenter::showTimingOptions);
                        break;
                    case 3:
                        vDate.setVisibility(View.GONE);
                        rvDate.setVisibility(View.VISIBLE);
                        timingPresenter.execute(ConditionTimingPresenter::buildMonthDays, timingPresenter::showMonthDays);
                        break;
                }
            }
        };
        // Type 1 makes an options picker, unlike the type-2 time pickers above. Only the first of
        // its three columns receives data.
        PickerOptions repeatOptions = new PickerOptions(1);
        repeatOptions.context = this;
        repeatOptions.optionsSelectListener = timingSelectListener;
        repeatOptions.textContentConfirm = getString(R.string.sure);
        repeatOptions.textContentCancel = getString(R.string.cancel);
        repeatOptions.textColorConfirm = androidx.core.content.ContextCompat.getColor(this, R.color.select);
        repeatOptions.textColorCancel = androidx.core.content.ContextCompat.getColor(this, R.color.text_color_hint);
        repeatOptions.label1 = "";
        repeatOptions.label2 = "";
        repeatOptions.label3 = "";
        repeatOptions.isCenterLabel = true;
        repeatOptions.cyclic1 = false;
        repeatOptions.cyclic2 = false;
        repeatOptions.cyclic3 = false;
        repeatOptions.isDialog = false;
        // Preselects index 0, the one-off entry, which matches the initial repeatType of 1.
        repeatOptions.option1 = 0;
        repeatOptions.option2 = 0;
        repeatOptions.option3 = 0;
        repeatOptions.cancelable = true;
        repeatOptions.decorView = (ViewGroup) findViewById(R.id.v_root);
        repeatPicker = new OptionsPickerView<>(repeatOptions);
        recycleAdapter = new TimingRecycleAdapter(this);
        rvDate.setNestedScrollingEnabled(false);
        // Seven columns lay out one week of entries per row.
        rvDate.setLayoutManager(new GridLayoutManager(this, 7));
        rvDate.setAdapter(recycleAdapter);

        // The default time is the start of the next hour. At 14:37:12 the hour becomes 15 and the
        // lower fields are zeroed, giving 15:00:00. At 23:xx, hour 24 rolls over in the lenient
        // calendar to 00:00:00 of the next day.
        timeCalendar.set(Calendar.HOUR_OF_DAY, timeCalendar.get(Calendar.HOUR_OF_DAY) + 1);
        timeCalendar.set(Calendar.MINUTE, 0);
        timeCalendar.set(Calendar.SECOND, 0);
        timeCalendar.set(Calendar.MILLISECOND, 0);
        tvTime.setText(DateFormatter.formatDate(timeCalendar.getTime(), "HH:mm:ss"));
        // The date label starts at today's date, the date at which dateCalendar was created.
        tvDate.setText(DateFormatter.formatDate(dateCalendar.getTime(), "yyyy-MM-dd"));
        tvRepeat.setText(R.string.no_repeat);
        // The order of these additions fixes the picker indexes: index 0 is type 1, index 1 is
        // type 2 and index 2 is type 3.
        timings.add(new ConditionTiming(1, getString(R.string.no_repeat)));
        timings.add(new ConditionTiming(2, getString(R.string.week_recycle)));
        timings.add(new ConditionTiming(3, getString(R.string.month_recycle)));
        // Runs after the list is filled so that the picker shows all three entries. The null
        // arguments leave the second and third columns empty.
        repeatPicker.setPicker(timings, null, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's disposables during teardown, so that work tied to them stops
        // after the activity is gone.
        timingPresenter.disposables.dispose();
    }

    @Override
    public void showList(List<ConditionTimingRecycle> recycles) {
        // Replaces the grid's items. Save later walks recycleAdapter.items and keeps only the
        // selected ones.
        recycleAdapter.setItems(recycles);
    }
}
