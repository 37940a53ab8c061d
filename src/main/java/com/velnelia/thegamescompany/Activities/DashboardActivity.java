/*
 * Runs the home screen: six horizontal rows, two banner slots, a native ad in the drawer and a
 * navigation drawer. onCreate binds the views, sets the layout managers and attaches the See All
 * listeners and the ads. Only when a network is connected does it turn on the loading indicator
 * and queue the home request, with a callback that receives this activity. onResume rebuilds the
 * recently played and favourite rows from JSON stored in GamesPrefs; each row lists the newest
 * games first and is shown only with three or more. Most click handlers close the drawer first,
 * then open another screen, a browser link, a share chooser or an email draft, and some route
 * through the interstitial helper.
 */
package com.velnelia.thegamescompany.Activities;

import holders.GamesPrefs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.Model.HomeResponse;
import com.velnelia.thegamescompany.R;

import app.base.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.action.AdsAndListCallback;
import app.action.DashboardClickListener;
import app.action.DashboardNavigator;

import app.adapters.MultiTypeAdapter;

import app.ads.AdsUtility;

import api.ApiClient;

import app.loading.LoadingHelper;

import retrofit2.Call;

import app.toast.ToastMaker;

public class DashboardActivity extends BaseActivity {

    public GamesPrefs mGamesPrefs;
    public RecyclerView categoryRecycler;
    public RecyclerView trendingRecycler;
    public RecyclerView topPopularRecycler;
    public RecyclerView recommendedRecycler;
    public RecyclerView rvFavoriteGame;
    public RecyclerView rvRecent;
    public AppCompatTextView txtSeeAllCategory;
    public AppCompatTextView txtSeeAllTopPopularGame;
    public AppCompatTextView txtSeeAllTrendingGames;
    public AppCompatTextView txtSeeAllRecommendedGames;
    public LinearLayoutCompat llRecentlyPlayGames;
    public LinearLayoutCompat llFavoriteGames;
    public DrawerLayout drawerLayout;
    public NestedScrollView navView;

    /**
     * This class's own methods neither read nor write these; being public, they can be reached by
     * the helper objects it passes itself to.
     */
    public HomeResponse homeResponse;
    /**
     * The lists are final, so any holder of a reference always sees the same list object.
     */
    public final ArrayList<GamesItem> trendingItems = new ArrayList<>();
    public final ArrayList<GamesItem> popularItems = new ArrayList<>();
    public final ArrayList<GamesItem> recommendedItems = new ArrayList<>();
    // "see all" lists every game: the game list opens with no category chosen, from page 0
    public final AllGamesHelper adHelper = new AllGamesHelper();

    /**
     * This is an inner, non-static class, so show() reaches this activity's mGamesPrefs; calling
     * it before onCreate has set that field throws NullPointerException.
     */
    public final class AllGamesHelper {
        public void show() {
            mGamesPrefs.resetSelection();
            mGamesPrefs.setPage(0);
        }
    }

