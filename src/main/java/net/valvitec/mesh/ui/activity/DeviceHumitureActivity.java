/*
 * Shows a temperature-and-humidity device: its current readings as text and two line charts of
 * sample history, each drawn with a flat average line. onCreate creates the presenter, fills the
 * readings from the inherited device and configures both charts before any data exists. onResume
 * sends two DeviceApi.humiture requests on an IO thread, and their observers run on the main
 * thread. showTemperature and showHumidity are the view callbacks that take a sample list, reveal
 * the matching chart and hand the samples to setChartData. In configureChart and setChartData,
 * isTemperature true selects the temperature chart and false the humidity chart.
 */
package net.valvitec.mesh.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.orhanobut.logger.Logger;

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

public class DeviceHumitureActivity extends DeviceBaseActivity implements DeviceHumitureView {
    /**
     * The six view fields are assigned by DeviceHumitureActivity_ViewBinding and set back to null
     * by its unbind, so they are only usable while bound.
     */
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

    /**
     * Created in onCreate; its view supplies the ids for the history requests in onResume, and its
     * disposables are disposed in onDestroy.
     */
    public DeviceHumiturePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_humiture;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The settings icon from the shared layout is hidden on this screen.
        findViewById(R.id.iv_setting).setVisibility(View.GONE);

        presenter = new DeviceHumiturePresenter(this);

        // device comes from the base class; showDevice returns at once when it is null, leaving
        // the reading texts as the layout set them.
        showDevice(device);
        // Each chart is configured once here; setChartData later only fills or updates its data.
        configureChart(true);
        configureChart(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's subscriptions when the activity goes away.
        presenter.disposables.dispose();
    }

    @Override
    public void onResume() {
        // Both history requests are sent again on every resume, so the charts are refreshed each
        // time the screen comes back to the front.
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
        // A null or empty list returns before any visibility change, so this call never reveals a
        // chart that has no samples.
        if (humitureTemperature == null || humitureTemperature.isEmpty()) {
            return;
        }
        // The title row and chart are made visible before the data is set, so the chart is shown
        // with its first samples.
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
        // The highlight image is used only when the device is online and has a non-empty highlight
        // URL; every other case falls back to the plain icon.
        if (v.isOnline() && !TextUtils.isEmpty(v.getHighlightUrl())) {
            GlideImageEngine.getInstance().loadImage(this, v.getHighlightUrl(), deviceImage);
        } else {
            GlideImageEngine.getInstance().loadImage(this, v.getIconUrl(), deviceImage);
        }

        if (v.getDeviceStatus() != null) {
            // The int cast truncates toward zero, so a reading of 23.8 is shown as 23; the
            // humidity line below does the same.
            tvTemperature.setText((int) v.getDeviceStatus().getDtemp() + " \u2103");
            tvHumidity.setText((int) v.getDeviceStatus().getDhumiity() + " %");
        }
    }

