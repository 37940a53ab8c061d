/*
 * Turns the main screen's tap button into a press-and-release control. The image swaps while it is
 * held, and on release, if there is a connection, an interstitial is shown followed by
 * MainPlayLauncher.
 */
package app.action;

import android.view.MotionEvent;
import android.view.View;

import com.velnelia.thegamescompany.Activities.MainActivity;
import com.velnelia.thegamescompany.R;

import app.ads.AdsUtility;

public final class PlayButtonTouchListener implements View.OnTouchListener {
  public final MainActivity activity;

  public PlayButtonTouchListener(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    int action = motionEvent.getAction();
    // Returning true for ACTION_DOWN is what makes the view receive the matching ACTION_UP. Other
    // actions such as move return false and are not consumed.
    if (action != MotionEvent.ACTION_DOWN) {
      if (action != MotionEvent.ACTION_UP) {
        return false;
      }
      activity.tapButton.setImageResource(R.drawable.ic_gold_button);
      if (activity.checkInternet(activity)) {
        AdsUtility.showInterstitial(activity, new MainPlayLauncher(activity));
      }
    } else {
      activity.tapButton.setImageResource(R.drawable.ic_gold_button_pressed);
    }
    return true;
  }
}
