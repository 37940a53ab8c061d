/*
 * Plays the follow-up for the main screen's play button, opening PlayActivity once the
 * interstitial is done. It also serves as the pull-to-refresh callback, reusing the toolbar's
 * refresh path so both reload the feed the same way.
 */
package app.action;

import android.content.Intent;

import com.velnelia.thegamescompany.Activities.MainActivity;
import com.velnelia.thegamescompany.Activities.PlayActivity;
import com.velnelia.thegamescompany.R;

import app.ads.AdCompletionListener;
import app.callback.ActionCallback;

public final class MainPlayLauncher implements AdCompletionListener, ActionCallback {
  public final MainActivity activity;

  public MainPlayLauncher(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public final void onAdFinished() {
    activity.startActivity(new Intent(activity, PlayActivity.class));
    activity.overridePendingTransition(R.anim.upin, R.anim.upout);
  }

  // Pull-to-refresh reloads the feed, as the refresh button does
  @Override
  public final void onRefresh() {
    // A null view is passed because the kind-0 branch never reads it.
    new MainToolbarClickListener(this.activity, 0).onClick(null);
  }
}
