/*
 * Runs once per process before any activity. It publishes itself in a static field and initializes
 * the database holder, API provider, package-manager provider and connectivity helper with this
 * context. It then turns off toast queueing and registers a logger adapter.
 */
package net.valvitec.mesh.application;

import android.graphics.Typeface;

import androidx.multidex.MultiDexApplication;

import app.util.AppUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import es.dmoral.toasty.Toasty;

import app.core.common.provider.ApiProvider;
import app.mesh.core.common.PackageManagerProvider;

import net.valvitec.mesh.database.MeshDBInstance;

public class MyApplication extends MultiDexApplication {

    public static volatile MyApplication instance;
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls so that MeshDBInstance.getInstance, which falls back to this
        // field, has a context from here on.
        instance=this;

        MeshDBInstance.init(this);
        ApiProvider.init(this);
        PackageManagerProvider.init(this);
        AppUtils.initConnectivityManager(this);

        // Toast settings: current values are kept, the queue is switched off
        Toasty.Config.getInstance().allowQueue(false).apply();

        FormatStrategy config = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(5)
                .tag("Mesh")
                .build();
        // Adapter whose filter rejects every message
        AndroidLogAdapter logAdapter = new AndroidLogAdapter(config) {
            @Override public boolean isLoggable(int priority, String tag) {
                return false;
            }
        };

        // Logger hands each message to its registered adapters, so messages reaching this one are
        // dropped whatever format was set above.
        Logger.addLogAdapter(logAdapter);
    }
}
