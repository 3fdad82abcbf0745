/*
 * Outside BaseView: supplies room id and devId and takes a long send seq.
 */
package app.main.core.device.view;

/**
 * A device screen of one room.
 */
public interface DeviceRoomView {
    int getRoomId();

    String getDevId();

    void setSendSeq(long seq);
}
