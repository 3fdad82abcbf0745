package app.device.control;

import app.device.view.DeviceAttrsView;

/**
 * The same view is stored twice: as holder for the list type and holder2 for the attrs type.
 */
public class DeviceAttrsHolder extends DeviceListHolder {
    public DeviceAttrsView holder2;

    public DeviceAttrsHolder(DeviceAttrsView view) {
        super(view);
        this.holder2 = view;
    }
}
