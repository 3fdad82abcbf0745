/*
 * Adds nothing, so only the fields BaseResponse declares are read.
 */
package net.valvitec.mesh.web.response.message;

import net.valvitec.mesh.web.base.BaseResponse;

public class MessageViewResponse extends BaseResponse {
}
