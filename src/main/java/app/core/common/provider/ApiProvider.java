/*
 * Holds the two cloud endpoints as public mutable statics that init may replace.
 */
package app.core.common.provider;

import android.content.Context;

/**
 * Where the cloud is: the REST base URL and the device web socket URL. Read once at start from the
 * settings {@code mesh.rest.url} and {@code mesh.ws.url} (Java system properties); without them the
 * cloud hosts the app was built for.
 */
public class ApiProvider {

    public static String restUrl = "https://iot.device-cloud.example/";
    public static String socketUrl = "wss://status.device-cloud.example/websocket";

    /**
     * Must run before the first read; a missing property keeps the current value, so a repeat call
     * never reverts to the built-in defaults.
     */
    public static void init(Context context) {
        restUrl = System.getProperty("mesh.rest.url", restUrl);
        socketUrl = System.getProperty("mesh.ws.url", socketUrl);
    }
}
