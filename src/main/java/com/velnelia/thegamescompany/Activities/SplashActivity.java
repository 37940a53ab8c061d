/*
 * Splash screen that counts app launches and requests ad settings. onCreate shows a fixed version
 * label, creates the AdPrefsEditor, increments "RatingTotalCount", and builds a Retrofit client
 * over OkHttp with timeouts from DurationUtil. The getAds request is enqueued with an
 * AdsAndListCallback given this activity; openDashboard starts DashboardActivity and closes the
 * splash.
 */
package com.velnelia.thegamescompany.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.AppCompatTextView;

import app.prefs.AdPrefsEditor;

import com.velnelia.thegamescompany.API.APIAds;
import com.velnelia.thegamescompany.R;

import app.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import netutil.DurationUtil;

import api.ApiClient;

import okhttp3.OkHttpClient;

import app.action.AdsAndListCallback;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public AdPrefsEditor adPrefs;
    public boolean isAdShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        AppCompatTextView txtVersion = findViewById(R.id.txtVersion);
        txtVersion.setText("Version 6.1");
        // Ready before ads.json comes, so the callback's finally can read it when the fetch fails.
        adPrefs = new AdPrefsEditor(getApplicationContext());

        SharedPreferences pref = getSharedPreferences("GameCompany_pref", 0);
        SharedPreferences.Editor editor = pref.edit();


        // The counter defaults to 1 when absent, so the first launch stores 2 and each later
        // launch adds one; apply writes to disk asynchronously.
        editor.putInt("RatingTotalCount", pref.getInt("RatingTotalCount", 1) + 1);
        editor.apply();


        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        TimeUnit unit = TimeUnit.SECONDS;
        // All three timeouts take the same value, which DurationUtil returns for the seconds unit
        // passed in.
        builder.connectTimeout(DurationUtil.timeoutFor(unit), unit);
        builder.writeTimeout(DurationUtil.timeoutFor(unit), unit);
        builder.readTimeout(DurationUtil.timeoutFor(unit), unit);
        OkHttpClient httpClient = builder.build();
        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(ApiClient.contentBase())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                // Answers on the main thread, as Retrofit gives them on a device (also on a JVM host).
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();

        APIAds callback = adapter.create(APIAds.class);
        // enqueue sends the request off the main thread; the callback's results arrive through the
        // main-looper executor set above, so they can update views.
        callback.getAds().enqueue(new AdsAndListCallback(this, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static void openDashboard(SplashActivity activity) {
        activity.startActivity(new Intent(activity, DashboardActivity.class));
        // finish removes the splash from the back stack, so pressing back on the dashboard does
        // not show it again.
        activity.finish();
    }
}
