package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import e.v.a.a.a_2;
import e.v.a.a.c_2;

import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDevice;

public class IotDeviceAdapter extends c_2<IotDevice> {
    /**
     * Set once in the constructor. It only affects the colour of row 0.
     */
    public boolean firstItemGreen;



    public IotDeviceAdapter(List<IotDevice> datas,boolean firstItemGreen) {
        super(datas);
        this.firstItemGreen=firstItemGreen;
    }

    @Override
    public View a(a_2 parent, int position, IotDevice data) {

        // Row 0 uses tv_find and shows the name, green if firstItemGreen, red otherwise. Other
        // rows use tv_main and show the device id.
        if (position == 0) {
            TextView device_name = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_find, parent, false);
            device_name.setText(a_5.get(position).getName());
            if (firstItemGreen) {
                device_name.setTextColor(ContextCompat.getColor(device_name.getContext(), R.color.green));
            } else {
                device_name.setTextColor(ContextCompat.getColor(device_name.getContext(), R.color.red));
            }
            return device_name;
        } else {
            TextView device_name = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_main, parent, false);
            device_name.setText(a_5.get(position).getDevId());
            return device_name;
        }

    }
}
