/*
 * Holds socket login credentials, fetched once from MeshUtils when the class loads.
 */
package app.credentials;

import net.valvitec.mesh.mesh.MeshUtils;

public class SocketCredentials {

    public final static String userName = MeshUtils.getSocketUserName();
    public final static String password = MeshUtils.getSocketPassword();
}
