/*
 * Builds flow-layout tag views for IoT devices, where the first tag is styled apart from the rest.
 * Position 0 inflates tv_find, shows the item's name and colours it green or red according to
 * firstItemGreen. Every later position inflates tv_main and shows the device id instead.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDevice;

public class IotDeviceAdapter extends TagAdapter<IotDevice> {
    /**
     * Read on every getView call, so a change shows only when the views are rebuilt.
     */
    public boolean firstItemGreen;



    public IotDeviceAdapter(List<IotDevice> datas,boolean firstItemGreen) {
        super(datas);
        this.firstItemGreen=firstItemGreen;
    }

    @Override
    public View getView(FlowLayout parent, int position, IotDevice data) {

        // The data argument is unused; both branches read the item with getItem(position).
        if (position == 0) {
            TextView device_name = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_find, parent, false);
            device_name.setText(getItem(position).getName());
            if (firstItemGreen) {
                device_name.setTextColor(ContextCompat.getColor(device_name.getContext(), R.color.green));
            } else {
                device_name.setTextColor(ContextCompat.getColor(device_name.getContext(), R.color.red));
            }
            return device_name;
        } else {
            TextView device_name = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_main, parent, false);
            // Shows getDevId here, whereas position 0 shows getName.
            device_name.setText(getItem(position).getDevId());
            return device_name;
        }

    }
}
