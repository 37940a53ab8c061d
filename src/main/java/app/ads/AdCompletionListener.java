/*
 * Callback run when an interstitial attempt ends, shown or skipped.
 */
package app.ads;

public interface AdCompletionListener {
    void onAdFinished();
}
