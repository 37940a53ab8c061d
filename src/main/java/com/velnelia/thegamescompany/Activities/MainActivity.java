/*
 * The main games screen. onCreate binds the layout's views, calls Initializer.showIfDue, shows or
 * hides a drawer card from a stored flag, starts a GamesLoadTask only when a network is connected,
 * and attaches scroll, refresh, search, touch and toolbar listeners. Each listener is given this
 * activity, and the public fields (game lists, paging counters, loading flags, views) are what the
 * activity exposes to them. onResume re-applies sticky immersive full screen, the static helpers
 * launch outside apps or pages, and onStop empties the app's cache directory.
 */
package com.velnelia.thegamescompany.Activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.velnelia.thegamescompany.MyApplication;
import com.velnelia.thegamescompany.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.action.GamesLoadTask;
import app.action.ImmersiveModeListener;
import app.action.MainPlayLauncher;
import app.action.MainToolbarClickListener;
import app.action.PlayButtonTouchListener;
import app.action.ScrollPagingListener;
import app.action.SearchEditorActionListener;
import app.action.SearchTextWatcher;

import app.adapters.MainGameAdapter;
import app.base.BaseActivity;

import holders.GamesPrefs;

import app.rating.Initializer;

import app.toast.ToastMaker;

public class MainActivity extends BaseActivity {
    public final String logTag = "MainActivity";

    /**
     * Zero, so OR-ing it into the flags in onResume adds no bit.
     */
    public static final int defaultMode = 0;

    /**
     * Raw-typed lists; their element type is not fixed in this class.
     */
    public final ArrayList games = new ArrayList<>();
    public final ArrayList recentArrayList = new ArrayList<>();
    public GamesPrefs localStore;

    public MainGameAdapter gridAdapter;
    public GridView gridView;
    public SwipeRefreshLayout swipeRefresh;
    public DrawerLayout drawerLayout;
    public ImageView ivFav, muteButton, ivRefresh, tapButton;
    public EditText searchEdit;

    /**
     * Not read here; onCreate sets loadState to 1 and errorState to 0 before any load starts.
     */
    public int loadState, errorState;
    public Boolean isLoading = false;
    public int pageIndex, pageCount, lastVisibleItem;
    public String searchText;

    public CardView cardQureka;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Initializer.showIfDue(this);

        localStore = new GamesPrefs(getApplicationContext());

        drawerLayout = findViewById(R.id.drawerLayout);
        NavigationView navigationView = findViewById(R.id.navView);
        swipeRefresh = findViewById(R.id.loutSwipeRefresh);
        gridView = findViewById(R.id.recyclerView);
        CardView cardSearch = findViewById(R.id.searchCard);
        searchEdit = findViewById(R.id.edtSearch);
        ivFav = findViewById(R.id.btn_favorite);
        muteButton = findViewById(R.id.btn_mute);
        ivRefresh = findViewById(R.id.btn_refresh);
        tapButton = findViewById(R.id.tap_btn);

        // Set before GamesLoadTask is created below, so the task starts with these values already
        // in place.
        loadState = 1;
        errorState = 0;
        SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("GameCompany_pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();

        View view = navigationView.getHeaderView(0);
        TextView tvPrivacy = view.findViewById(R.id.privacy);
        tvPrivacy.setText("Privacy Policy");
        cardQureka = view.findViewById(R.id.cardQureka);
        // A missing key yields "0", so the card is hidden unless the stored value is "1" in any
        // letter case.
        String valueQureka = sharedpreferences.getString("is_qureka", "0");
        if (valueQureka.equalsIgnoreCase("1")) {
            cardQureka.setVisibility(View.VISIBLE);
        } else {
            cardQureka.setVisibility(View.GONE);
        }

        // checkInternet needs swipeRefresh, assigned above, because the offline branch stops its
        // spinner; when offline no load task is started at all.
        if (checkInternet(MainActivity.this)) {
            new GamesLoadTask(this).execute();
        }

        // The integers passed alongside the activity vary per call site, so one listener class can
        // serve several controls, as the three toolbar buttons below show.
        gridView.setOnScrollListener(new ScrollPagingListener(this, 2));

        swipeRefresh.setOnRefreshListener(new MainPlayLauncher(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this, 1));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
        tapButton.setOnTouchListener(new PlayButtonTouchListener(this));
        ivRefresh.setOnClickListener(new MainToolbarClickListener(this, 0));
        muteButton.setOnClickListener(new MainToolbarClickListener(this, 1));
        ivFav.setOnClickListener(new MainToolbarClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        // Shuts any navigation drawer that was left open when another screen was started from it.
        drawerLayout.closeDrawers();

        // Sticky immersive full-screen mode
        getWindow().getDecorView().setSystemUiVisibility(defaultMode
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |                             View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Registered on every resume, replacing any earlier listener on the decor view.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(this, 0));
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the exit uses these animations instead of the default
        // ones.
        overridePendingTransition(R.anim.rightin, R.anim.rightout);
    }

    /**
     * Treats the device as online only if an active network exists and is both available and
     * connected; otherwise it toasts a message, stops the refresh spinner and returns false.
     */
    public final boolean checkInternet(Activity ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isAvailable() ||
                !connectivityManager.getActiveNetworkInfo().isConnected()) {
            ToastMaker.make(getApplicationContext(), "Please check your internet connection.", 3).show();
            swipeRefresh.setRefreshing(false);
            return false;
        } else {
            return true;
        }
    }

