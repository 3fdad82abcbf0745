/*
 * Static wrappers that pass messages to Logger's debug and error levels; the private constructor
 * prevents instances.
 */
package logging;

import com.orhanobut.logger.Logger;

/**
 * The app's debug and error log lines, handed to Logger.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void d(String message) {
        Logger.d(message);
    }

    public static void e(String message) {
        Logger.e(message);
    }
}
