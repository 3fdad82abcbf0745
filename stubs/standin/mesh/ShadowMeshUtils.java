/*
 * Stand-in for the native library mq-mesh behind net.valvitec.mesh.mesh.MeshUtils (not to be had): a
 * Robolectric shadow, named in robolectric.properties. The values are this stand-in's own settings
 * (mesh-native.properties next to this file), not the product's; node ids are the 48 bits of the MAC.
 */
package standin.mesh;

import net.valvitec.mesh.mesh.MeshUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

@Implements(MeshUtils.class)
public class ShadowMeshUtils {

    private static Properties settings;

    /** A value of mesh-native.properties. */
    public static synchronized String setting(String key) {
        if (settings == null) {
            Properties properties = new Properties();
            try (InputStream in = ShadowMeshUtils.class.getResourceAsStream("mesh-native.properties")) {
                properties.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            settings = properties;
        }
        return settings.getProperty(key);
    }

    /** Replaces System.loadLibrary("mq-mesh"): there is no library to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String getSocketUserName() {
        return setting("socketUser");
    }

    @Implementation
    protected static String getSocketPassword() {
        return setting("socketPassword");
    }

    @Implementation
    protected static String getDefaultSSID() {
        return setting("defaultSsid");
    }

    @Implementation
    protected static String getLoginKey() {
        return setting("loginKey");
    }

    @Implementation
    protected static String getDefaultPassword() {
        return setting("defaultPassword");
    }

    @Implementation
    protected static int getDefaultPort() {
        return Integer.parseInt(setting("defaultPort"));
    }

    /** "02:5E:00:00:00:01" (any case) becomes 0x025E00000001. */
    @Implementation
    protected static long mac2NodeId(String nodeId) {
        return Long.parseLong(nodeId.replace(":", ""), 16);
    }

    /** The low 48 bits of the id as six upper-case hex bytes joined by colons. */
    @Implementation
    protected static String nodeId2Mac(long id) {
        StringBuilder mac = new StringBuilder();
        for (int shift = 40; shift >= 0; shift -= 8) {
            if (mac.length() > 0) {
                mac.append(':');
            }
            mac.append(String.format("%02X", (id >> shift) & 0xFF));
        }
        return mac.toString();
    }
}
