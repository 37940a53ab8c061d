/*
 * Runs once an ad has finished and opens one of the dashboard's follow-on screens: the favourites
 * list, the recent list or search. The screen is chosen by kind, and each opens with the same
 * upward slide transition. The DelayedAction side does nothing here, so only onAdFinished has an
 * effect.
 */
package app.action;

import android.content.Intent;

import com.velnelia.thegamescompany.Activities.DashboardActivity;
import com.velnelia.thegamescompany.Activities.FavActivity;
import com.velnelia.thegamescompany.Activities.RecentActivity;
import com.velnelia.thegamescompany.Activities.SearchActivity;
import com.velnelia.thegamescompany.R;

import app.ads.AdCompletionListener;
import app.ads.DelayedAction;

public final class DashboardNavigator implements AdCompletionListener, DelayedAction {
  public final int kind;

  public final DashboardActivity activity;

  public DashboardNavigator(DashboardActivity dashboardActivity, int i) {
    this.kind = i;
    this.activity = dashboardActivity;
  }

  /**
   * Kind 0 opens favourites and kind 1 opens recent; every other kind opens search. Search is the
   * only screen sent data: the activity's homeResponse under the "data" extra.
   */
  @Override
  public final void onAdFinished() {
    switch (kind) {
      case 0:
        activity.startActivity(new Intent(activity, FavActivity.class));
        activity.overridePendingTransition(R.anim.upin, R.anim.upout);
        break;
      case 1:
        activity.startActivity(new Intent(activity, RecentActivity.class));
        activity.overridePendingTransition(R.anim.upin, R.anim.upout);
        break;
      default:
        // The intent is built from the application context, but the activity still starts it, so
        // it opens in the same task as the other two screens.
        activity.startActivity(
            new Intent(activity.getApplicationContext(), SearchActivity.class)
                .putExtra("data", activity.homeResponse));
        activity.overridePendingTransition(R.anim.upin, R.anim.upout);
        break;
    }
  }

  /**
   * Left empty: this navigator acts only when the ad completes.
   */
  @Override
  public final void onAction() {}
}
