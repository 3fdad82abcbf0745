/*
 * Stores session and location values (a token, hotel and room names and ids, a user id, a
 * list-display flag and a per-install UUID) in the private "userToken" SharedPreferences file.
 * Every accessor goes through getPrefs, which opens the file from the application context on first
 * use and keeps it in one static field.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

import net.valvitec.mesh.application.MyApplication;

public class UserTokenPrefs {
    public static volatile SharedPreferences prefs;


    public static void initPrefs(Context context) {
        if (prefs == null) {
            synchronized (UserTokenPrefs.class) {
                if (prefs == null) {
                    prefs = context.getSharedPreferences("userToken", Context.MODE_PRIVATE);
                }
            }
        }
    }

    /**
     * Opens the file lazily through initPrefs, and throws NullPointerException if the preferences
     * still could not be opened.
     */
    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            initPrefs(MyApplication.instance);
            if (prefs == null) {
                throw new NullPointerException("ShareLoginUtil sharedPreferences null");
            }
        }

        return prefs;
    }

    public static boolean isListShow() {
        // Returns false when the key was never written.
        return getPrefs().getBoolean("list_show", false);
    }


    public static void setToken(String token) {
        getPrefs().edit().putString("token", token).apply();
    }

    public static void setHotelName(String hotelName) {
        getPrefs().edit().putString("hotel_name", hotelName).apply();
    }

    public static void setRoomName(String roomName) {
        getPrefs().edit().putString("room_name", roomName).apply();
    }

    public static String getRoomName() {
        return getPrefs().getString("room_name", "");
    }

    public static void setHotelId(int hotelId) {
        getPrefs().edit().putInt("hotel_id", hotelId).apply();
    }

    public static int getHotelId() {
        // Returns -1 when no hotel id has been stored.
        return getPrefs().getInt("hotel_id", -1);
    }

    public static void setHotelNo(String hotelNo) {
        getPrefs().edit().putString("hotel_no", hotelNo).apply();
    }
    public static int getRoomId(){
        // Returns -1 when no room id has been stored.
        return getPrefs().getInt("room_id",-1);
    }
    public static void setRoomId(int room_id){
        getPrefs().edit().putInt("room_id",room_id).apply();
    }

    public static int getUserId() {
        // Returns -1 when the "userId" key was never written.
        return getPrefs().getInt("userId", -1);
    }
    public static String getAppUuid(){
        // The UUID is generated on the first call and persisted. Later calls return the same value
        // until the preferences are cleared.
        String uuid=getPrefs().getString("app_uuid", "");
        // TextUtils.isEmpty is true for both null and "", so a missing key also triggers
        // generation.
        if (TextUtils.isEmpty(uuid)){
            uuid= UUID.randomUUID().toString();
            getPrefs().edit().putString("app_uuid",uuid).apply();
        }
        return uuid;
    }
}
