package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import e.v.a.a.a_2;
import e.v.a.a.c_2;

import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.RoomLayout;

public class RoomLayoutAdapter extends c_2<RoomLayout> {
    public RoomLayoutAdapter(List<RoomLayout> datas) {
        super(datas);
    }

    /**
     * Every row is a new tv_grey view showing the name from a_5 at position. data is unused.
     */
    @Override
    public View a(a_2 parent, int position, RoomLayout data) {
        TextView device_name = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_grey, parent, false);

        device_name.setText(a_5.get(position).getName());
        return device_name;
    }
}
