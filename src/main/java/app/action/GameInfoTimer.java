/*
 * A six-second countdown used in two ways, chosen by kind. With kind 0 the owner is a
 * PlayActivity, and each tick copies the current game's name and description into the play screen.
 * With any other kind the owner is a PlayLoadingCallback, and when the countdown ends it swaps the
 * loading layout for the web view, but only if the loader is still showing.
 */
package app.action;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.velnelia.thegamescompany.Activities.PlayActivity;
import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.R;

public final class GameInfoTimer extends CountDownTimer {
  public final Object owner;
  public final int kind;

  public GameInfoTimer(Object owner, int i) {
    // 6000 ms in total at 1000 ms steps, so roughly six ticks. Refreshing the text on every tick
    // lets it appear as soon as a page load fills the games list.
    super(6000L, 1000L);
    this.kind = i;
    this.owner = owner;
  }

  @Override
  public final void onTick(long j) {
    switch (kind) {
      case 0:
        PlayActivity playActivity = (PlayActivity) owner;
        // while the next page loads there is no game to name yet
        if (playActivity.gameIndex >= playActivity.games.size()) {
          break;
        }
        playActivity.gameNameText.setText(
            (CharSequence) ((GamesItem) playActivity.games.get(playActivity.gameIndex)).getGameName());
        playActivity.gameDesText.setText(
            (CharSequence) ((GamesItem) playActivity.games.get(playActivity.gameIndex)).getGamedes());
        break;
      default:
        break;
    }
  }

  /**
   * A kind-0 timer only updates text, so it has no finishing work.
   */
  @Override
  public final void onFinish() {
    switch (kind) {
      case 0:
        return;
      default:
        PlayLoadingCallback callback = (PlayLoadingCallback) owner;
        // This check keeps a second timer, or one that ends after the loader is already gone, from
        // replaying the fade.
        if (callback.activity.loadingLayout.getVisibility() == View.VISIBLE) {
          PlayActivity playActivity = callback.activity;
          // Scrolls the description back to the top so the next game's text is not shown part-way
          // down.
          playActivity.gameDesText.scrollTo(0, 0);
          playActivity.loadingLayout.setVisibility(View.INVISIBLE);
          Animation loadAnimation =
              AnimationUtils.loadAnimation(playActivity.getApplicationContext(), R.anim.fade_out);
          Animation loadAnimation2 =
              AnimationUtils.loadAnimation(playActivity.getApplicationContext(), R.anim.fade_in);
          playActivity.loadingLayout.startAnimation(loadAnimation);
          playActivity.webView.startAnimation(loadAnimation2);
        }
        break;
    }
  }
}