    /**
     * Closes the drawer, then hands the URL to whichever app handles ACTION_VIEW; any exception
     * from parsing or starting, such as no app able to open it, is only logged, and the user sees
     * nothing.
     */
    public final void openNewItem(String url) {
        drawerLayout.closeDrawers();
        Log.e("URL", url);
        try {
            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(in);
        } catch (Exception ex) {
            Log.e("DashboardActivity", ex.getMessage());
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must run before every findViewById below, or those lookups find nothing.
        setContentView(R.layout.activity_dashboard);

        mGamesPrefs = new GamesPrefs(getApplicationContext());

        drawerLayout = findViewById(R.id.drawer_layout);
        navView = findViewById(R.id.navView);


        LinearLayoutCompat nav_layout = findViewById(R.id.navigation_layout);

        navView.setVisibility(View.GONE);
        nav_layout.setVisibility(View.VISIBLE);

        categoryRecycler = findViewById(R.id.rvCategory);
        trendingRecycler = findViewById(R.id.rvTrendingGames);
        topPopularRecycler = findViewById(R.id.rvTopPopularGame);
        recommendedRecycler = findViewById(R.id.rvRecommendedGames);
        rvRecent = findViewById(R.id.rvRecent);
        rvFavoriteGame = findViewById(R.id.rvFavoriteGames);
        llFavoriteGames = findViewById(R.id.llFavoriteGames);
        llRecentlyPlayGames = findViewById(R.id.llRecentlyPlayGames);

        // Both personal rows start hidden; onResume decides their visibility once the stored lists
        // are read.
        llFavoriteGames.setVisibility(View.GONE);
        llRecentlyPlayGames.setVisibility(View.GONE);

        txtSeeAllCategory = findViewById(R.id.txtSeeAllCategory);
        txtSeeAllTopPopularGame = findViewById(R.id.txtSeeAllTopPopularGame);
        txtSeeAllTrendingGames = findViewById(R.id.txtSeeAllTrendingGames);
        txtSeeAllRecommendedGames = findViewById(R.id.txtSeeAllRecommendedGames);


        // All four See All labels get the same listener type, told apart only by the integer
        // passed with it.
        txtSeeAllTopPopularGame.setOnClickListener(new DashboardClickListener(this, 0));

        txtSeeAllTrendingGames.setOnClickListener(new DashboardClickListener(this, 1));

        txtSeeAllRecommendedGames.setOnClickListener(new DashboardClickListener(this, 2));

        txtSeeAllCategory.setOnClickListener(new DashboardClickListener(this, 3));


        // All six rows scroll sideways; false keeps the normal left-to-right item order.
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        recommendedRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        topPopularRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        trendingRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        rvFavoriteGame.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        rvRecent.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        // Two banner slots are loaded, each with its own DashboardNavigator; the second slot,
        // banner_containers, is later shown or hidden by onResume together with the favourites
        // row.
        LinearLayout bottomAdView = findViewById(R.id.banner_container);

        AdsUtility.loadBannerAd(this, bottomAdView, new DashboardNavigator(this, 2));

        bottomAdView = findViewById(R.id.banner_containers);

        AdsUtility.loadBannerAd(this, bottomAdView, new DashboardNavigator(this, 3));


        LinearLayout nativeAdLayout = findViewById(R.id.banner_container_nav);

        AdsUtility.loadNativeAd(this, nativeAdLayout);

        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("GameCompany_pref", 0).edit();

        boolean isNetworkAvailable = false;

        // Connectivity is checked once, at creation; with no active, available and connected
        // network the user gets a toast and the home request is never sent, so the rows stay empty
        // until the activity is created again.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isAvailable() && conMgr.getActiveNetworkInfo().isConnected())

            isNetworkAvailable = true;

        else

            ToastMaker.makeText(getApplicationContext(), "Please check your internet connection.", 3).show();

        if (isNetworkAvailable) {

            // The loading indicator goes on before the call is queued; Retrofit's enqueue runs the
            // request off the main thread and reports to the callback, which is handed this
            // activity.
            LoadingHelper.setLoading(this, Boolean.TRUE);

            Call<HomeResponse> call = ApiClient.getService().getHome();

            call.enqueue(new AdsAndListCallback(this, 1));

        }

        // This runs whether or not the request was sent, and before the request can have finished,
        // since enqueue returns at once.
        mGamesPrefs.setLoading(Boolean.FALSE);

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // SOUND counts as true when the key is absent; only a stored false mutes the music stream,
        // by setting its volume to 0 with no UI flags.
        if (!mGamesPrefs.preferences.getBoolean("SOUND", true)) audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);

    }


    @Override
    public final void onResume() {
        // Both personal rows are rebuilt on every resume, so games played or favourited on other
        // screens appear on return.
        super.onResume();

        Gson gson = new Gson();

        // An empty string means nothing is stored yet and the list stays empty; otherwise the JSON
        // is parsed as a list of GamesItem through the type token.
        String json = mGamesPrefs.getRecentGames();

        ArrayList<GamesItem> arrayList = new ArrayList<>();

        if (!json.isEmpty()) {
            Type type = new GamesItemListTokenA().getType();
            arrayList = gson.fromJson(json, type);
        }

        // newest first, without duplicates
        ArrayList<GamesItem> notReversedList = new ArrayList<>();

        // Walking from the end puts the latest occurrence of each game first: stored [A, B, A, C]
        // gives [C, A, B], because the A at index 2 is added and the one at index 0 is then
        // skipped; equality comes from GamesItem.equals.
        for (int i = arrayList.size() - 1; i >= 0; --i) {

            if (!notReversedList.contains(arrayList.get(i)))

                notReversedList.add(arrayList.get(i));

        }

        MultiTypeAdapter gamesAdapter = new MultiTypeAdapter(this, notReversedList, 1);
        rvRecent.setAdapter(gamesAdapter);

        // The row needs at least three distinct games: the example above, with three, is shown; a
        // list of two stays hidden.
        if (notReversedList.size() < 3) {

            llRecentlyPlayGames.setVisibility(View.GONE);

        } else {

            llRecentlyPlayGames.setVisibility(View.VISIBLE);

        }

        //getFavourite

        gson = new Gson();
        json = mGamesPrefs.getFavouriteGames();
        arrayList = new ArrayList<>();
        if (!json.isEmpty()) {
            Type type = new GamesItemListTokenB().getType();
            arrayList = gson.fromJson(json, type);
        }

        // The favourites JSON gets the same reversal and removal of repeats as the recent list.
        ArrayList<GamesItem> favnotReversedList = new ArrayList<>();
        for (int i = arrayList.size() - 1; i >= 0; --i) {
            if (!favnotReversedList.contains(arrayList.get(i)))
                favnotReversedList.add(arrayList.get(i));
        }
        MultiTypeAdapter gamesFavAdapter = new MultiTypeAdapter(this, favnotReversedList, 1);
        rvFavoriteGame.setAdapter(gamesFavAdapter);
        // Fewer than three favourites hides both the row and the second banner slot, so that
        // banner appears only together with the favourites row.
        if (favnotReversedList.size() < 3) {

            llFavoriteGames.setVisibility(View.GONE);

            LinearLayout bottomAdView = findViewById(R.id.banner_containers);
            bottomAdView.setVisibility(View.GONE);

        } else {

            llFavoriteGames.setVisibility(View.VISIBLE);

            LinearLayout bottomAdView = findViewById(R.id.banner_containers);
            bottomAdView.setVisibility(View.VISIBLE);

        }
    }


