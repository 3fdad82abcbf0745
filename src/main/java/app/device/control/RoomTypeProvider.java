/*
 * Each time get is called, passes the room type to PresetDevicePresenter.fillPresetPins and
 * returns an empty string.
 */
package app.device.control;

import app.rx.Supplier;

import net.valvitec.mesh.entity.RoomType;

public final class RoomTypeProvider implements Supplier {
private final RoomType roomType;

 public RoomTypeProvider(RoomType roomType) {
  this.roomType = roomType;
 }

 @Override
 public final Object get() {
  PresetDevicePresenter.fillPresetPins(this.roomType);
  return "";
 }
}
