/*
 * Click handler for the two buttons of a PlayDialog. Both close the dialog first; kind 0 then also
 * requests an interstitial with NavigationAction code 6.
 */
package app.action;

import android.view.View;

import com.velnelia.thegamescompany.Activities.PlayActivity;

import app.ads.AdsUtility;
import app.base.PlayDialog;

public final class PlayActionClickListener implements View.OnClickListener {
  public final PlayActivity activity;
  public final PlayDialog helper;
  public final int kind;

  public PlayActionClickListener(PlayActivity playActivity, PlayDialog playDialog, int i) {
    this.kind = i;
    this.activity = playActivity;
    this.helper = playDialog;
  }

  /**
   * Closing first means the dialog is gone before any ad or navigation appears; any kind other
   * than 0 only dismisses.
   */
  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        helper.close();
        AdsUtility.showInterstitial(
            this.activity, new NavigationAction(6, this));
        break;
      default:
        helper.close();
        break;
    }
  }
}
