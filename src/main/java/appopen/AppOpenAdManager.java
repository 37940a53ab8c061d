package appopen;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.velnelia.thegamescompany.MyApplication;
import com.velnelia.thegamescompany.MyApplicationOld;

/**
 * Holds the state of the app open ad.
 */
public final class AppOpenAdManager
{
    /**
     * Keep track of the application context.
     */
    public final Application application;

    /**
     * The loaded app open ad.
     */
    public AppOpenAd appOpenAd = null;

    /**
     * Time at which the app open ad was loaded.
     */
    public long loadTime = 0;

    public boolean isLoading = false;

    public boolean isLoaded = false;

    public boolean isShowingAd = false;

    public String adUnitId = "";

    public AppOpenAdManager(MyApplicationOld application)
    {
        this.application = application;

        SharedPreferences sp = MyApplicationOld.appContext.getSharedPreferences("GameCompany_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        adUnitId = sp.getString("AppOpenManagerAdUnitId", "");
    }

    public AppOpenAdManager(MyApplication application)
    {
        this.application = application;

        SharedPreferences sp = MyApplication.appContext.getSharedPreferences("GameCompany_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        adUnitId = sp.getString("AppOpenManagerAdUnitId", "");
    }
}
