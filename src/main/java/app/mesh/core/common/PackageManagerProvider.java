/*
 * Static holder filled by init; get returns null until init has run.
 */
package app.mesh.core.common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Hands the application's PackageManager to code that has no Context at hand.
 */
public class PackageManagerProvider {

    private static PackageManager packageManager;

    /**
     * Any Context may be passed; a later call replaces the stored manager.
     */
    public static void init(Context context) {
        packageManager = context.getPackageManager();
    }

    public static PackageManager get() {
        return packageManager;
    }
}
