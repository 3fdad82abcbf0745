/*
 * Renders each device-pin link as a freshly inflated tv_link tag whose label has the form
 * "deviceName-pinName". When both parts are present they become the text. Otherwise the text is
 * cleared and the label moves into the hint.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDeviceLink;

public class IotDeviceLinkAdapter extends TagAdapter<IotDeviceLink> {
    public IotDeviceLinkAdapter(List<IotDeviceLink> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, IotDeviceLink data) {
        TextView device_name = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_link, parent, false);

        // If either part is empty, each empty part is replaced by its hint. For example, name
        // "Lamp" with an empty pin name and pin hint "Pin" gives the hint "Lamp-Pin".
        if (TextUtils.isEmpty(getItem(position).getIotDeviceName())||TextUtils.isEmpty(getItem(position).getIotDevicePinName())) {
            device_name.setText("");
            device_name.setHint((TextUtils.isEmpty(getItem(position).getIotDeviceName()) ?getItem(position).getIotDeviceNameHint(): getItem(position).getIotDeviceName())+"-"+(TextUtils.isEmpty(getItem(position).getIotDevicePinName()) ?getItem(position).getIotDevicePinNameHint(): getItem(position).getIotDevicePinName()));
        }else{
            device_name.setText(getItem(position).getIotDeviceName()+"-"+getItem(position).getIotDevicePinName());
            // Text and hint are both set in each branch, so only one of them is ever non-empty.
            device_name.setHint("");
        }
        return device_name;
    }
}
