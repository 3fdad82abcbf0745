/*
 * Shows the detail screen for one scene, filling the header (name, icon, blurred background) from
 * a Scene parcelable and hosting a ViewPager2 with a content page and, only when a room id was
 * passed, a log page. The room or room-type mode comes from whether the "room_id" extra differs
 * from -1. That mode picks the page count, the "来源" label, the grant code that decides whether the
 * edit icon stays visible, and which API onResume queries. onResume fetches the scene again on
 * every resume and hands the response to SceneDetailMapper and SceneObserver, both built on the
 * presenter. contentFragment is shared by the pager adapter, showScene and the generated
 * edit-click binding, so showScene can fill the content page only once that fragment has been
 * created or recovered.
 */
package net.valvitec.mesh.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.mesh.core.grant.GrantStorage;
import app.device.control.SceneDetailMapper;
import app.device.control.SceneDetailPresenter;
import app.device.control.SceneObserver;
import app.device.view.HotelRoomIdsProvider;
import app.device.view.HotelScopedView;
import app.device.view.RoomTypeDetailView;
import app.device.view.SceneDetailView;
import app.http.RetrofitClient;

import app.util.AppUtils;

import jp.wasabeef.blurry.Blurry;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Scene;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.ui.fragment.RoomSceneDetailLogFragment;
import net.valvitec.mesh.ui.fragment.SceneDetailContentFragment;
import net.valvitec.mesh.web.api.RoomSceneApi;
import net.valvitec.mesh.web.api.RoomTypeSceneApi;

/**
 * Serves as the view for SceneDetailPresenter, which reads the hotel, room and scene ids back
 * through the getters below.
 */
public class SceneDetailActivity extends BaseActivity implements HotelScopedView, HotelRoomIdsProvider, RoomTypeDetailView, SceneDetailView {

    @BindView(R.id.iv_scene_detail_scene_image)
    public ImageView ivImage;
    @BindView(R.id.iv_scene_detail_scene_image_light)
    public ImageView ivImageLight;
    @BindView(R.id.tv_scene_detail_scene_name)
    public TextView tvName;
    @BindView(R.id.tv_scene_detail_scene_from)
    public TextView tvFrom;

    @BindView(R.id.tl_scene_detail_title)
    public TabLayout tlTitle;
    @BindView(R.id.vp_scene_detail_detail)
    public ViewPager2 vpDetail;

