/*
 * Tag adapter that shows each link's pin name in its own tv_main text view.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDeviceLink;

public class IotDevicePinAdapter extends TagAdapter<IotDeviceLink> {
    public IotDevicePinAdapter(List<IotDeviceLink> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, IotDeviceLink data) {
        // A new view is inflated on every call, with no reuse. attachToRoot is false, so the flow
        // layout adds the view itself, and data is ignored in favour of getItem(position).
        TextView device_name = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_main, parent, false);
        device_name.setText(getItem(position).getIotDevicePinName());
        return device_name;
    }
}
