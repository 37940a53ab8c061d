/*
 * Category selection screen. onCreate inflates the layout, fills a native ad slot, and wires the
 * continue, all-categories and search controls to CategoryClickListener instances told apart by
 * integer codes (0, 1, 2). It also attaches a text watcher and an editor-action listener to the
 * query field. If a network is active it shows a loading state and enqueues the category-list
 * request with AdsAndListCallback; otherwise it only shows a toast. Voice search feeds the top
 * recognized phrase into the query field and clicks the search icon, so it follows the same path
 * as a manual search.
 */
package com.velnelia.thegamescompany.Activities;

import holders.GamesPrefs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;

import com.velnelia.thegamescompany.Model.Category;
import com.velnelia.thegamescompany.R;

import java.util.ArrayList;

import app.action.AdsAndListCallback;
import app.action.CategoryClickListener;
import app.action.SearchEditorActionListener;
import app.action.SearchTextWatcher;
import app.adapters.CategoryAdapter;
import app.ads.AdsUtility;

import app.loading.LoadingHelper;
import api.ApiClient;
import app.toast.ToastMaker;

public class CatActivity extends BaseActivity {
    public static final int defaultIndex = 0;
    public CardView continueButton, allCategoriesButton;
    public ArrayList<Category> allCategories = new ArrayList<>();
    public GamesPrefs preferenceHelper;
    public EditText queryEditText;
    public AppCompatImageView searchIcon;
    public CategoryAdapter adapter;

    public ArrayList<Category> filteredCategories = new ArrayList<>();
    public RecyclerView categoryRecycler;

    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * The superclass handles the back navigation first; after that the keyboard is hidden from the
     * focused view.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // getCurrentFocus() can return null, and the resulting NullPointerException, like any
        // other failure here, is swallowed.
        try {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat);

        continueButton = findViewById(R.id.continue_btn);
        allCategoriesButton = findViewById(R.id.all_categories);
        categoryRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        preferenceHelper = new GamesPrefs(getApplicationContext());


        SharedPreferences appspref = this.getApplicationContext().getSharedPreferences("GameCompany_pref", 0);
        SharedPreferences.Editor appEditor = appspref.edit();

        AdsUtility.loadNativeAd(this, (LinearLayout) findViewById(R.id.banner_container));


        // Codes 1, 0 and 2 passed here select which action the shared CategoryClickListener
        // performs for each view.
        allCategoriesButton.setOnClickListener(new CategoryClickListener(this, 1));
        continueButton.setOnClickListener(new CategoryClickListener(this, 0));


        queryEditText = findViewById(R.id.edit_query);
        searchIcon = findViewById(R.id.imgSearch);

        queryEditText.addTextChangedListener(new SearchTextWatcher(this, 0));
        queryEditText.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        searchIcon.setOnClickListener(new CategoryClickListener(this, 2));


        // getActiveNetworkInfo() returns null when no network exists, so isConnected stays false
        // and the toast branch runs.
        boolean isConnected = false;
        ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (null != connMgr.getActiveNetworkInfo()) {

            if (connMgr.getActiveNetworkInfo().isAvailable() && connMgr.getActiveNetworkInfo().isConnected()) {
                isConnected = true;
            }
        }

        if (!isConnected) {
            ToastMaker.makeToast(getApplicationContext(), "Please check your internet connection.", 3).show();

        } else {
            // The loading state is turned on before the request is queued, so it is already
            // visible while the call is pending.
            LoadingHelper.setLoading(this, true);
            ApiClient.getInstance().getCategoryList().enqueue(new AdsAndListCallback(this, 0));

        }

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Launches the platform speech recognizer with request code 1234, the code onActivityResult
     * checks for.
     */
    public void onVoice(View view) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
        startActivityForResult(intent, 1234);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK; a cancelled or failed recognition, or a missing intent, leaves
        // the query unchanged.
        if (i == 1234 && i2 == -1 && intent != null) {
            // The first entry is the recognizer's top match; the remaining alternatives are
            // ignored.
            String str = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
            queryEditText.setText(str);
            // Clicking the icon programmatically runs the CategoryClickListener with code 2,
            // exactly like a user tap.
            searchIcon.performClick();
        }

    }
}
