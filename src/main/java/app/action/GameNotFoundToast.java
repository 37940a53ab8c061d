/*
 * A Runnable that shows a "Game Not Found!!" toast over the search results screen. It reaches that
 * screen through the owner of the GameLoadTask it was given.
 */
package app.action;

import com.velnelia.thegamescompany.Activities.GameListBySearchActivity;

import app.gameweb.GameLoadTask;
import app.toast.ToastMaker;

public final class GameNotFoundToast implements Runnable {
  public final int kind;
  public final GameLoadTask task;

  public GameNotFoundToast(GameLoadTask gameLoadTask, int i) {
    this.kind = i;
    this.task = gameLoadTask;
  }

  /**
   * Both kinds show the same toast. Either way task.owner must be a GameListBySearchActivity, or
   * the cast fails.
   */
  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ToastMaker.make(
                ((GameListBySearchActivity) task.owner).getApplicationContext(),
                "Game Not Found!!",
                3)
            .show();
        break;
      default:
        ToastMaker.make(
                ((GameListBySearchActivity) task.owner).getApplicationContext(),
                "Game Not Found!!",
                3)
            .show();
        break;
    }
  }
}
