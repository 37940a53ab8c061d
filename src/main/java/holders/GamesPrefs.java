package holders;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored state in "GameCompany_pref": the favourite and recent games and the recent
 * search keywords (JSON lists, "" when none), the chosen category or categories, the sound
 * switch, the list page, game index and mode, and the loading flag.
 */
public final class GamesPrefs {

    public final SharedPreferences preferences;

    public GamesPrefs(Context context) {
        this.preferences = context.getSharedPreferences("GameCompany_pref", 0);
    }

    private void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getFavorites() {
        return preferences.getString("favourites", "");
    }

    public String getFavouriteGames() {
        return getFavorites();
    }

    public void setFavorites(String json) {
        put("favourites", json);
    }

    public void saveFavorites(String json) {
        setFavorites(json);
    }

    public String getRecents() {
        return preferences.getString("RECENTS", "");
    }

    public String getRecentGames() {
        return getRecents();
    }

    public void saveSearchKeywords(String json) {
        put("SearchKeyword", json);
    }

    public void saveSearches(String json) {
        saveSearchKeywords(json);
    }

    public void setSearchHistory(String json) {
        saveSearchKeywords(json);
    }

    public String getCategory() {
        return preferences.getString("CATEGORY", "");
    }

    /** Back to all games: no category chosen. */
    public void resetSelection() {
        put("CATEGORY", "");
    }

    public void setSound(boolean on) {
        preferences.edit().putBoolean("SOUND", on).apply();
    }

    public void setLoading(boolean loading) {
        preferences.edit().putBoolean("loading", loading).apply();
    }

    public void setPage(int page) {
        put("page", page);
    }

    public void setPageIndex(int page) {
        setPage(page);
    }

    public void setGameIndex(int index) {
        put("gameIndex", index);
    }

    public void setMode(int mode) {
        put("mode", mode);
    }

    public void setStep(int step) {
        setMode(step);
    }
}