    public SceneDetailPresenter presenter;
    /**
     * Starts as the "scene" intent extra. getSceneId derives its id from this field, so the field
     * must be assigned before any request or fragment argument is built.
     */
    public Scene scene;
    /**
     * Null until the adapter creates page 0 or onCreate recovers it from the fragment manager.
     * While it is null, showScene only updates the header.
     */
    public SceneDetailContentFragment contentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_detail;
    }

    @Override
    public boolean isDarkFontEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new SceneDetailPresenter(this);

        ((ImageView) findViewById(R.id.iv_back)).setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        ((ImageView) findViewById(R.id.iv_edit)).setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        ivImageLight.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.white));

        // Assigns the field before the adapter reads getSceneId. contentFragment is always null at
        // this point on a fresh instance, so this call fills only the header.
        showScene(scene = getIntent().getParcelableExtra("scene"));
        // After recreation the pager restores its pages without calling createFragment.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof SceneDetailContentFragment) {
                contentFragment = (SceneDetailContentFragment) restored;
            }
        }

        // Room mode gets two tabbed pages (content and log). Room-type mode hides the tab strip,
        // zeroes the pager's top margin so the content moves up into the space the strip used, and
        // shows only the content page.
        if (getRoomId() != -1) {
            tvFrom.setText("来源:房间");
            vpDetail.setAdapter(new SceneDetailPagerAdapter(this, 2));
            // An offscreen limit equal to the page count keeps every page alive, so
            // contentFragment's views stay available to showScene.
            vpDetail.setOffscreenPageLimit(2);
        } else {
            tlTitle.setVisibility(View.GONE);
            // The cast requires the pager's parent to be a CoordinatorLayout; any other parent
            // throws ClassCastException here.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) vpDetail.getLayoutParams();
            layoutParams.topMargin = 0;
            vpDetail.setLayoutParams(layoutParams);
            // With neither a room id nor a room-type id, the edit icon is hidden. The grant check
            // further down never makes it visible again.
            if (getRoomTypeId() == -1) {
                findViewById(R.id.iv_edit).setVisibility(View.INVISIBLE);
            }
            tvFrom.setText("来源:房型");
            vpDetail.setAdapter(new SceneDetailPagerAdapter(this, 1));
            vpDetail.setOffscreenPageLimit(1);
        }

        // Passing true as autoRefresh keeps the tabs in step with the adapter. Each tab gets a
        // bold 16sp custom TextView in the hint colour: position 0 reads "内容" and any other
        // position reads "日志".
        new TabLayoutMediator(tlTitle, vpDetail, true, (tab, position) -> {
            TextView tv = new TextView(this);
            if (position == 0) {
                tv.setText("内容");
            } else {
                tv.setText("日志");
            }
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setTextSize(16);
            tv.setPadding(20, 0, 20, 0);
            tv.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_color_hint));
            tab.setCustomView(tv);
            // Widening to WRAP_CONTENT depends on the tab having given the view layout params. Any
            // failure here is only logged.
            try {
                ViewGroup.LayoutParams params = tv.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tv.setLayoutParams(params);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }).attach();

        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverses the selected styling: the scale animation is called with false and the
                // same 1.12f factor, and the text returns to the hint colour.
                AppUtils.animateScale(tab.getCustomView(), false, 1.12f);
                if (tab.getCustomView() instanceof TextView) {
                    ((TextView) tab.getCustomView()).setTextColor(androidx.core.content.ContextCompat.getColor(SceneDetailActivity.this, R.color.text_color_hint));
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AppUtils.animateScale(tab.getCustomView(), true, 1.12f);
                if (tab.getCustomView() instanceof TextView) {
                    ((TextView) tab.getCustomView()).setTextColor(androidx.core.content.ContextCompat.getColor(SceneDetailActivity.this, R.color.text_color));
                }
            }
        };
        // The tab layout ignores a listener that is already registered.
        tlTitle.addOnTabSelectedListener(tabSelectedListener);
        // Adding a listener does not report the tab that is already selected, so tab 0 is given
        // the selected styling by hand. A missing tab throws a NullPointerException, which is only
        // logged.
        try {
            AppUtils.animateScale(tlTitle.getTabAt(0).getCustomView(), true, 1.12f);
            if (tlTitle.getTabAt(0).getCustomView() instanceof TextView)
                ((TextView) tlTitle.getTabAt(0).getCustomView()).setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_color));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Room scenes need grant "f9_2" and room-type scenes need "f5_2". The click handler in the
        // binding repeats the same check.
        View editView = findViewById(R.id.iv_edit);
        if (getRoomId() != -1) {
            if (!GrantStorage.hasGrant(getHotelId(), "f9_2")) {
                if (editView != null) {
                    editView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (!GrantStorage.hasGrant(getHotelId(), "f5_2")) {
                if (editView != null) {
                    editView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes whatever the presenter collected in its disposables container. This relies on
        // onCreate having assigned presenter.
        presenter.disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        SceneDetailPresenter presenter = this.presenter;
        // No request is made only when both the room id and the scene id are -1. Otherwise a room
        // id picks RoomSceneApi and no room id picks RoomTypeSceneApi, with the hotel id sent as a
        // string. The request and SceneDetailMapper run on the io scheduler and SceneObserver runs
        // on the main thread. Because this runs on every resume, returning from SceneEditActivity
        // reloads the scene.
        if (presenter.view.getRoomId() == -1 && presenter.view.getSceneId() == -1) {
            presenter.view.showMessage("没有找到房间或房型ID");
        } else {
            (presenter.view.getRoomId() != -1
                    ? RetrofitClient.getRetrofit().create(RoomSceneApi.class).get(String.valueOf(presenter.view.getHotelId()), presenter.view.getSceneId())
                    : RetrofitClient.getRetrofit().create(RoomTypeSceneApi.class).get(String.valueOf(presenter.view.getHotelId()), presenter.view.getSceneId()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new SceneDetailMapper(presenter)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SceneObserver(presenter));
        }
    }

    @Override
    public int getHotelId() {
        // All three id getters read intent extras and use -1 to mean absent; every branch in this
        // class compares against -1.
        return getIntent().getIntExtra("hotel_id", -1);
    }

    @Override
    public int getRoomId() {
        return getIntent().getIntExtra("room_id", -1);
    }

    @Override
    public int getRoomTypeId() {
        return getIntent().getIntExtra("room_type_id", -1);
    }

    @Override
    public int getSceneId() {
        // Comes from the current scene rather than an extra, so it is -1 until a scene is set.
        return scene != null ? scene.getId() : -1;
    }

    @Override
    public void showScene(Scene scene) {
        // Without a scene, for example when the intent has no "scene" extra, every view keeps its
        // layout defaults.
        if (scene == null) {
            return;
        }
        tvName.setText(scene.getName());

        ivImageLight.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, AppUtils.sceneIconRes(scene.getIconUrl())));

        // Glide loads the background as a Drawable into a CustomTarget. onLoadCleared does nothing
        // because the drawable is only painted once into a new bitmap, and Blurry works from that
        // bitmap.
        RequestManager requestManager = Glide.with(this);
        String backgroundUrl = AppUtils.toAbsoluteUrl(scene.getBackground());
        RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class);
        // set the model to load
        requestBuilder.load(backgroundUrl).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable, Transition<? super Drawable> transition) {
                // Blurry blurs with radius 8 and lays a translucent grey (alpha 66) over the
                // result. Any exception leaves ivImage unchanged.
                try {
                    // blur the loaded background into ivImage
                    Blurry.Composer builder = Blurry.with(SceneDetailActivity.this).radius(8).color(Color.argb(66, 88, 88, 88));
                    Bitmap bitmap;
                    if (drawable == null) {
                        bitmap = null;
                    } else {
                        // The bitmap uses the drawable's intrinsic size: ARGB_8888 when the
                        // drawable is not opaque, and the two-byte RGB_565 when it is. A drawable
                        // without an intrinsic size reports -1, which makes createBitmap throw;
                        // the catch below handles that.
                        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(bitmap);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        drawable.draw(canvas);
                    }
                    builder.from(bitmap).into(ivImage);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });

        // This section requires the content fragment's views and adapters to exist already. Only
        // the colour and icon steps are inside a try.
        SceneDetailContentFragment fragment = contentFragment;
        if (fragment != null) {
            fragment.scene = scene;
            // A null or empty condition list hides both the condition header and its list.
            if (scene.getSceneConditions() == null || scene.getSceneConditions().isEmpty()) {
                fragment.llCondition.setVisibility(View.GONE);
                fragment.rvCondition.setVisibility(View.GONE);
            } else {
                fragment.llCondition.setVisibility(View.VISIBLE);
                fragment.rvCondition.setVisibility(View.VISIBLE);
            }
            // matchType 1 shows R.string.any_item and 2 shows R.string.all. Any other value leaves
            // the previous text in place.
            int matchType = scene.getMatchType();
            if (matchType == 1) {
                fragment.tvCondition.setText(R.string.any_item);
            } else if (matchType == 2) {
                fragment.tvCondition.setText(R.string.all);
            }
            fragment.conditionAdapter.setItems(scene.getSceneConditions());
            fragment.actionAdapter.setItems(scene.getSceneDevices());
            try {
                if (!TextUtils.isEmpty(scene.getColor())) {
                    // The colour is a comma-separated pair, e.g. "#FF0000,#00FF00", which gives a
                    // gradient from the first value to the second. A value with no comma throws
                    // ArrayIndexOutOfBoundsException, and the catch then skips the icon image as
                    // well.
                    String[] colors = scene.getColor().split(",");
                    fragment.ivIcon.setBackground(AppUtils.createGradient(colors[0], colors[1], 46));
                }
                fragment.ivIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(fragment.getContext(), AppUtils.sceneIconRes(scene.getIconUrl())));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * pageCount is 2 in room mode and 1 in room-type mode.
     */
    public class SceneDetailPagerAdapter extends FragmentStateAdapter {

        public int pageCount;

        public SceneDetailPagerAdapter(FragmentActivity fa, int pageCount) {
            super(fa);
            this.pageCount = pageCount;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Page 0 reuses contentFragment so that this activity and the edit binding refer to
            // the same instance the pager shows. Its arguments are taken from the getters,
            // including the current scene id.
            if (position == 0) {
                if (contentFragment == null) {
                    SceneDetailContentFragment fragment = new SceneDetailContentFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("hotel_id", getHotelId());
                    bundle.putInt("room_id", getRoomId());
                    bundle.putInt("room_type_id", getRoomTypeId());
                    bundle.putInt("scene_id", getSceneId());
                    fragment.setArguments(bundle);
                    contentFragment = fragment;
                }
                return contentFragment;
            } else {
                // The log page is built fresh on each call and receives no room-type id.
                Fragment fragment = new RoomSceneDetailLogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("hotel_id", getHotelId());
                bundle.putInt("room_id", getRoomId());
                bundle.putInt("scene_id", getSceneId());
                fragment.setArguments(bundle);
                return fragment;
            }
        }

        @Override
        public int getItemCount() {
            return pageCount;
        }
    }
}
