/*
 * Mobile-side variant of MeshSend that adds nothing: its constructor passes destination, sender,
 * type, nodeId and subs straight to MeshSend's five-argument form.
 */
package net.valvitec.mesh.mesh.entity.send;

import java.util.List;

import net.valvitec.mesh.mesh.entity.receive.MeshNodeReceive;

public class MeshMobileSend extends MeshSend {
    public MeshMobileSend(long destId, long from, int type, Long nodeId, List<MeshNodeReceive> subs) {
        super(destId, from, type, nodeId, subs);
    }
}