    /**
     * These two handlers start no screen themselves; they pass a DashboardNavigator to
     * AdsUtility.showInterstitial instead.
     */
    public void onFavouriteDashboard(View view) {

        AdsUtility.showInterstitial(this, new DashboardNavigator(this, 0));
    }
    public void onRecentDashboard(View view) {
        AdsUtility.showInterstitial(this, new DashboardNavigator(this, 1));
    }

    /**
     * Closes the drawer, then passes navigator 4 to the interstitial helper rather than opening
     * search directly.
     */
    public void onSearch(View view) {

        drawerLayout.closeDrawers();
        AdsUtility.showInterstitial(this, new DashboardNavigator(this, 4));

    }

    /**
     * openNewItem closes the drawer again before opening the store page.
     */
    public void onMoreApps(View view) {

        drawerLayout.closeDrawers();

        openNewItem("https://play.google.com/store/apps/dev?id=0000000000000000000");

    }





    /**
     * Builds a plain-text ACTION_SEND with the app name as the subject and a body made of the
     * app_link string followed by this package name; the chooser lets the user pick the target
     * each time.
     */
    public void onShare(View view) {
        drawerLayout.closeDrawers();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Arcade Hub App \n\n Download Now:" + getString(R.string.app_link) + getApplicationContext().getPackageName() + "\n\n" + "Thank You");
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /**
     * Opens FavActivity with the upin/upout transition; FavActivity plays downin/downout when the
     * user goes back.
     */
    public void onFavourite(View view) {
        drawerLayout.closeDrawers();
        Intent favIntent = new Intent(getApplicationContext(), FavActivity.class);
        startActivity(favIntent);
        overridePendingTransition(R.anim.upin, R.anim.upout);
    }

    /**
     * This starts the viewer directly, without openNewItem's try/catch.
     */
    public void onPrivacy(View view) {
        drawerLayout.closeDrawers();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://docs.google.com/document/d/PRIVACY_POLICY_DOCUMENT_ID/edit"));
        startActivity(i);
    }


    /**
     * Fills a plain-text ACTION_SEND with one recipient and a subject made of the app name plus "
     * Feedback", then asks the package manager which activities can take it.
     */
    public void onFeedBack(View view) {
        drawerLayout.closeDrawers();
        drawerLayout.closeDrawers();
            try {

                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " Feedback");
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");

                final PackageManager pm = getPackageManager();

                final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);

                // prefer the Gmail app when it is installed
                ResolveInfo best = null;

                // Scans every match and keeps the last one whose package name ends in .gm or whose
                // class name contains gmail in any case; if one is found it is targeted directly
                // with setClassName, and otherwise the system resolves the intent as usual.
                for (final ResolveInfo info : matches)

                    if (info.activityInfo.packageName.endsWith(".gm") ||

                            info.activityInfo.name.toLowerCase().contains("gmail"))

                        best = info;

                if (best != null)

                    emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);

                startActivity(emailIntent);

            } catch (Exception exception) {

                // Any failure, including having no app to send with, is only printed to the log.
                exception.printStackTrace();

            }

    }


    /**
     * Opens app_link followed by this package name, the same link the share text uses.
     */
    public void onRateus(View view) {

        drawerLayout.closeDrawers();

        openNewItem(getString(R.string.app_link) + getApplicationContext().getPackageName());

    }

    public void onClose(View view) {

        drawerLayout.closeDrawers();

    }

    public void onNavigation(View view) {


        // Toggles the start-edge drawer: if it is open, all drawers close; otherwise it opens.
        boolean isDrawerOpen = drawerLayout.isDrawerOpen(GravityCompat.START);

        if (isDrawerOpen)

            drawerLayout.closeDrawers();

        else

            drawerLayout.openDrawer(GravityCompat.START);

    }

    /**
     * Uses this activity as the context, unlike onFavourite, with the same upward transition.
     */
    public void onRecent(View view) {

        drawerLayout.closeDrawers();

        Intent intent = new Intent(this, RecentActivity.class);

        startActivity(intent);

        overridePendingTransition(R.anim.upin, R.anim.upout);

    }

}
