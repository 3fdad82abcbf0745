package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Device;

public class DeviceListAdapter extends TagAdapter<Device> {
    public DeviceListAdapter(List<Device> datas) {
        super(datas);
    }

    /**
     * Inflates a new view on every call. The name is read from getItem(position); data is unused.
     */
    @Override
    public View getView(FlowLayout parent, int position, Device data) {
        TextView device_name = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_main_border, parent, false);
        device_name.setText(getItem(position).getName());
        return device_name;
    }
}