    /**
     * Sets one chart's interaction, axes and legend. Zoom is allowed on x only, with dragging on
     * and double-tap zoom off. The x axis starts at 0 and steps by whole numbers to match the
     * sample indices setChartData uses. The left axis shows one decimal place for temperature and
     * a percent format for humidity, and the right axis is hidden.
     */
    public final void configureChart(boolean isTemperature) {
        LineChart lineChart = isTemperature ? lcTemperatureChart : lcHumidityChart;

        Description description = new Description();
        description.setText(getString(R.string.time));
        lineChart.setDescription(description);
        lineChart.getDescription().setEnabled(true);
        lineChart.setPinchZoom(false);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setDragEnabled(true);
        lineChart.setDrawGridBackground(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps labels on whole indices, which getAxisLabel maps back to sample
        // times.
        xAxis.setGranularity(1.0F);
        // Asks for about eight labels without forcing that exact count.
        xAxis.setLabelCount(8, false);
        xAxis.setAxisMinimum(0.0F);
        xAxis.enableGridDashedLine(10, 10, 0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftYAxis = lineChart.getAxisLeft();
        // DefaultValueFormatter(1) gives one decimal place, for example 21.5; PercentFormatter
        // adds a percent sign to the humidity values.
        leftYAxis.setValueFormatter(isTemperature ? new DefaultValueFormatter(1) : new PercentFormatter());
        leftYAxis.enableGridDashedLine(10, 10, 0);

        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setEnabled(false);

        Legend legend = lineChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setFormSize(8.0F);
        legend.setFormToTextSpace(4.0F);
        legend.setXEntrySpace(6.0F);

        // animates the chart's phaseY from 0 to 1 over one second
        // The animation starts during onCreate, before any data has been set.
        lineChart.animateY(1000);
    }

    /**
     * Builds two series of the same length from the samples: the measured values at x = 0..n-1 and
     * a flat line at their mean. For values 20, 22 and 24 this gives (0,20), (1,22), (2,24) and a
     * mean line at 22 from x 0 to 2. If the chart already holds at least two data sets, they are
     * updated in place. Otherwise both sets are created, styled and attached.
     */
    public final void setChartData(boolean isTemperature, List<Humiture> humiture) {
        if (humiture == null) {
            return;
        }
        LineChart lineChart = isTemperature ? lcTemperatureChart : lcHumidityChart;

        // measured values
        ArrayList<Entry> leftValueSet = new ArrayList<>();
        // average line
        ArrayList<Entry> rightValueSet = new ArrayList<>();

        // totalValues collects the sum and v2 the mean; v2 stays 0 when the list is empty.
        double totalValues = 0;
        double v2 = 0;
        for (int i = 0; i < humiture.size(); i++) {
            leftValueSet.add(new Entry(Float.valueOf(i).floatValue(), Double.valueOf(humiture.get(i).getValue()).floatValue()));
            totalValues = DecimalMath.add2(totalValues, humiture.get(i).getValue());
            Logger.d("totalValues2-" + totalValues);
        }

        // The size check avoids dividing by zero for an empty list.
        if (humiture.size() > 0) {
            v2 = DecimalMath.divide2(totalValues, humiture.size());
        }
        Logger.d("humitures.size()--" + humiture.size());
        Logger.d("v2--" + v2);
        // The average line uses the same x positions, so it spans exactly the range of the
        // measured line.
        for (int i = 0; i < humiture.size(); i++) {
            rightValueSet.add(new Entry(Float.valueOf(i).floatValue(), Double.valueOf(v2).floatValue()));
        }

        // x axis labels show the time of each sample
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // value is the axis position, and intValue truncates it, so 2.0 maps to sample 2.
                // Positions outside the list and samples without a time get the unknown label. The
                // formatter captures this call's list, so labels always follow the latest samples.
                int index = Float.valueOf(value).intValue();
                if (index >= 0 && index < humiture.size()) {
                    return humiture.get(index).getTime() == null ? getString(R.string.unknown) : humiture.get(index).getTime();
                } else {
                    return getString(R.string.unknown);
                }
            }
        });

        // On reuse, the sets keep the styling from their first creation; both notify calls make
        // the data and the chart recompute their bounds before the redraw.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() >= 2) {
            LineDataSet set1 = lineChart.getData().getDataSetByIndex(0);
            set1.setValues(leftValueSet);
            LineDataSet set2 = lineChart.getData().getDataSetByIndex(1);
            set2.setValues(rightValueSet);

            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // The measured set takes its label from isTemperature and is filled, with the app main
            // color for temperature and green for humidity.
            LineDataSet leftDataSet = new LineDataSet(leftValueSet, isTemperature ? "\u6e29\u5ea6" : "\u6e7f\u5ea6");
            leftDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            leftDataSet.setDrawFilled(true);
            leftDataSet.setDrawCircles(false);
            leftDataSet.setLineWidth(1.8F);
            leftDataSet.setCircleRadius(4.0F);
            leftDataSet.setColor(ContextCompat.getColor(this, isTemperature ? R.color.app_main : R.color.green));
            leftDataSet.setCircleColor(ContextCompat.getColor(this, isTemperature ? R.color.app_main : R.color.green));
            leftDataSet.setFillColor(ContextCompat.getColor(this, isTemperature ? R.color.app_main : R.color.green));

            // The average set is red, thinner and unfilled, so it reads as a reference line over
            // the filled curve.
            LineDataSet rightDataSet = new LineDataSet(rightValueSet, "\u5e73\u5747\u503c");
            rightDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            rightDataSet.setDrawFilled(false);
            rightDataSet.setDrawCircles(false);
            rightDataSet.setLineWidth(1.0F);
            rightDataSet.setCircleRadius(4.0F);
            rightDataSet.setColor(ContextCompat.getColor(this, R.color.red));
            rightDataSet.setCircleColor(ContextCompat.getColor(this, R.color.red));
            rightDataSet.setFillColor(ContextCompat.getColor(this, R.color.red));

            LineData lineData = new LineData(leftDataSet, rightDataSet);

            lineData.setValueTextSize(9.0F);

            // Point values are not drawn on the lines; only the axes carry numbers.
            lineData.setDrawValues(false);

            lineChart.setData(lineData);
        }
        // Both branches end in a redraw.
        lineChart.invalidate();
    }

}
