package netutil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's own network helper: fetch(url) GETs the URL and returns the body, or null when anything
 * fails (bad address, no answer, an error status).
 */
public final class NetworkHelper {

    private static final OkHttpClient client = new OkHttpClient();

    public static String fetch(String url) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
