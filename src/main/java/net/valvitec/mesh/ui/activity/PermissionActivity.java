/*
 * Gates entry to the menu screen on four runtime permissions. On API 23 and above, if any of
 * storage write, camera, fine location or phone state is not granted, the screen shows a vertical
 * list of permissions with icons; otherwise it opens the menu and finishes at once. The agree
 * button's handler in the binding calls goToMenu with the request result, and the stored
 * subscription is disposed when the screen is destroyed.
 */
package net.valvitec.mesh.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mesh.core.common.PackageManagerProvider;

import butterknife.BindView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.application.MyApplication;
import net.valvitec.mesh.entity.Permission;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.ui.adapter.BaseAdapter;
import net.valvitec.mesh.ui.adapter.PermissionAdapter;

public class PermissionActivity extends BaseActivity {
  @BindView(R.id.rv_permission_permissions)
  public RecyclerView rvPermissions;
  /**
   * Set by the agree button's handler; it stays null until that button is pressed, which is why
   * onDestroy checks it.
   */
  public Disposable subscription;

  @Override
  public int getLayoutId() {
    return R.layout.activity_permission;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The checks stop at the first missing permission, and the empty branches fall through to
    // building the list. Below API 23 every condition is false, so the menu opens directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        && PackageManagerProvider.get().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        MyApplication.instance.getPackageName())
        != PackageManager.PERMISSION_GRANTED) {
      // permission missing, show the list below
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        && PackageManagerProvider.get().checkPermission(Manifest.permission.CAMERA,
        MyApplication.instance.getPackageName())
        != PackageManager.PERMISSION_GRANTED) {
      // permission missing, show the list below
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        && PackageManagerProvider.get().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION,
        MyApplication.instance.getPackageName())
        != PackageManager.PERMISSION_GRANTED) {
      // permission missing, show the list below
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        && PackageManagerProvider.get().checkPermission(Manifest.permission.READ_PHONE_STATE,
        MyApplication.instance.getPackageName())
        != PackageManager.PERMISSION_GRANTED) {
      // permission missing, show the list below
    } else {
      // Everything is granted, or the device is below API 23, so this screen is skipped and
      // removed from the back stack.
      startActivity(new Intent(this, MenuActivity.class));
      finish();
      return;
    }
    // The adapter is set up only when at least one permission is missing.
    BaseAdapter adapter = new PermissionAdapter(this);
    rvPermissions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    rvPermissions.setAdapter(adapter);
    // Display order is camera, storage, phone state, then fine location, each with its own icon
    // resource.
    List<Permission> permissions = new ArrayList<>();
    permissions.add(new Permission(R.drawable.ic_permission_camera, Manifest.permission.CAMERA));
    permissions.add(new Permission(R.drawable.ic_permission_write_external_storage,
        Manifest.permission.WRITE_EXTERNAL_STORAGE));
    permissions.add(new Permission(R.drawable.ic_permission_read_phone_state,
        Manifest.permission.READ_PHONE_STATE));
    permissions.add(new Permission(R.drawable.ic_permission_access_fine_location,
        Manifest.permission.ACCESS_FINE_LOCATION));
    adapter.setItems(permissions);
  }

  /**
   * RxPermissions emits true only when every requested permission was granted; a false value
   * leaves the user on this screen to press agree again.
   */
  public void goToMenu(Boolean granted) throws Exception {
    if (granted) {
      startActivity(new Intent(this, MenuActivity.class));
      finish();
    }
  }

  @Override
  public void onDestroy() {
    // Disposing the pending request keeps its result from reaching a finished screen.
    super.onDestroy();
    if (null != subscription) {
      subscription.dispose();
    }
  }
}
