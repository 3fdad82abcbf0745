/*
 * Sends a text payload: the string passed in is stored in MeshSend's msg field.
 */
package net.valvitec.mesh.mesh.entity.send;

public class MeshSendUdp extends MeshSend {
    public MeshSendUdp(long destId, long from,int type,String udpmssage) {
        super(destId, from, type, udpmssage);
    }
}
