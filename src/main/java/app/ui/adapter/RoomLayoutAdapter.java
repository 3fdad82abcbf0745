/*
 * Tag adapter that shows each room layout's name as a grey tag in a flow layout.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.RoomLayout;

public class RoomLayoutAdapter extends TagAdapter<RoomLayout> {
    public RoomLayoutAdapter(List<RoomLayout> datas) {
        super(datas);
    }

    /**
     * Every row is a new tv_grey view showing the name from getItem(position). data is unused.
     */
    @Override
    public View getView(FlowLayout parent, int position, RoomLayout data) {
        // With attachToRoot false, the parent's layout params are applied but the view is not
        // added, which is left to the FlowLayout.
        TextView device_name = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_grey, parent, false);

        device_name.setText(getItem(position).getName());
        return device_name;
    }
}
