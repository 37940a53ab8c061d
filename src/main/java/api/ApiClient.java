package api;

import com.velnelia.thegamescompany.API.API;

import android.os.Handler;
import android.os.Looper;

import java.net.URI;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The content API client and the app's server addresses. The JVM system property "thegames.server"
 * (e.g. http://127.0.0.1:8080/), read at each call, points every address at that one server, each
 * keeping its path; unset, the addresses are the ones named here.
 */
public final class ApiClient {

    public static final String SERVER_PROPERTY = "thegames.server";
    public static final String CONTENT = "https://api.example/content/";
    public static final String GAME_LIST = "http://203.0.113.10/api/game/list/";
    public static final String GAMES_FEED = "http://w.4j.com/games.php";
    public static final String GAMES_FEED_SECURE = "https://w.4j.com/games.php";

    private static Retrofit retrofit;

    /** The named address, or its path on the server that SERVER_PROPERTY names. */
    public static String address(String named) {
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null ? named : server.replaceAll("/+$", "") + URI.create(named).getPath();
    }

    public static String contentBase() {
        return address(CONTENT);
    }

    public static String gameList() {
        return address(GAME_LIST);
    }

    public static String gamesFeed() {
        return address(GAMES_FEED);
    }

    public static String gamesFeedSecure() {
        return address(GAMES_FEED_SECURE);
    }

    public static synchronized API getService() {
        String base = contentBase();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(base)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(base)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers on the main thread, as Retrofit gives them on a device (also on a JVM host).
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit.create(API.class);
    }

    public static API getInstance() {
        return getService();
    }
}
