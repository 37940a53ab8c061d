/*
 * Runs one step on behalf of an AdsAndListCallback, chosen by kind: kind 0 passes its host, cast
 * to DashboardActivity, to Initializer.showIfDue, and every other kind closes the loading dialog
 * through LoadingHelper.
 */
package app.action;

import com.velnelia.thegamescompany.Activities.DashboardActivity;

import app.rating.Initializer;
import app.loading.LoadingHelper;

public final class HomeFetchRetryTask implements Runnable {
  public final int kind;
  public final AdsAndListCallback target;

  public HomeFetchRetryTask(AdsAndListCallback adsAndListCallback, int i) {
    this.kind = i;
    this.target = adsAndListCallback;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        // The cast requires the callback's host to be a DashboardActivity; any other host throws
        // ClassCastException when this runs.
        Initializer.showIfDue((DashboardActivity) target.host);
        break;
      default:
        LoadingHelper.dismiss();
        break;
    }
  }
}
