package app.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;

import java.math.BigInteger;
import java.security.MessageDigest;

import app.core.common.provider.ApiProvider;

import net.valvitec.mesh.application.MyApplication;

/**
 * The app's small shared helpers.
 */
public class AppUtils {

    public static ConnectivityManager connectivityManager;

    public static void initConnectivityManager(Application application) {
        connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static int getAppVersionCode() {
        try {
            PackageInfo info = MyApplication.instance.getPackageManager().getPackageInfo(MyApplication.instance.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** MD5 of the text as 32 lower-case hex digits: how passwords travel. */
    public static String digest(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A path the cloud hands out, made absolute against the cloud's address. */
    public static String toAbsoluteUrl(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return ApiProvider.restUrl + (url.startsWith("/") ? url.substring(1) : url);
    }
}
