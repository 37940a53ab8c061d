package androidx.lifecycle;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's own network helper (kept under its shortened name): h(url) GETs the URL and returns the
 * body, or null when anything fails (bad address, no answer, an error status).
 */
public final class l0_2 {

    private static final OkHttpClient client = new OkHttpClient();

    // The key of the coroutine exception handler (crashhandler.CoroutineCrashHandler).
    public static final coroutinecontext.ContextKey O = new coroutinecontext.ContextKey();

    public static String h(String url) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
