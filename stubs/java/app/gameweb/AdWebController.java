/* Stand-in for the ad SDK's search-ad web view. loadAd() runs GameLoadTask (mode 0), which builds the
 * ad page's URL from the request and loads it into webView; WebClientHandler (mode 0) tells the
 * listener what the page reports (gmsg://adResized, noAdLoaded, scriptLoadFailed) and opens clicks. */
package app.gameweb;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.SignalProcessor;
import com.google.android.gms.internal.ads.AdFlags;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.internal.ads.AdRequestParams;

public class AdWebController {
    public final Context context;
    public final AdRequestParams requestParams;
    public final WebView webView;
    public final Future<SignalProcessor> signalProcessorFuture = CompletableFuture.completedFuture(new SignalProcessor());
    public SignalProcessor signalProcessor;
    public Listener adListener;

    public AdWebController(Context context, AdRequestParams requestParams, Listener adListener) {
        this.context = context;
        this.requestParams = requestParams;
        this.adListener = adListener;
        this.webView = new WebView(context);
        webView.setWebViewClient(new WebClientHandler(0, this));
    }

    public void loadAd() {
        new GameLoadTask(this).execute();
    }

    public String getBaseUrl() {
        return "https://" + AdFlags.searchAdPage.get();
    }

    public void setAdHeight(int height) {
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /** The search ad's listener. */
    public interface Listener {
        void onAdLoaded() throws RemoteException;

        void onAdFailedToLoad(int code) throws RemoteException;

        void onAdFailedToLoadWithError(AdError error) throws RemoteException;

        void onAdClicked() throws RemoteException;

        void onAdLeftApplication() throws RemoteException;
    }
}
