/*
 * Builds one default OkHttpClient lazily; synchronized so that concurrent first calls still share
 * a single instance.
 */
package app.network;

import okhttp3.OkHttpClient;

/**
 * One shared OkHttp client for plain downloads.
 */
public class HttpClientProvider {

    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