    public void menu(View v) {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    public void close(View view) {
        // setText fires the SearchTextWatcher attached in onCreate, so clearing the field also
        // goes through that watcher.
        searchEdit.setText("");
        // getCurrentFocus can return null when no view has focus; any exception here is swallowed,
        // so closing never fails.
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    public void openCategories(View v) {
        Intent in = new Intent(MainActivity.this, CatActivity.class);
        // Only the categories screen receives this extra; the recents and favorites screens get
        // bare intents.
        in.putExtra("applaunched", "1");
        v.getContext().startActivity(in);
        overridePendingTransition(R.anim.upin, R.anim.upout);
    }

    public void openRecents(View v) {
        Intent in = new Intent(MainActivity.this, RecentActivity.class);
        v.getContext().startActivity(in);
        overridePendingTransition(R.anim.upin, R.anim.upout);
    }

    public void favorites(View v) {
        Intent in = new Intent(v.getContext(), FavActivity.class);
        v.getContext().startActivity(in);
        overridePendingTransition(R.anim.upin, R.anim.upout);
    }

    /**
     * Static and driven only by the view's context, so it works from any screen that passes a
     * view.
     */
    public static void rateus(View v) {
        final String appPackageName = v.getContext().getPackageName();
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarketAppActivity = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in its own task.
        goToMarketAppActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            v.getContext().startActivity(goToMarketAppActivity);
        } catch (android.content.ActivityNotFoundException anfe) {
            v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public static void feedback(View v) {
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, v.getResources().getString(R.string.app_name) + " Feedback");
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");

            // Prefer the Gmail app when it can handle the intent
            final PackageManager pm = v.getContext().getPackageManager();
            // The loop keeps the last match, so when several Gmail-like activities exist the one
            // listed last wins. With no match the intent stays unbound and the system picks a
            // handler.
            final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
            ResolveInfo best = null;
            for (final ResolveInfo info : matches)
                if (info.activityInfo.packageName.endsWith(".gm") ||
                        info.activityInfo.name.toLowerCase().contains("gmail")) best = info;
            if (best != null)
                emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
            v.getContext().startActivity(emailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void privacyClick(View v) {
        Intent privIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID/edit#"));
        v.getContext().startActivity(privIntent);
    }

    public static void surprise(View v) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
        try {
            v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        try {
            // Runs on every stop, not just on exit, so cached files never outlive a visit to
            // another screen or app.
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Depth first: children are deleted before their parent, and the first failure returns false
     * at once, leaving later siblings in place. For a directory holding one file and one empty
     * subdirectory, the file is removed, the subdirectory is removed by recursion, and then the
     * directory itself is. A null or nonexistent path returns false.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else return dir != null && dir.isFile() && dir.delete();
    }

    public void openQurekaLink(View v) {
        // Started from the application context, which has no task of its own, so
        // FLAG_ACTIVITY_NEW_TASK is required.
        MyApplication.getInstance().startActivity(new Intent(MyApplication.getInstance(), WebviewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
