/*
 * Resolves the device menu layout's views by id at construction and keeps each clickable one in a
 * field, so unbind() can later strip its handler. Any required id missing from the layout makes
 * construction throw. That includes a second upgrade view, which is looked up only to check that
 * it exists. unbind() leaves the popup's tvName in place.
 */
package net.valvitec.mesh.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

/**
 * This binds tvName and wires six menu entries. Each entry's handler does nothing but call dismiss().
 */
public class MeshDeviceMenuPopupWindow_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind(). Its nullness is the only guard against a second
     * unbind().
     */
    public MeshDeviceMenuPopupWindow target;

    public View viewUpgrade;

    public View viewPositioning;

    public View viewRename;

    public View viewDeviceLocation;

    public View viewDeviceTemplate;

    public View viewDeviceProduct;

    public MeshDeviceMenuPopupWindow_ViewBinding(final MeshDeviceMenuPopupWindow target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_pop_mesh_device_menu_name, "field 'tvName'", TextView.class);
        // The result is dropped. This call only makes construction fail when the layout lacks this
        // view.
        Utils.findRequiredView(source, R.id.v_pop_mesh_device_menu_upgrade, "field 'vUpgrade'");
        View view;
        // The same id serves two purposes, so one lookup feeds both the type check below and the
        // click handler.
        view = Utils.findRequiredView(source, R.id.tv_pop_mesh_device_menu_upgrade, "field 'tvUpgrade' and method 'upgrade'");
        // only checks the view type, the popup keeps no reference to it
        Utils.castView(view, R.id.tv_pop_mesh_device_menu_upgrade, "field 'tvUpgrade'", TextView.class);
        viewUpgrade = view;
        // None of these handlers reach a listener. A tap on any entry only calls dismiss().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismiss();
            }
        });
        // Each entry from here on repeats one pattern: require the view, store it, and attach a
        // handler that calls dismiss().
        view = Utils.findRequiredView(source, R.id.tv_pop_mesh_device_menu_positioning, "method 'positioning'");
        viewPositioning = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismiss();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pop_mesh_device_menu_rename, "method 'rename'");
        viewRename = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismiss();
            }
        });
        // The location, template and product entries behave like the ones above. Changing what an
        // entry does means changing its own handler.
        view = Utils.findRequiredView(source, R.id.tv_pop_mesh_device_menu_device_location, "method 'deviceLocation'");
        viewDeviceLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismiss();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pop_mesh_device_menu_device_template, "method 'deviceTemplate'");
        viewDeviceTemplate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismiss();
            }
        });
        // Last entry. unbind() must clear every view stored here, six in all.
        view = Utils.findRequiredView(source, R.id.tv_pop_mesh_device_menu_device_product, "method 'deviceProduct'");
        viewDeviceProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismiss();
            }
        });
    }

    @Override
    public void unbind() {
        // No local copy is needed because nothing on the popup is cleared after target is nulled.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewUpgrade.setOnClickListener(null);
        viewUpgrade = null;
        viewPositioning.setOnClickListener(null);
        viewPositioning = null;
        viewRename.setOnClickListener(null);
        viewRename = null;
        viewDeviceLocation.setOnClickListener(null);
        viewDeviceLocation = null;
        viewDeviceTemplate.setOnClickListener(null);
        viewDeviceTemplate = null;
        viewDeviceProduct.setOnClickListener(null);
        viewDeviceProduct = null;
    }
}
