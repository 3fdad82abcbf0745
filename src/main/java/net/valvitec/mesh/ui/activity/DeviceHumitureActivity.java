package net.valvitec.mesh.ui.activity;

import android.animation.ObjectAnimator;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;

import e.h.a.a.a.b_2;
import e.h.a.a.d.h_2;
import e.h.a.a.e.f_2;
import e.h.a.a.e.i_2;

import java.util.ArrayList;
import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.entity.Humiture;
import app.device.control.DeviceHumiturePresenter;
import app.device.control.DeviceHumitureSubscriber;
import app.device.control.HumitureListObserver;
import app.device.view.DeviceHumitureView;
import app.http.RetrofitClient;
import app.util2.DecimalMath;
import app.util2.GlideImageEngine;
import net.valvitec.mesh.web.api.DeviceApi;

/**
 * Detail screen for a temperature/humidity device. It shows the current readings as text and two
 * history charts. Each chart and its title are made visible only when a non-empty history list
 * arrives.
 */
public class DeviceHumitureActivity extends DeviceBaseActivity implements DeviceHumitureView {
    @BindView(R.id.tv_devic_humiture_temperature)
    public TextView tvTemperature;
    @BindView(R.id.tv_devic_humiture_humidity)
    public TextView tvHumidity;
    @BindView(R.id.ll_device_humiture_temperature_chart_title)
    public LinearLayout llTemperatureChart;
    @BindView(R.id.lc_device_humiture_temperature_chart)
    public LineChart lcTemperatureChart;
    @BindView(R.id.ll_device_humiture_humidity_chart_title)
    public LinearLayout llHumidityChart;
    @BindView(R.id.lc_device_humiture_humidity_chart)
    public LineChart lcHumidityChart;

