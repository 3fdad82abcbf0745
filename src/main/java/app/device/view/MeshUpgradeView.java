/*
 * Callbacks for the upgrade session: it supplies room, hotel and connection state, and receives
 * the upgrading flag, per-node progress as index, version and part counts, order results, acks,
 * node lists, pongs, reconnects and bound devices.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.Room;
import net.valvitec.mesh.mesh.entity.MeshNodeSort;

/**
 * The mesh screen whose nodes MeshUpgradeController binds and upgrades.
 */
public interface MeshUpgradeView extends BaseView {
    Room getRoom();

    int getHotelId();

    boolean isConnected();

    void setUpgrading(boolean upgrading);

    void resetUpgradeState();

    void updateProgress(int index, long version, long partNo, long noPart);

    void showOrderResult(String result);

    void showDestNodeId(long destNodeId);

    void onReconnect();

    void onPong();

    void onAckReceived(long nodeId);

    void onNodesReceived(List<MeshNodeSort> nodes);

    void onDeviceBound(Integer presetDeviceId, long devId);

}
