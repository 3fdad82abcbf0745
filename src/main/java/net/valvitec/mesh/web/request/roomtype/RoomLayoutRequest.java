package net.valvitec.mesh.web.request.roomtype;

/**
 * A layout entry of RoomTypeRequest. No caller builds one, so it declares no fields yet.
 */
public class RoomLayoutRequest {
}
