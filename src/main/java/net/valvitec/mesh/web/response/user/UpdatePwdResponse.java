/*
 * Reply to a password update, carrying only the BaseResponse fields.
 */
package net.valvitec.mesh.web.response.user;

import net.valvitec.mesh.web.base.BaseResponse;

public class UpdatePwdResponse extends BaseResponse {
}
