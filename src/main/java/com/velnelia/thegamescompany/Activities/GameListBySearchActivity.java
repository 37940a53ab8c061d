/*
 * Shows a grid of games for a search keyword taken from the intent, reusing the game list layout.
 * onCreate first fills a fixed list of id strings, then reads the keyword into the title. Only
 * with a connected network does it turn on the loading indicator and start a GameLoadTask given
 * this activity; a ScrollPagingListener in mode 1 is attached either way. The paging values, the
 * game list, the ids and the keyword are public fields, reachable by those objects through the
 * activity reference. Each time the screen stops, the app cache directory is deleted.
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

import androidx.appcompat.widget.AppCompatTextView;

import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.R;

import app.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import app.action.ScrollPagingListener;

import app.gameweb.GameLoadTask;

import app.adapters.GameListAdapter;

import app.loading.LoadingHelper;

import app.toast.ToastMaker;

public class GameListBySearchActivity extends BaseActivity {

    public final String logTag = "GameListBySearchActivity";

    public GridView gridView;

    public GameListAdapter adapter;

    /**
     * Of the paging fields, only loadedPage is set in this class, to 1 in onCreate; the others
     * keep their defaults unless an object holding this activity changes them.
     */
    public int pageIndex;

    public int pageSize;

    public int visibleCount;

    public int loadedPage;

    /**
     * This class does not set query; the intent's search text goes into keyword instead.
     */
    public String query;

    /**
     * The list is final, so all holders of a reference share one list object.
     */
    public final ArrayList<GamesItem> games = new ArrayList<>();

    public Boolean isLoading = false;

    public boolean isScrolling = false;

    /**
     * Holds id strings in insertion order; an ArrayList keeps repeats, so the same id can appear
     * more than once, as 46877 does.
     */
    public final ArrayList<String> searchIds = new ArrayList<>();

    /**
     * Defaults to the empty string, so without a keyword extra it stays empty rather than null.
     */
    public String keyword = "";

    // Deletes a file or a whole directory tree; stops at the first failed deletion.
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            // Deletes depth first: each child goes before its parent directory, and the first
            // child that fails to delete stops the walk and returns false, leaving the remaining
            // entries in place.
            for (String child : fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;
                }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory == null || !fileOrDirectory.isFile()) {
            // A null argument, or a path that is neither a directory nor a file, returns false
            // with nothing deleted.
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
     * This click handler routes the on-screen back control through onBackPressed, like the system
     * back button.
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

        // Shares activity_game_list with GameListActivity, so the same view ids are looked up
        // below.
        setContentView(R.layout.activity_game_list);



        // The ids are added before the intent is read and before the load task starts, so the list
        // is complete by the time anything given this activity runs; it is rebuilt each time
        // onCreate runs on a new instance.
        this.searchIds.add("40359");
        this.searchIds.add("47122");
        this.searchIds.add("47115");
        this.searchIds.add("32760");

        this.searchIds.add("35306");
        this.searchIds.add("42948");
        this.searchIds.add("47128");
        this.searchIds.add("40371");

        this.searchIds.add("34566");
        this.searchIds.add("46308");
        this.searchIds.add("47127");
        this.searchIds.add("47154");

        this.searchIds.add("47150");
        this.searchIds.add("26887");
        this.searchIds.add("46877");
        this.searchIds.add("46674");

        this.searchIds.add("46593");
        this.searchIds.add("46318");
        this.searchIds.add("40676");
        this.searchIds.add("39968");

        this.searchIds.add("45671");
        this.searchIds.add("45407");
        this.searchIds.add("44612");
        this.searchIds.add("37532");

        this.searchIds.add("46901");
        this.searchIds.add("44336");
        this.searchIds.add("46865");
        this.searchIds.add("46819");

        this.searchIds.add("47043");
        this.searchIds.add("47039");
        this.searchIds.add("40852");
        this.searchIds.add("46977");

        this.searchIds.add("46860");
        this.searchIds.add("37125");
        this.searchIds.add("46877");
        this.searchIds.add("26784");

        this.searchIds.add("25581");
        this.searchIds.add("46885");
        this.searchIds.add("20008");
        this.searchIds.add("46867");

        this.searchIds.add("13968");
        this.searchIds.add("395");
        this.searchIds.add("33247");
        this.searchIds.add("46375");

        this.searchIds.add("47103");
        this.searchIds.add("47123");
        this.searchIds.add("47006");
        this.searchIds.add("47055");

        this.searchIds.add("47015");
        this.searchIds.add("46590");
        this.searchIds.add("46789");
        this.searchIds.add("47094");

        this.searchIds.add("47085");
        this.searchIds.add("30954");
        this.searchIds.add("46839");
        this.searchIds.add("46713");

        this.searchIds.add("46715");
        this.searchIds.add("46752");
        this.searchIds.add("46692");
        this.searchIds.add("46729");

        this.searchIds.add("46716");
        this.searchIds.add("46696");
        this.searchIds.add("46819");
        this.searchIds.add("46694");

        this.searchIds.add("46823");
        this.searchIds.add("46542");
        this.searchIds.add("46885");
        this.searchIds.add("46523");

        this.searchIds.add("14099");
        this.searchIds.add("20182");
        this.searchIds.add("20284");
        this.searchIds.add("46508");

        this.searchIds.add("22338");
        this.searchIds.add("46501");
        this.searchIds.add("46498");
        this.searchIds.add("46492");

        this.searchIds.add("46484");
        this.searchIds.add("46480");
        this.searchIds.add("30208");
        this.searchIds.add("30543");

        this.searchIds.add("46807");
        this.searchIds.add("46795");
        this.searchIds.add("46780");
        this.searchIds.add("31237");

        this.searchIds.add("32199");
        this.searchIds.add("33186");
        this.searchIds.add("33594");
        this.searchIds.add("34381");

        this.searchIds.add("35397");
        this.searchIds.add("35498");
        this.searchIds.add("46473");
        this.searchIds.add("45415");

        this.searchIds.add("44301");
        this.searchIds.add("42995");
        this.searchIds.add("44094");
        this.searchIds.add("44027");

        this.searchIds.add("42995");
        this.searchIds.add("46537");
        this.searchIds.add("42122");
        this.searchIds.add("46453");

        this.searchIds.add("46471");
        this.searchIds.add("46318");
        this.searchIds.add("47136");

        AppCompatTextView txtTitle = findViewById(R.id.txtTitle);

        // Only a present keyword extra changes the title and the keyword; otherwise both keep
        // their defaults.
        if(getIntent().getExtras() != null){

            if(getIntent().hasExtra("keyword")){

                this.keyword = getIntent().getStringExtra("keyword");

                txtTitle.setText(this.keyword);

            }

        }

        new GamesPrefs(getApplicationContext());


        gridView = findViewById(R.id.recyclerView);

        // Paging starts at 1, as in GameListActivity.
        this.loadedPage = 1;


        boolean isNetworkAvailable = false;

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Connectivity is checked once at creation; offline, the user sees a toast, no task starts
        // and the grid stays empty.
        if (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isAvailable() && conMgr.getActiveNetworkInfo().isConnected())

            isNetworkAvailable = true;

        else

            ToastMaker.makeText(getApplicationContext(), "Please check your internet connection.", 3).show();

        if (isNetworkAvailable) {

            LoadingHelper.setLoading(this, Boolean.TRUE);

            // The task is handed this activity, after the loading indicator is switched on.
            GameLoadTask gameLoadTask = new GameLoadTask(this);

            gameLoadTask.execute();
        }

        SharedPreferences.Editor editor = this.getApplicationContext().getSharedPreferences("GameCompany_pref", 0).edit();

        // Mode 1 marks this as the search screen; unlike GameListActivity, no native ad is loaded
        // here.
        gridView.setOnScrollListener(new ScrollPagingListener(this, 1));


    }


    @Override
    public final void onDestroy() {

        super.onDestroy();

    }



    @Override
    public final void onStop() {

        super.onStop();

        // Clears the whole app cache directory on every stop, including when the screen goes to
        // the background; the boolean result is ignored and any exception is only printed.
        try {

            deleteRecursive(getCacheDir());

        } catch (Exception exception) {

            exception.printStackTrace();

        }

    }

}
