/*
 * Looks up the humiture activity's six views in a source hierarchy and assigns them to its fields,
 * then clears them again. Each lookup uses findRequiredViewAsType, which fails when an id is
 * missing or the view has the wrong type. unbind sets the same fields to null and works only once.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import net.valvitec.mesh.R;

public class DeviceHumitureActivity_ViewBinding implements Unbinder {
  public DeviceHumitureActivity target;

  public DeviceHumitureActivity_ViewBinding(DeviceHumitureActivity target, View source) {
    this.target = target;

    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_devic_humiture_temperature, "field 'tvTemperature'", TextView.class);
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_devic_humiture_humidity, "field 'tvHumidity'", TextView.class);
    target.llTemperatureChart = Utils.findRequiredViewAsType(source, R.id.ll_device_humiture_temperature_chart_title, "field 'llTemperatureChart'", LinearLayout.class);
    target.lcTemperatureChart = Utils.findRequiredViewAsType(source, R.id.lc_device_humiture_temperature_chart, "field 'lcTemperatureChart'", LineChart.class);
    target.llHumidityChart = Utils.findRequiredViewAsType(source, R.id.ll_device_humiture_humidity_chart_title, "field 'llHumidityChart'", LinearLayout.class);
    target.lcHumidityChart = Utils.findRequiredViewAsType(source, R.id.lc_device_humiture_humidity_chart, "field 'lcHumidityChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    DeviceHumitureActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTemperature = null;
    target.tvHumidity = null;
    target.llTemperatureChart = null;
    target.lcTemperatureChart = null;
    target.llHumidityChart = null;
    target.lcHumidityChart = null;
  }
}
