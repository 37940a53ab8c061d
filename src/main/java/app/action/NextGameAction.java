/*
 * Moves the play screen to the next game once an ad has finished. It advances gameIndex inside the
 * loaded list, or clears the list and fetches the next page when no game is left, and saves the
 * position through prefsHelper. It then shows the loading layout with slide animations and starts
 * a GameInfoTimer to fill in the new game's text. onAction hides the loading animation and
 * schedules a DelayedTask three seconds later.
 */
package app.action;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.velnelia.thegamescompany.Activities.PlayActivity;
import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.R;

import app.ads.AdCompletionListener;
import app.ads.DelayedAction;
import app.gameweb.GameLoadTask;

public final class NextGameAction implements AdCompletionListener, DelayedAction {
  public final PlayActivity activity;

  public NextGameAction(PlayActivity playActivity) {
    this.activity = playActivity;
  }

  @Override
  public final void onAdFinished() {
    // Skipped while the loading layout is visible, so repeated triggers during a load cannot
    // advance twice.
    if (activity.isNetworkAvailable(activity)
        && activity.loadingLayout.getVisibility() == View.INVISIBLE) {
      activity.urlExtra = null;
      // With 10 games, index 8 or lower moves on (8 becomes 9); index 9 is the last one, so the
      // else branch loads a new page.
      if (activity.gameIndex <= activity.games.size() - 2) {
        Glide.with(activity.getApplicationContext())
            .load(((GamesItem) activity.games.get(++activity.gameIndex)).getGameImage())
            .h()
            .into(activity.gameIcon);
        // Web data is cleared before the new URL loads, so the next game starts without the
        // previous one's stored state.
        activity.clearWebData();
        activity.webView.loadUrl(
            ((GamesItem) activity.games.get(activity.gameIndex)).getGameurl());
        activity.webView.requestFocus();
        activity.prefsHelper.setGameIndex(activity.gameIndex);
        // Both favourite buttons are updated together to match the new game's favourite status.
        if (!activity.isFavorite()) {
          activity.favoriteButton.setImageResource(R.drawable.ic_unfav);
          activity.favButton.setImageResource(R.drawable.ic_unfav);
        } else {
          activity.favoriteButton.setImageResource(R.drawable.ic_fav);
          activity.favButton.setImageResource(R.drawable.ic_fav);
        }
      } else {
        // Past the last loaded game: start over on the next page
        // (pageIndex already names it: GameLoadTask counts it on when it loads a page)
        activity.gameIndex = 0;
        activity.prefsHelper.setGameIndex(0);
        activity.prefsHelper.setPageIndex(activity.pageIndex);
        activity.games.clear();
        new GameLoadTask(activity).execute(new Void[0]);
      }
      activity.loadingLayout.setVisibility(View.VISIBLE);
      Animation loadAnimation =
          AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.leftoutslow);
      Animation loadAnimation2 =
          AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.leftinslow);
      activity.loadingLayout.startAnimation(loadAnimation2);
      activity.webView.startAnimation(loadAnimation);
      // A kind-0 timer fills in the name and description once games[gameIndex] exists, which lets
      // a page fetch finish while it runs.
      new GameInfoTimer(activity, 0).start();
    }
  }

  @Override
  public final void onAction() {
    this.activity.loadingAnimation.setVisibility(View.GONE);
    // new Handler() binds to the calling thread's looper, so the delayed task runs on that same
    // thread after 3000 ms.
    new Handler().postDelayed(new DelayedTask(1, this), 3000L);
  }
}
