/*
 * Shows a paged grid of games, titled from an optional intent extra. onCreate sets the paging
 * start and checks connectivity once. Only when connected does it show the loading indicator and
 * start a GameLoadTask given this activity; a ScrollPagingListener in mode 0 is attached either
 * way. The public adapter, list and paging fields are where those objects reach this activity's
 * state. Each time the screen stops, the app cache directory is deleted.
 */
package com.velnelia.thegamescompany.Activities;

import holders.GamesPrefs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.R;

import app.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import app.action.ScrollPagingListener;

import app.gameweb.GameLoadTask;

import app.ads.AdsUtility;

import app.adapters.GameListAdapter;

import app.loading.LoadingHelper;

import app.toast.ToastMaker;

public class GameListActivity extends BaseActivity {

    public final String logTag = "MainActivity";

    public GamesPrefs gamesPrefs;

    public GridView gridView;

    public GameListAdapter adapter;

    /**
     * Of the paging fields, only loadedPage is set in this class, to 1 in onCreate; the rest stay
     * at 0 unless an object holding this activity changes them.
     */
    public int pageIndex;

    public int pageSize;

    public int visibleCount;

    public int loadedPage;

    public String categoryTitle;

    /**
     * The list is final, so every holder of a reference sees the same list object.
     */
    public final ArrayList<GamesItem> games = new ArrayList<>();

    /**
     * isLoading is a boxed Boolean starting at false, while isScrolling is a primitive.
     */
    public Boolean isLoading = false;

    public boolean isScrolling = false;


    // Deletes a file or a whole directory tree; stops at the first failed deletion.
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            // Children are deleted before their directory, since a non-empty directory cannot be
            // removed; for a cache holding a.txt and img/b.png the order is a.txt, b.png, img,
            // then the cache itself, with children taken in the order list() returns them.
            for (String child : fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;
                }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory == null || !fileOrDirectory.isFile()) {
            // A null argument, or a path that is neither a directory nor a file (such as one that
            // no longer exists), returns false without deleting anything.
            return false;
        } else {
            return fileOrDirectory.delete();
        }
    }



    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);

    }


    /**
     * This layout click handler sends the back control through the same path as the system back
     * button.
     */
    public void onBack(View view) {

        onBackPressed();

    }


    @Override
    public final void onBackPressed() {

        super.onBackPressed();

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_game_list);

        AppCompatTextView txtTitle = findViewById(R.id.txtTitle);

        // The title extra is optional; without it the layout's own text stays.
        if(getIntent().getExtras() != null){

            if(getIntent().hasExtra("title")){

                txtTitle.setText(getIntent().getStringExtra("title"));

            }

        }

        gamesPrefs = new GamesPrefs(getApplicationContext());

        gridView = findViewById(R.id.recyclerView);

        // Pages are counted from 1 here.
        this.loadedPage = 1;


        boolean isNetworkAvailable = false;

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Connectivity is checked once; when offline the user gets a toast and no load starts, so
        // the grid stays empty.
        if (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isAvailable() && conMgr.getActiveNetworkInfo().isConnected())

            isNetworkAvailable = true;

        else

            ToastMaker.makeText(getApplicationContext(), "Please check your internet connection.", 3).show();

        if (isNetworkAvailable) {

            LoadingHelper.setLoading(this, Boolean.TRUE);

            // The task is given this activity and runs only after the loading indicator is on.
            GameLoadTask gameLoadTask = new GameLoadTask(this);

            gameLoadTask.execute();
        }

        SharedPreferences.Editor editor = this.getApplicationContext().getSharedPreferences("GameCompany_pref", 0).edit();

        // Mode 0 selects this screen's paging; the search screen passes mode 1.
        gridView.setOnScrollListener(new ScrollPagingListener(this, 0));

        LinearLayout bottomAdView = findViewById(R.id.banner_container);

        AdsUtility.loadNativeAd(this, bottomAdView);

    }

    @Override
    public final void onStop() {

        super.onStop();

        // The whole app cache directory is cleared every time this screen stops, including when it
        // goes to the background; the result is ignored and any exception is only logged.
        try {

            deleteRecursive(getCacheDir());

        } catch (Exception exception) {

            exception.printStackTrace();

        }

    }

}
