/*
 * Stores the login account and password in the private "login" SharedPreferences file, which is
 * opened once and kept in a static field. getPrefs opens it from the application context on first
 * use, so the setters and the getter work even if initPrefs was never called.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import net.valvitec.mesh.application.MyApplication;

public class LoginPrefs {
    public static volatile SharedPreferences prefs;

    public static void initPrefs(Context context) {
        // Double-checked locking on a volatile field, so threads skip the lock once the
        // preferences are open.
        if (prefs == null) {
            synchronized (LoginPrefs.class) {
                if (prefs == null) {
                    prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
                }
            }
        }
    }

    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            initPrefs(MyApplication.instance);
            if (prefs == null) {
                // Callers get an exception here rather than a null SharedPreferences.
                throw new NullPointerException("ShareLoginUtil sharedPreferences null");
            }
        }

        return prefs;
    }


    public static void setAccount(String account) {
        // apply writes to disk in the background, but later reads through the same preferences see
        // the new value at once.
        getPrefs().edit().putString("account", account).apply();
    }




    public static void setPassword(String password) {
        getPrefs().edit().putString("password", password).apply();
    }


    public static String getAccount() {
        // Returns an empty string when no account has been stored.
        return getPrefs().getString("account", "");
    }


}
