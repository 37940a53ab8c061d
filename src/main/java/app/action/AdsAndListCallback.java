/*
 * Handles three Retrofit requests in one callback, with mode choosing the branch: 0 fills a
 * CatActivity's category grid, 1 fills a DashboardActivity's home lists, and any other value
 * stores the ad configuration for a SplashActivity. Each branch casts host to the activity its
 * mode expects. Mode 0 hides the LoadingHelper loader after any response, and both list modes hide
 * it on failure. The splash branch writes each ad setting through the host's AdPrefsEditor, then,
 * from a finally block, shows an update dialog, runs a NavigationAction after an app-open ad, or
 * opens the dashboard.
 */
package app.action;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.CategoryAdapter;
import app.adapters.GameCardAdapter;
import app.adapters.MultiTypeAdapter;
import app.adapters.RecommendedAdapter;
import app.loading.LoadingHelper;
import app.prefs.AdPrefsEditor;
import com.velnelia.thegamescompany.API.AdsResponse;
import com.velnelia.thegamescompany.API.CategoryList;
import com.velnelia.thegamescompany.Activities.CatActivity;
import com.velnelia.thegamescompany.Activities.DashboardActivity;
import com.velnelia.thegamescompany.Activities.SplashActivity;
import com.velnelia.thegamescompany.Model.Game;
import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.Model.HomeResponse;
import com.velnelia.thegamescompany.MyApplication;
import com.velnelia.thegamescompany.R;

import app.ads.AdsUtility;
import app.base.BaseActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only a mode and a host, and passes itself on as the target of the HomeFetchRetryTask,
 * UpdateDialogClickListener and NavigationAction objects it creates.
 */
public final class AdsAndListCallback implements Callback {

    /**
     * Read by both onResponse and onFailure: 0 is categories, 1 is home lists, and any other value
     * is ad configuration.
     */
    public final int mode;
    public final BaseActivity host;
    // The same host under the name the app-open ad callback reads.
    public final BaseActivity activity;

