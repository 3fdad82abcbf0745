/*
 * Delays the first room load until the activity exists, the view is built and the fragment is
 * visible to the user, in whatever order those events arrive. Each event sets its flag and then
 * calls lazyLoad. After the first load, every onResume loads the rooms again.
 */
package net.valvitec.mesh.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import net.valvitec.mesh.ui.fragment.RoomListFragment;

public abstract class LazyLoadFragment extends BaseFragment {
    public boolean activityCreated;
    public boolean visibleToUser;
    public boolean viewCreated;
    public boolean loaded;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // loaded is set only by lazyLoad, so a resume before the first load does nothing.
        if (loaded) {
            // update data in every resume once loaded
            ((RoomListFragment) this).roomPresenter.loadRooms();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;

        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void initViews(View view) {
        viewCreated = true;
        lazyLoad();
    }

    public final void lazyLoad() {
        // All three flags must hold. After loading, viewCreated and visibleToUser are reset, so
        // another load needs a new view and a new visible hint, while activityCreated stays true.
        if (activityCreated && visibleToUser && viewCreated) {
            loaded = true;
            ((RoomListFragment) this).roomPresenter.loadRooms();
            viewCreated = false;
            visibleToUser = false;
        }
    }
}
