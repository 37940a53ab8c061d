package app.action;

import android.os.Handler;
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
    PlayActivity playActivity = this.activity;
    if (playActivity.isNetworkAvailable(playActivity)
        && playActivity.loadingLayout.getVisibility() == 4) {
      playActivity.urlExtra = null;
      if (playActivity.gameIndex <= playActivity.games.size() - 2) {
        Glide.with(playActivity.getApplicationContext())
            .load(((GamesItem) playActivity.games.get(++playActivity.gameIndex)).getGameImage())
            .h()
            .into(playActivity.gameIcon);
        playActivity.clearWebData();
        playActivity.webView.loadUrl(
            ((GamesItem) playActivity.games.get(playActivity.gameIndex)).getGameurl());
        playActivity.webView.requestFocus();
        playActivity.prefsHelper.setGameIndex(playActivity.gameIndex);
        if (!playActivity.isFavorite()) {
          playActivity.favoriteButton.setImageResource(R.drawable.ic_unfav);
          playActivity.favButton.setImageResource(R.drawable.ic_unfav);
        } else {
          playActivity.favoriteButton.setImageResource(R.drawable.ic_fav);
          playActivity.favButton.setImageResource(R.drawable.ic_fav);
        }
      } else {
        // Past the last loaded game: start over on the next page
        // (pageIndex already names it: GameLoadTask counts it on when it loads a page)
        playActivity.gameIndex = 0;
        playActivity.prefsHelper.setGameIndex(0);
        playActivity.prefsHelper.setPageIndex(playActivity.pageIndex);
        playActivity.games.clear();
        new GameLoadTask(playActivity).execute(new Void[0]);
      }
      playActivity.loadingLayout.setVisibility(0);
      Animation loadAnimation =
          AnimationUtils.loadAnimation(playActivity.getApplicationContext(), R.anim.leftoutslow);
      Animation loadAnimation2 =
          AnimationUtils.loadAnimation(playActivity.getApplicationContext(), R.anim.leftinslow);
      playActivity.loadingLayout.startAnimation(loadAnimation2);
      playActivity.webView.startAnimation(loadAnimation);
      new GameInfoTimer(playActivity, 0).start();
    }
  }

  @Override
  public final void onAction() {
    this.activity.loadingAnimation.setVisibility(8);
    new Handler().postDelayed(new DelayedTask(1, this), 3000L);
  }
}
