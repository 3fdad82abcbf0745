package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import e.v.a.a.a_2;
import e.v.a.a.c_2;

import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Device;

public class DeviceListAdapter extends c_2<Device> {
    public DeviceListAdapter(List<Device> datas) {
        super(datas);
    }

    /**
     * Inflates a new view on every call. The name is read from a_5 at position; data is unused.
     */
    @Override
    public View a(a_2 parent, int position, Device data) {
        TextView device_name = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_main_border, parent, false);
        device_name.setText(a_5.get(position).getName());
        return device_name;
    }
}
