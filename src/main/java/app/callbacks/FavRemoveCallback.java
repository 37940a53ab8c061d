package app.callbacks;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * What a favourites or recents list hands its adapter for the remove cross: the screen, the shown
 * list, the Gson that writes it back, and the mode (12: favourites, else recents).
 */
public final class FavRemoveCallback {
    public final Activity activity;
    public final ArrayList games;
    public final Gson gson;
    public final int mode;

    public FavRemoveCallback(Activity activity, ArrayList games, Gson gson, int mode) {
        this.activity = activity;
        this.games = games;
        this.gson = gson;
        this.mode = mode;
    }
}
