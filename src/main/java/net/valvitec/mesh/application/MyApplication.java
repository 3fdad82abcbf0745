package net.valvitec.mesh.application;

import android.graphics.Typeface;

import androidx.multidex.MultiDexApplication;

import app.util.r;
import e.r.a.a_2;
import e.r.a.d_2;
import e.r.a.g_2;

import g.a.a.e_2;

import app.core.common.provider.ApiProvider;
import app.core.common.provider.PackageManagerProvider;

import net.valvitec.mesh.database.MeshDBInstance;

public class MyApplication extends MultiDexApplication {

    public static volatile MyApplication instance;
    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;

        MeshDBInstance.init(this);
        ApiProvider.init(this);
        PackageManagerProvider.init(this);
        r.c(this);

        // Toast settings: current values are written back, last option switched off
        Typeface typeface = e_2.b;
        int textSize = e_2.c;
        boolean flag = e_2.d;
        e_2.b = typeface;
        e_2.c = textSize;
        e_2.d = flag;
        e_2.e = false;

        g_2.b_2 builder = new g_2.b_2(null);
        builder.c = false;
        builder.a = 0;
        builder.b = 5;
        builder.e = "Mesh";
        // d is filled only when the builder left it null.
        if (builder.d == null) {
            builder.d = new d_2();
        }
        g_2 config = new g_2(builder, null);
        // Adapter whose filter rejects every message
        a_2 logAdapter = new a_2(config) {
            @Override public boolean a(int priority, String tag) {
                return false;
            }
        };

        // Application.onCreate runs once per process, so this adapter is added a single time.
        e.r.a.e_2.a.b.add(logAdapter);
    }
}
