package app.http;

import android.content.pm.PackageInfo;
import android.webkit.WebSettings;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.prefs.UserTokenPrefs;

import l.b0;
import l.h0.c_2;
import l.h0.f.f_2;
import l.t;
import l.w;
import l.z;

import net.valvitec.mesh.application.MyApplication;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one shared Retrofit instance lazily; every caller gets the same client and headers.
 */
public class RetrofitClient {

    public static volatile Retrofit retrofit;

    public static Retrofit getRetrofit() {
        // Double-checked locking: the field is volatile, so a thread that sees it non-null also
        // sees a fully built instance.
        if (retrofit == null) {
            synchronized (RetrofitClient.class) {
                if (retrofit == null) {
                    l.i0.a_2 loggingInterceptor = new l.i0.a_2(new l.i0.a_2.b_2() {
                        @Override
                        public void a(String s) {
                            // log output is discarded
                        }
                    });
                    l.i0.a_2.a_3 level = l.i0.a_2.a_3.BODY;
                    if (level == null) {
                        throw new NullPointerException("level == null. Use Level.NONE instead.");
                    }
                    loggingInterceptor.c = level;

                    w.b_2 clientBuilder = new w.b_2();
                    clientBuilder.y = c_2.a("timeout", 10L, TimeUnit.SECONDS);
                    clientBuilder.z = c_2.a("timeout", 10L, TimeUnit.SECONDS);
                    clientBuilder.A = c_2.a("timeout", 10L, TimeUnit.SECONDS);
                    clientBuilder.w_2 = true;
                    clientBuilder.e.add(loggingInterceptor);
                    // Rewrites every request's headers before it goes out; the order matters
                    // because the User-Agent must be escaped before it is set.
                    clientBuilder.e.add(new t() {
                        @Override
                        public b0 a(t.a_2 chain) throws IOException {
                            f_2 realChain = (f_2) chain;
                            z request = realChain.f;
                            z.a_2 builder = new z.a_2(request);

                            builder.c.a("Content-Type", "application/json;charset=UTF-8");
                            builder.c.a("User-Agent");

                            String userAgent = "";
                            try {
                                // Falls back to the JVM agent property when no application
                                // instance exists or the WebView lookup throws.
                                if (MyApplication.instance != null) {
                                    userAgent = WebSettings.getDefaultUserAgent(MyApplication.instance);
                                } else {
                                    userAgent = System.getProperty("http.agent");
                                }
                            } catch (Exception e) {
                                userAgent = System.getProperty("http.agent");
                            }

                            // escape characters outside printable ASCII
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0, length = userAgent.length(); i < length; i++) {
                                char c = userAgent.charAt(i);
                                if (c <= '\u001f' || c >= '\u007f') {
                                    sb.append(String.format("\\u%04x", (int) c));
                                } else {
                                    sb.append(c);
                                }
                            }
                            userAgent = sb.toString();
                            builder.c.a("User-Agent", userAgent);
                            // If the package lookup or the prefs read throws, both the version and
                            // the token headers are left off and the request still proceeds.
                            try {
                                PackageInfo info = MyApplication.instance.getPackageManager().getPackageInfo(MyApplication.instance.getPackageName(), 0);
                                String versionCode = String.valueOf(info.versionCode);
                                builder.c.a("version", versionCode);

                                // With no stored token the header is still sent, with an empty
                                // value.
                                String token = UserTokenPrefs.getPrefs().getString("token", "");
                                builder.c.a("x-rlmqu9t0-token", token);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Passes the rebuilt request on; the other arguments come unchanged
                            // from the incoming chain.
                            return realChain.a(builder.a(), realChain.b, realChain.c, realChain.d);
                        }
                    });
                    w okClient = new w(clientBuilder);

                    retrofit = new Retrofit.Builder()
                            .baseUrl("https://iot.device-cloud.example/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(okClient)
                            .build();
                }
            }
        }
        return retrofit;
    }
}
