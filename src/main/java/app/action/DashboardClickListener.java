/*
 * Each dashboard button gets one of these, told apart by kind; a click asks AdsUtility for an
 * interstitial and passes it a NavigationAction whose code comes from kind.
 */
package app.action;

import android.view.View;

import com.velnelia.thegamescompany.Activities.DashboardActivity;

import app.ads.AdsUtility;

public final class DashboardClickListener implements View.OnClickListener {
  public final int kind;

  public final DashboardActivity activity;

  public DashboardClickListener(DashboardActivity dashboardActivity, int i) {
    this.kind = i;
    this.activity = dashboardActivity;
  }

  /**
   * Kinds 0, 1 and 2 map to codes 1, 2 and 3; any other kind, negative ones included, falls to
   * code 4. The listener passes itself to NavigationAction, so that object can reach the activity
   * through this listener's fields.
   */
  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        AdsUtility.showInterstitial(activity, new NavigationAction(1, this));
        break;
      case 1:
        AdsUtility.showInterstitial(activity, new NavigationAction(2, this));
        break;
      case 2:
        AdsUtility.showInterstitial(activity, new NavigationAction(3, this));
        break;
      default:
        AdsUtility.showInterstitial(activity, new NavigationAction(4, this));
        break;
    }
  }
}
