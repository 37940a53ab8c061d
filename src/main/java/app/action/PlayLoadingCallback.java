package app.action;

import com.velnelia.thegamescompany.Activities.PlayActivity;

/**
 * Runs on the main thread after a reload: starts the timer (GameInfoTimer kind 1) that hides the
 * play screen's loading layout when it ends.
 */
public final class PlayLoadingCallback implements Runnable {
  public final PlayActivity activity;

  public PlayLoadingCallback(PlayActivity playActivity) {
    this.activity = playActivity;
  }

  @Override
  public final void run() {
    new GameInfoTimer(this, 1).start();
  }
}