    public AdsAndListCallback(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
        this.activity = host;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (mode) {
            case 0:
                try {
                    // A null body makes getStatus throw a NullPointerException, which is caught;
                    // the finally block still hides the loader.
                    CategoryList obj = (CategoryList) response.body();
                    Log.e("CatActivity", "getCategoryList :" + obj.getStatus());
                    // A false status leaves the grid as it was. On success the grid gets two
                    // columns, and allCategories gains the fetched entries without being cleared
                    // first; the search filters in CategoryClickListener, DelayedTask and
                    // SearchEditorActionListener rebuild filteredCategories from allCategories in
                    // place.
                    if (obj.getStatus()) {

                        ((CatActivity) host).filteredCategories = obj.getCategories();
                        ((CatActivity) host).adapter = new CategoryAdapter((CatActivity) host, ((CatActivity) host).filteredCategories);
                        ((CatActivity) host).categoryRecycler.setLayoutManager(new GridLayoutManager(host, 2));
                        ((CatActivity) host).categoryRecycler.setAdapter(((CatActivity) host).adapter);
                        ((CatActivity) host).allCategories.addAll(((CatActivity) host).filteredCategories);


                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // Runs whether the body parsed or threw, so a category response never leaves
                    // the loader showing.
                    LoadingHelper.hide();
                }
                break;

            case 1:

                // The body is stored on the host before the status check, so the activity keeps it
                // even when status is false.
                try {

                    ((DashboardActivity) host).homeResponse = (HomeResponse) response.body();
                    Log.e("DashboardActivity", "getHomeList :" + ((DashboardActivity) host).homeResponse.getStatus());
                    if (((DashboardActivity) host).homeResponse.getStatus()) {

                        MultiTypeAdapter adapter = new MultiTypeAdapter(((DashboardActivity) host), ((DashboardActivity) host).homeResponse.getTopGameCategories(), 0);
                        ((DashboardActivity) host).categoryRecycler.setAdapter(adapter);

                        // Each of the three game lists is cleared and then refilled by copying
                        // every Game into a GamesItem; an empty source list leaves the field
                        // empty.
                        ArrayList<Game> games = ((DashboardActivity) host).homeResponse.getRecommendedGames();
                        ((DashboardActivity) host).recommendedItems.clear();

                        for (int j = 0; j < games.size(); j++) {
                            Game tempGame = games.get(j);
                            GamesItem gamesItem = new GamesItem(tempGame.getGameName(), tempGame.getImageSource(), tempGame.getGameLink(), tempGame.getId(), tempGame.getGameDescription(), tempGame.getCategory());
                            ((DashboardActivity) host).recommendedItems.add(gamesItem);
                        }

                        games = ((DashboardActivity) host).homeResponse.getTrendingGames();
                        ((DashboardActivity) host).popularItems.clear();

                        for (int j = 0; j < games.size(); j++) {
                            Game tempGame = games.get(j);
                            GamesItem gamesItem = new GamesItem(tempGame.getGameName(), tempGame.getImageSource(), tempGame.getGameLink(), tempGame.getId(), tempGame.getGameDescription(), tempGame.getCategory());
                            ((DashboardActivity) host).popularItems.add(gamesItem);
                        }
                        // The sources and fields cross over: trending games fill popularItems,
                        // which feeds trendingRecycler, and top popular games fill trendingItems,
                        // which feeds topPopularRecycler with adapter argument 0.
                        games = ((DashboardActivity) host).homeResponse.getTopPopularGames();
                        ((DashboardActivity) host).trendingItems.clear();

                        for (int j = 0; j < games.size(); j++) {
                            Game tempGame = games.get(j);
                            GamesItem gamesItem = new GamesItem(tempGame.getGameName(), tempGame.getImageSource(), tempGame.getGameLink(), tempGame.getId(), tempGame.getGameDescription(), tempGame.getCategory());
                            ((DashboardActivity) host).trendingItems.add(gamesItem);
                        }
                        RecommendedAdapter recommendedAdapter = new RecommendedAdapter((DashboardActivity) host, ((DashboardActivity) host).recommendedItems);
                        ((DashboardActivity) host).recommendedRecycler.setAdapter(recommendedAdapter);

                        GameCardAdapter trendingAdapter = new GameCardAdapter((DashboardActivity) host, ((DashboardActivity) host).popularItems, 1);
                        ((DashboardActivity) host).trendingRecycler.setAdapter(trendingAdapter);

                        GameCardAdapter popularAdapter = new GameCardAdapter((DashboardActivity) host, ((DashboardActivity) host).trendingItems, 0);
                        ((DashboardActivity) host).topPopularRecycler.setAdapter(popularAdapter);

                        ((DashboardActivity) host).navView.setVisibility(View.VISIBLE);


                        // Only a successful status posts a HomeFetchRetryTask in mode 0, 1500 ms
                        // later. new Handler() binds to the calling thread's Looper, which is the
                        // main thread when Retrofit delivers callbacks on Android.
                        Handler handler = new Handler();
                        handler.postDelayed(new HomeFetchRetryTask(this, 0), 1500);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {

                    // Posted on every outcome, including a caught exception. A successful response
                    // therefore schedules both tasks, and mode 1 runs first, at 200 ms.
                    Handler handler = new Handler();
                    handler.postDelayed(new HomeFetchRetryTask(this, 1), 200);
                }
                break;
            default:
                saveAdConfig(response);
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Every mode logs the message. Only the list modes also hide the loader, so a failed
        // ad-config request leads to no dialog and no navigation.
        switch (mode) {
            case 0:
                Log.e("onFailure", t.getMessage());
                LoadingHelper.hide();
                break;
            case 1:
                Log.e("onFailure", t.getMessage());

                LoadingHelper.hide();
                break;
            default:
                Log.e("onFailure", t.getMessage());
                break;
        }
    }

    /**
     * Each string setting is written with its own putString and commit, while the parsed integers
     * and the premium flag use apply; all writes go through the host's single adPrefs editor.
     */
    private void saveAdConfig(Response response) {
        try {
            // A null body skips all writes and only logs the HTTP code, but the finally block
            // still picks the next screen.
            AdsResponse obj = (AdsResponse) response.body();
            if (obj != null) {


                ((SplashActivity) host).adPrefs = new AdPrefsEditor(((SplashActivity) host).getApplicationContext());
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).putString("InterstitialAdUnitId", obj.getIntAdsId());
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).commit();


                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).putString("InterstitialAdUnitId2", obj.getIntAdsId2());
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).commit();

                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).putString("AppOpenManagerAdUnitId", obj.getOpenAdsId());
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).commit();
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).putString("BannerAdUnitId", obj.getBanAdsId());
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).commit();
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).putString("RewardUnitId", obj.getRewardAdsId());
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).commit();
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).putString("NativeAdUnitId", obj.getNativiAdId());
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).commit();
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).putString("NativeAdUnitId2", obj.getNativiAdId2());
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).commit();
                // Integer.parseInt throws NumberFormatException on a null or non-numeric value.
                // The catch then skips every later write, including the premium flag and the
                // update check, while the finally block still runs.
                int isAdMob = Integer.parseInt(obj.getIs_Admob());
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).putInt("is_Admob", isAdMob);
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).apply();
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).putString("BannerAdUnitIdFB", obj.getBanAdsIdFB());
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).commit();
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).putString("InterstitialAdUnitIdFB", obj.getIntertitialAdsIdFB());
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).commit();
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).putString("RewardUnitIdFB", obj.getRewardAdsIdFB());
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).commit();
                int ratingCount = Integer.parseInt(obj.getRating_count());
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).putInt("RatingCount", ratingCount);
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).apply();
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).putString("is_qureka", obj.getIs_qureka());
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).commit();

                // Only "1", compared ignoring case, keeps isPremium false; any other value, such
                // as "0", marks the user premium.
                if (obj.getAdsVisibility().equalsIgnoreCase("1")) {    // IF USER IS NOT PREMIUM
                    ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).putBoolean("isPremium", false);
                    ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).apply();
                } else {                                            // IF USER IS PREMIUM -- DON'T NEED TO SHOW ADS


                    ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).putBoolean("isPremium", true);
                    ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).apply();

                }

                // Stores the counter minus two: "5" is saved as AdsTotalCount 3, and "1" is saved
                // as -1.
                int adsCounter = Integer.parseInt(obj.getAdsCounter());
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).putInt("AdsTotalCount", adsCounter - 2);   //Setting limit in the preference
                ((SharedPreferences.Editor) ((SplashActivity) host).adPrefs.editor).apply();

                if (!((SharedPreferences) ((SplashActivity) host).adPrefs.preferences).getBoolean("isPremium", false)) {
                    AdsUtility.loadInterstitial();
                }

                // The update flag is decided only when the version string is not exactly "6.1"; on
                // "6.1", isAdShown keeps the value the activity already had. Otherwise any
                // force_update other than "No", ignoring case, such as "Yes", sets it to true.
                if (!obj.getAndroid_version().equals("6.1")) {
                    if (!obj.getForce_update().equalsIgnoreCase("No")) {
                        ((SplashActivity) host).isAdShown = true;
                    } else {
                        ((SplashActivity) host).isAdShown = false;
                    }
                }
            }
            else Log.e("SplashActivity", "No ads.json: HTTP " + response.code());
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs after success, after a null body and after a caught exception. When isAdShown
            // is set, the splash screen shows the update dialog instead of navigating.
            if (((SplashActivity) host).isAdShown) {
                Dialog update = new Dialog(((SplashActivity) host), R.style.Dialog_Theme);
                update.setContentView(R.layout.dialog_update_app);
                // Back presses and outside taps cannot dismiss the dialog, so the update button,
                // wired to UpdateDialogClickListener in mode 1, is the only way to act on it.
                update.setCancelable(false);
                update.findViewById(R.id.btn_update).setOnClickListener(new UpdateDialogClickListener(1, this));
                update.show();
            } else {
                // The app-open ad path needs isPremium false and is_Admob 1, which is also the
                // default when the key is missing. runAfterAd receives a NavigationAction in mode
                // 8 with this callback as its target. A premium user, or an is_Admob of 0, opens
                // the dashboard straight away.
                if (!((SharedPreferences) ((SplashActivity) host).adPrefs.preferences).getBoolean("isPremium", false) && ((SharedPreferences) ((SplashActivity) host).adPrefs.preferences).getInt("is_Admob", 1) == 1) {
                    ((MyApplication) (((SplashActivity) host).getApplication())).runAfterAd(new NavigationAction(8, this));
                } else {
                    SplashActivity.openDashboard((SplashActivity) host);
                }
            }
        }
    }


}
