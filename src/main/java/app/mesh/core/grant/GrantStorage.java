/*
 * Process-wide grant cache keyed by hotel id; the concurrent map lets saves and checks run on
 * different threads.
 */
package app.mesh.core.grant;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The grants of each hotel, kept as the grants API returns them (GrantLoader saves them). A grant
 * code such as "f9_2" is held when it appears in that text as a whole word.
 */
public final class GrantStorage {

    public static final Map<Integer, String> grants = new ConcurrentHashMap<>();

    private GrantStorage() {
    }

    public static void saveGrants(int hotelId, String hotelGrants) {
        // Null is stored as empty text because ConcurrentHashMap rejects null values; hasGrant
        // then treats that hotel as holding nothing.
        grants.put(hotelId, hotelGrants == null ? "" : hotelGrants);
    }

    /**
     * False for a hotel whose grants have not been loaded.
     */
    public static boolean hasGrant(int hotelId, String code) {
        String hotelGrants = grants.get(hotelId);
        if (TextUtils.isEmpty(hotelGrants) || TextUtils.isEmpty(code)) {
            return false;
        }
        // Splits on runs of characters other than letters, digits and underscore: "f9_2,f10" gives
        // f9_2 and f10, so code f9 matches neither.
        for (String grant : hotelGrants.split("[^A-Za-z0-9_]+")) {
            if (code.equals(grant)) {
                return true;
            }
        }
        return false;
    }
}
