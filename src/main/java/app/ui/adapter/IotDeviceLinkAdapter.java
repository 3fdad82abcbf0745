package app.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import e.v.a.a.a_2;
import e.v.a.a.c_2;

import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDeviceLink;

public class IotDeviceLinkAdapter extends c_2<IotDeviceLink> {
    public IotDeviceLinkAdapter(List<IotDeviceLink> datas) {
        super(datas);
    }

    @Override
    public View a(a_2 parent, int position, IotDeviceLink data) {
        TextView device_name = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_link, parent, false);

        // If either name is empty, text is cleared and the hint fills each gap from its hint
        // getter. For example, name "Lamp" with no pin name and pin hint "Pin" gives hint
        // "Lamp-Pin".
        if (TextUtils.isEmpty(a_5.get(position).getIotDeviceName())||TextUtils.isEmpty(a_5.get(position).getIotDevicePinName())) {
            device_name.setText("");
            device_name.setHint((TextUtils.isEmpty(a_5.get(position).getIotDeviceName()) ?a_5.get(position).getIotDeviceNameHint(): a_5.get(position).getIotDeviceName())+"-"+(TextUtils.isEmpty(a_5.get(position).getIotDevicePinName()) ?a_5.get(position).getIotDevicePinNameHint(): a_5.get(position).getIotDevicePinName()));
        }else{
            // Both names are set, so the text reads "name-pin" and the hint is cleared.
            device_name.setText(String.valueOf(a_5.get(position).getIotDeviceName()+"-"+a_5.get(position).getIotDevicePinName()));
            device_name.setHint("");
        }
        return device_name;
    }
}
