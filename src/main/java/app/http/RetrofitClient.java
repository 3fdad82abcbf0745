/*
 * Lazily builds one shared Retrofit instance for the REST base URL in ApiProvider, backed by an
 * OkHttp client with 10-second timeouts. Every request passes through an interceptor that adds a
 * JSON Content-Type, a sanitized User-Agent, the app version code and the stored user token.
 * Responses are converted with Gson, and calls can return RxJava 2 types.
 */
package app.http;

import android.content.pm.PackageInfo;
import android.webkit.WebSettings;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.prefs.UserTokenPrefs;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import app.core.common.provider.ApiProvider;

import net.valvitec.mesh.application.MyApplication;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Volatile so the double-checked lock in getRetrofit publishes a fully built instance to other
     * threads.
     */
    public static volatile Retrofit retrofit;

    public static Retrofit getRetrofit() {
        // The first null check skips locking once the instance is built; the second, inside the
        // lock, stops two threads that both saw null from building two clients.
        if (retrofit == null) {
            synchronized (RetrofitClient.class) {
                if (retrofit == null) {
                    // Messages go to a logger that drops them, so the body-level setting below
                    // produces no visible output.
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                        @Override
                        public void log(String s) {
                            // log output is discarded
                        }
                    });
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
                    clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
                    clientBuilder.writeTimeout(10L, TimeUnit.SECONDS);
                    clientBuilder.retryOnConnectionFailure(true);
                    // Application interceptors run in the order they are added, so this logger
                    // sees each request before the header interceptor below changes it.
                    clientBuilder.addInterceptor(loggingInterceptor);
                    clientBuilder.addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Interceptor.Chain chain) throws IOException {
                            Request request = chain.request();
                            Request.Builder builder = request.newBuilder();

                            builder.addHeader("Content-Type", "application/json;charset=UTF-8");
                            // Clearing any existing User-Agent first leaves exactly one value
                            // after the addHeader below.
                            builder.removeHeader("User-Agent");

                            String userAgent = "";
                            try {
                                // WebSettings needs a Context; without the application instance,
                                // or if the call throws, the JVM's http.agent property is used
                                // instead.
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
                            builder.addHeader("User-Agent", userAgent);
                            try {
                                // If the package lookup or the prefs read throws, the trace is
                                // printed and the request still goes out, without the headers not
                                // yet added; a failing token read leaves the version header in
                                // place.
                                PackageInfo info = MyApplication.instance.getPackageManager().getPackageInfo(MyApplication.instance.getPackageName(), 0);
                                String versionCode = String.valueOf(info.versionCode);
                                builder.addHeader("version", versionCode);

                                String token = UserTokenPrefs.getPrefs().getString("token", "");
                                // An empty string is sent when no token is stored.
                                builder.addHeader("x-rlmqu9t0-token", token);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Passes the rebuilt request on.
                            return chain.proceed(builder.build());
                        }
                    });
                    OkHttpClient okClient = clientBuilder.build();

                    // Built once; later calls reuse this instance rather than rereading
                    // ApiProvider.restUrl.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(ApiProvider.restUrl)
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
