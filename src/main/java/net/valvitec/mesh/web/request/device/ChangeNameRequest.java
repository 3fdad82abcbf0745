package net.valvitec.mesh.web.request.device;

/**
 * Body of devices/change_name. No caller builds one, so it declares no fields yet.
 */
public class ChangeNameRequest {
}
