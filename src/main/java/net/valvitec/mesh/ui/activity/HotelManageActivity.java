/*
 * Lists hotels in a vertical RecyclerView inside a SwipeRefreshLayout and opens HotelEditActivity
 * for a tapped hotel. presenter7 loads the list on every onResume and on each pull to refresh.
 * Results arrive in showHotels, which marks the hotel whose id matches the stored one before
 * handing the list to the adapter. presenter7's disposables are disposed in onDestroy.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.List;

import app.device.control.HotelListLoader;
import app.device.view.HotelManageView;
import app.prefs.UserTokenPrefs;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Hotel;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.ui.adapter.HotelListAdapter;

/**
 * hotel manage page
 */
public class HotelManageActivity extends BaseActivity implements HotelManageView {
    /**
     * Hotel list presenter, used to load hotels
     */
    public HotelListLoader presenter7;
    /**
     * Created in onCreate; its click callback indexes adapter.items, so the position must refer to
     * the list last passed to setItems.
     */
    public HotelListAdapter adapter;

    @BindView(R.id.srl_hotel_manage_hotels)
    public SwipeRefreshLayout srlHotels;
    @BindView(R.id.rv_hotel_manage_hotels)
    public RecyclerView rvHotels;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleResId(R.string.hotel_list);

        presenter7 = new HotelListLoader(this);

        srlHotels.setColorSchemeResources(R.color.select);
        // A pull to refresh reloads the same list as onResume, and hideLoading ends the spinner.
        srlHotels.setOnRefreshListener(() -> presenter7.loadHotels());

        adapter = new HotelListAdapter(this, position -> {
            Intent intent = new Intent();
            intent.setClass(HotelManageActivity.this, HotelEditActivity.class);
            // The Hotel goes under 'hotel', the key HotelEditActivity reads to enter edit mode.
            intent.putExtra("hotel", adapter.items.get(position));
            startActivity(intent);
        });

        rvHotels.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvHotels.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter7.disposables.dispose();
    }


    @Override
    public void onResume() {
        super.onResume();

        // This reload also runs when returning from HotelEditActivity, so saved changes appear
        // without a result callback.
        presenter7.loadHotels();
    }

    @Override
    public void hideLoading() {
        // Only a swipe spinner is stopped; the isRefreshing guard makes this a no-op for loads
        // started from onResume.
        if (srlHotels.isRefreshing()) {
            srlHotels.setRefreshing(false);
        }
    }

    @Override
    public void showHotels(List<Hotel> hotels) {
        // A null list leaves the adapter's current items in place.
        if (hotels == null) {
            return;
        }
        for (Hotel hotel : hotels) {
            // At most one hotel is marked: the loop stops at the first id match, and if none
            // matches, no item is selected.
            if (hotel.getId() == UserTokenPrefs.getHotelId()) {
                hotel.setSelect(true);
                break;
            }
        }
        adapter.setItems(hotels);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_manage;
    }
}
