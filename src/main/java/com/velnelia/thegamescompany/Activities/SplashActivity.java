package com.velnelia.thegamescompany.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import prefs.AdPrefsEditor;

import com.velnelia.thegamescompany.API.APIAds;
import com.velnelia.thegamescompany.R;

import base.BaseActivity;

import java.util.concurrent.TimeUnit;

import netutil.DurationUtil;

import okhttp3.OkHttpClient;

import app.action.AdsAndListCallback;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public AdPrefsEditor adPrefsEditor;
    public boolean isAdShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        AppCompatTextView txtVersion = findViewById(R.id.txtVersion);
        txtVersion.setText("Version 6.1");

        SharedPreferences pref = getSharedPreferences("GameCompany_pref", 0);
        SharedPreferences.Editor editor = pref.edit();


        editor.putInt("RatingTotalCount", pref.getInt("RatingTotalCount", 1) + 1);
        editor.apply();


        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        TimeUnit unit = TimeUnit.SECONDS;
        builder.r = DurationUtil.timeoutFor(unit);
        builder.t = DurationUtil.timeoutFor(unit);
        builder.s = DurationUtil.timeoutFor(unit);
        OkHttpClient httpClient = new OkHttpClient(builder);
        Retrofit adapter = new Retrofit.Builder()
                .baseUrl("https://api.example/content/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();

        APIAds callback = adapter.create(APIAds.class);
        callback.getAds().enqueue(new AdsAndListCallback(this, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static void openDashboard(SplashActivity activity) {
        activity.startActivity(new Intent(activity, DashboardActivity.class));
        activity.finish();
    }
}
