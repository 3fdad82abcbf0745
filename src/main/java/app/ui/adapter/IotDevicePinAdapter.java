package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import e.v.a.a.a_2;
import e.v.a.a.c_2;

import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDeviceLink;

public class IotDevicePinAdapter extends c_2<IotDeviceLink> {
    public IotDevicePinAdapter(List<IotDeviceLink> datas) {
        super(datas);
    }

    /**
     * Shows only the pin name, with no device name or hint fallback. An empty pin name gives a
     * blank row.
     */
    @Override
    public View a(a_2 parent, int position, IotDeviceLink data) {
        TextView device_name = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_main, parent, false);
        device_name.setText(a_5.get(position).getIotDevicePinName());
        return device_name;
    }
}
