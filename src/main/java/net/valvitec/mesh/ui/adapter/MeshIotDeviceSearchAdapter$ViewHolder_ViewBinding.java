/*
 * Fills the eleven view fields of a device-search row holder from its inflated row view and clears
 * them on unbind. Each lookup fails with an error naming the field if its id is absent from the
 * layout, so the row layout must carry every id listed here. unbind drops the holder reference
 * before nulling the fields, so only the first call succeeds.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class MeshIotDeviceSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MeshIotDeviceSearchAdapter.ViewHolder target;

  public MeshIotDeviceSearchAdapter$ViewHolder_ViewBinding(
      MeshIotDeviceSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_mesh_iot_device_search_item_image, "field 'ivImage'", ImageView.class);
    // The progress text is looked up under a wv_ id yet cast to TextView, so that view in the
    // layout must be a TextView or a subclass of it.
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.wv_mesh_iot_device_search_item_progress, "field 'tvProgress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_mesh_iot_device_search_item_name, "field 'tvName'", TextView.class);
    target.tvLayout = Utils.findRequiredViewAsType(source, R.id.tv_mesh_iot_device_search_item_layout, "field 'tvLayout'", TextView.class);
    target.ivMeshConnect = Utils.findRequiredViewAsType(source, R.id.iv_mesh_iot_device_search_item_mesh_connect, "field 'ivMeshConnect'", ImageView.class);
    target.tvOtaVersion = Utils.findRequiredViewAsType(source, R.id.tv_mesh_iot_device_search_item_ota_version, "field 'tvOtaVersion'", TextView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mesh_iot_device_search_item_mac, "field 'tvMac'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_mesh_iot_device_search_item_menu, "field 'ivMenu'", ImageView.class);
    // vContent and vInclude are kept as plain View without a cast; the adapter only changes their
    // alpha or visibility.
    target.vContent = Utils.findRequiredView(source, R.id.cl_mesh_iot_device_search_item_content, "field 'vContent'");
    target.vInclude = Utils.findRequiredView(source, R.id.v_mesh_iot_device_search_item_include, "field 'vInclude'");
    target.rvLink = Utils.findRequiredViewAsType(source, R.id.rv_mesh_iot_device_search_item_link, "field 'rvLink'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeshIotDeviceSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the check above.
    this.target = null;

    target.ivImage = null;
    target.tvProgress = null;
    target.tvName = null;
    target.tvLayout = null;
    target.ivMeshConnect = null;
    target.tvOtaVersion = null;
    target.tvMac = null;
    target.ivMenu = null;
    target.vContent = null;
    target.vInclude = null;
    target.rvLink = null;
  }
}