    public DeviceHumiturePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_humiture;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.iv_setting).setVisibility(View.GONE);

        // The presenter must exist before onResume, which reads its view to build both history
        // requests, and before onDestroy, which disposes its disposables.
        presenter = new DeviceHumiturePresenter(this);

        // device comes from the base class and may be null, in which case showDevice draws
        // nothing.
        showDevice(device);
        // Both charts are styled once here. setChartData later only swaps data and relies on this
        // setup.
        configureChart(true);
        configureChart(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.disposables.dispose();
    }

    @Override
    public void onResume() {
        // Both histories are requested again on every resume, so returning to the screen refreshes
        // the charts. The two requests differ only in the type string and in the subscriber that
        // receives the result.
        super.onResume();
        // temperature history
        RetrofitClient.getRetrofit().create(DeviceApi.class)
                .humiture(String.valueOf(presenter.view.getHotelId()), presenter.view.getDeviceId(),
                        presenter.view.getDevId(), "dtemp", 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HumitureListObserver(presenter, presenter, presenter.view));
        // humidity history
        RetrofitClient.getRetrofit().create(DeviceApi.class)
                .humiture(String.valueOf(presenter.view.getHotelId()), presenter.view.getDeviceId(),
                        presenter.view.getDevId(), "dhumiity", 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DeviceHumitureSubscriber(presenter, presenter, presenter.view));
    }

    @Override
    public void showTemperature(List<Humiture> humitureTemperature) {
        // A missing or empty history returns early. The chart and its title keep their current
        // visibility and any data already drawn.
        if (humitureTemperature == null || humitureTemperature.isEmpty()) {
            return;
        }
        llTemperatureChart.setVisibility(View.VISIBLE);
        lcTemperatureChart.setVisibility(View.VISIBLE);
        setChartData(true, humitureTemperature);
    }

    @Override
    public void showHumidity(List<Humiture> humitureHumdity) {
        if (humitureHumdity == null || humitureHumdity.isEmpty()) {
            return;
        }
        llHumidityChart.setVisibility(View.VISIBLE);
        lcHumidityChart.setVisibility(View.VISIBLE);
        setChartData(false, humitureHumdity);
    }

    @Override
    public void showDevice(Device v) {
        if (v == null) {
            return;
        }
        // The highlight image is used only when the device is online and has a highlight URL.
        // Otherwise the plain icon is loaded.
        if (v.isOnline() && !TextUtils.isEmpty(v.getHighlightUrl())) {
            GlideImageEngine.getInstance().loadImage(this, v.getHighlightUrl(), deviceImage);
        } else {
            GlideImageEngine.getInstance().loadImage(this, v.getIconUrl(), deviceImage);
        }

        // Without a status, both text views keep their previous text.
        if (v.getDeviceStatus() != null) {
            // The cast applies to the reading before concatenation, so decimals are cut off, not
            // rounded. For example, 23.7 shows as "23" and -0.5 shows as "0".
            tvTemperature.setText(String.valueOf((int) v.getDeviceStatus().getDtemp() + " \u2103"));
            tvHumidity.setText(String.valueOf((int) v.getDeviceStatus().getDhumiity() + " %"));
        }
    }

    /**
     * Applies the shared look to one chart, picked by isTemperature. Zoom works only along x, with
     * no pinch or double-tap zoom, and dragging stays on.
     */
    public final void configureChart(boolean isTemperature) {
        LineChart lineChart = isTemperature ? lcTemperatureChart : lcHumidityChart;

        e.h.a.a.d.c_2 description = new e.h.a.a.d.c_2();
        description.g = getString(R.string.time);
        lineChart.setDescription(description);
        lineChart.getDescription().a = true;
        lineChart.setPinchZoom(false);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setDragEnabled(true);
        lineChart.setDrawGridBackground(false);

        // x axis: fields of the shrunk chart library are written directly
        h_2 xAxis = lineChart.getXAxis();
        xAxis.t = false;
        xAxis.q = 1.0F;
        xAxis.r = true;
        xAxis.p = 8;
        xAxis.s = false;
        xAxis.E = true;
        xAxis.H = 0.0F;
        xAxis.I = Math.abs(xAxis.G - 0.0F);
        xAxis.y = new DashPathEffect(new float[]{10, 10}, 0);
        xAxis.P = h_2.a_2.BOTTOM;

        e.h.a.a.d.a_2 leftYAxis = lineChart.getAxisLeft();
        // The temperature chart gets a different left-axis formatter than the humidity chart.
        leftYAxis.g = isTemperature ? new e.h.a.a.f.c_2(1) : new e.h.a.a.f.e_2();
        leftYAxis.y = new DashPathEffect(new float[]{10, 10}, 0);

        e.h.a.a.d.a_2 rightYAxis = lineChart.getAxisRight();
        rightYAxis.a = false;

        e.h.a.a.d.e_2 legend = lineChart.getLegend();
        legend.j = e.h.a.a.d.e_2.e_3.BOTTOM;
        legend.i = e.h.a.a.d.e_2.c_2.RIGHT;
        legend.k = e.h.a.a.d.e_2.d_2.HORIZONTAL;
        legend.l = false;
        legend.o = 8.0F;
        legend.t = 4.0F;
        legend.r = 6.0F;

        // animates the chart's phaseY from 0 to 1 over one second
        e.h.a.a.a.a_2 chartAnimator = lineChart.D;
        b_2.d_2 easing = b_2.a;
        // ObjectAnimator finds "phaseY" by name at runtime. Renaming or removing the matching
        // setter breaks the animation without a compile error.
        ObjectAnimator animator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0.0F, 1.0F);
        animator.setInterpolator(easing);
        animator.setDuration(1000);
        animator.addUpdateListener(chartAnimator.a);
        // The animation starts during onCreate, before any data has been set.
        animator.start();
    }

    /**
     * Plots the samples as one line, plus a flat second line at their mean. The x values are
     * sample indices 0..n-1, not times.
     */
    public final void setChartData(boolean isTemperature, List<Humiture> humiture) {
        if (humiture == null) {
            return;
        }
        LineChart lineChart = isTemperature ? lcTemperatureChart : lcHumidityChart;

        // measured values
        ArrayList<e.h.a.a.e.h_2> leftValueSet = new ArrayList<>();
        // average line
        ArrayList<e.h.a.a.e.h_2> rightValueSet = new ArrayList<>();

        // Worked example: values 20, 22 and 27 sum to 69, giving a mean of 23. The second series
        // is then three points, all at y=23.
        double totalValues = 0;
        double v2 = 0;
        for (int i = 0; i < humiture.size(); i++) {
            leftValueSet.add(new e.h.a.a.e.h_2(Float.valueOf(i).floatValue(), Double.valueOf(humiture.get(i).getValue()).floatValue()));
            totalValues = DecimalMath.add2(totalValues, humiture.get(i).getValue());
            e.r.a.e_2.b("totalValues2-" + totalValues);
        }

        // Guards the division. With an empty list the mean stays 0 and both series stay empty.
        if (humiture.size() > 0) {
            v2 = DecimalMath.divide2(totalValues, humiture.size());
        }
        e.r.a.e_2.b("humitures.size()--" + humiture.size());
        e.r.a.e_2.b("v2--" + v2);
        for (int i = 0; i < humiture.size(); i++) {
            rightValueSet.add(new e.h.a.a.e.h_2(Float.valueOf(i).floatValue(), Double.valueOf(v2).floatValue()));
        }

        // x axis labels show the time of each sample
        lineChart.getXAxis().g = new e.h.a.a.f.d_2() {
            @Override
            public String a(float value, e.h.a.a.d.a_2 axis) {
                // intValue truncates, so an x of 2.9 labels sample 2.
                int index = Float.valueOf(value).intValue();
                if (index >= 0 && index < humiture.size()) {
                    return humiture.get(index).getTime() == null ? getString(R.string.unknown) : humiture.get(index).getTime();
                } else {
                    return getString(R.string.unknown);
                }
            }
        };

        // When the chart already holds at least two sets, only their entries are replaced, and the
        // styling applied on first load is kept. Index 0 must be the measurements and index 1 the
        // mean.
        if (lineChart.getData() != null &&
                ((i_2) lineChart.getData()).b() >= 2) {
            e.h.a.a.e.j_2 set1 = (e.h.a.a.e.j_2) ((i_2) lineChart.getData()).a(0);
            set1.r = leftValueSet;
            set1.q();
            e.h.a.a.e.j_2 set2 = (e.h.a.a.e.j_2) ((i_2) lineChart.getData()).a(1);
            set2.r = rightValueSet;
            set2.q();

            ((i_2) lineChart.getData()).a();
            lineChart.f();
        } else {
            // First load. The order the two sets are passed to the data object fixes the indexes 0
            // and 1 that the branch above reuses.
            e.h.a.a.e.j_2 leftDataSet = new e.h.a.a.e.j_2(leftValueSet, isTemperature ? "\u6e29\u5ea6" : "\u6e7f\u5ea6");
            leftDataSet.G = e.h.a.a.e.j_2.a_2.HORIZONTAL_BEZIER;
            leftDataSet.F = true;
            leftDataSet.O = false;
            leftDataSet.c(1.8F);
            leftDataSet.d(4.0F);
            // The measured line is app_main on the temperature chart and green on the humidity
            // chart. The mean line is red on both.
            leftDataSet.g(ContextCompat.getColor(this, isTemperature ? R.color.app_main : R.color.green));
            leftDataSet.f(ContextCompat.getColor(this, isTemperature ? R.color.app_main : R.color.green));
            leftDataSet.B = ContextCompat.getColor(this, isTemperature ? R.color.app_main : R.color.green);
            leftDataSet.C = null;

            e.h.a.a.e.j_2 rightDataSet = new e.h.a.a.e.j_2(rightValueSet, "\u5e73\u5747\u503c");
            rightDataSet.G = e.h.a.a.e.j_2.a_2.HORIZONTAL_BEZIER;
            rightDataSet.F = false;
            rightDataSet.O = false;
            rightDataSet.c(1.0F);
            rightDataSet.d(4.0F);
            rightDataSet.g(ContextCompat.getColor(this, R.color.red));
            rightDataSet.f(ContextCompat.getColor(this, R.color.red));
            rightDataSet.B = ContextCompat.getColor(this, R.color.red);
            rightDataSet.C = null;

            f_2 lineData = new i_2(leftDataSet, rightDataSet);

            for (Object set : lineData.i) {
                ((e.h.a.a.h.b.d_2) set).a(9.0F);
            }

            for (Object set : lineData.i) {
                ((e.h.a.a.h.b.d_2) set).a(false);
            }

            lineChart.setData(lineData);
        }
        // Redraws after either branch.
        lineChart.invalidate();
    }

}
