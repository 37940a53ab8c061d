/*
 * Adds endless scrolling to three game lists. It stores scroll positions in the host activity and
 * starts the next page load when the user nears the end. Loading is armed only by a touch scroll
 * and disarmed as soon as a load starts, so one gesture triggers at most one fetch. Kinds 0 and 1
 * load via GameLoadTask for the game-list and search screens; any other kind uses GamesLoadTask
 * for the main screen.
 */
package app.action;

import android.widget.AbsListView;

import com.velnelia.thegamescompany.Activities.GameListActivity;
import com.velnelia.thegamescompany.Activities.GameListBySearchActivity;
import com.velnelia.thegamescompany.Activities.MainActivity;

import app.base.BaseActivity;
import app.gameweb.GameLoadTask;

public final class ScrollPagingListener implements AbsListView.OnScrollListener {
  public final BaseActivity host;
  public final int kind;

  public ScrollPagingListener(BaseActivity baseActivity, int i) {
    this.kind = i;
    this.host = baseActivity;
  }

  /**
   * State 1 is SCROLL_STATE_TOUCH_SCROLL, so only a finger drag arms loading; fling or idle never
   * does.
   */
  @Override
  public final void onScrollStateChanged(AbsListView absListView, int i) {
    switch (this.kind) {
      case 0:
        if (i == 1) {
          ((GameListActivity) this.host).isLoading = true;
        }
        return;
      case 1:
        if (i == 1) {
          ((GameListBySearchActivity) this.host).isLoading = true;
        }
        return;
      default:
        if (i == 1) {
          ((MainActivity) this.host).isLoading = true;
        }
        return;
    }
  }

  // Starts loading the next page once the list comes within 20 items of its end
  @Override
  public final void onScroll(
      AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    switch (this.kind) {
      case 0:
        GameListActivity gameListActivity = (GameListActivity) this.host;
        // The host fields store the visible count, the total and the first visible position under
        // these names. The check reads them back from the host.
        gameListActivity.pageSize = visibleItemCount;
        gameListActivity.visibleCount = totalItemCount;
        gameListActivity.pageIndex = firstVisibleItem;
        // Example: 50 items, first visible 25, 6 visible gives 31 > 30, so a load starts.
        // isLoading is cleared first so the onScroll calls that follow before the next drag do not
        // start more tasks.
        if (gameListActivity.isLoading
            && gameListActivity.pageSize + gameListActivity.pageIndex
                > gameListActivity.visibleCount - 20
            && !gameListActivity.isScrolling) {
          gameListActivity.isLoading = false;
          new GameLoadTask(gameListActivity).execute(new Void[0]);
          return;
        }
        return;
      case 1:
        GameListBySearchActivity gameListBySearchActivity = (GameListBySearchActivity) this.host;
        gameListBySearchActivity.pageSize = visibleItemCount;
        gameListBySearchActivity.visibleCount = totalItemCount;
        gameListBySearchActivity.pageIndex = firstVisibleItem;
        if (gameListBySearchActivity.isLoading
            && gameListBySearchActivity.pageSize + gameListBySearchActivity.pageIndex
                > gameListBySearchActivity.visibleCount - 20
            && !gameListBySearchActivity.isScrolling) {
          gameListBySearchActivity.isLoading = false;
          new GameLoadTask(gameListBySearchActivity).execute(new Void[0]);
          return;
        }
        return;
      default:
        // For the main screen, pageIndex receives the visible count, pageCount the total, and
        // lastVisibleItem the first visible position. Unlike the other two screens, isScrolling is
        // not checked here.
        MainActivity mainActivity = (MainActivity) this.host;
        mainActivity.pageIndex = visibleItemCount;
        mainActivity.pageCount = totalItemCount;
        mainActivity.lastVisibleItem = firstVisibleItem;
        if (mainActivity.isLoading
            && mainActivity.pageIndex + mainActivity.lastVisibleItem
                > mainActivity.pageCount - 20) {
          mainActivity.isLoading = false;
          new GamesLoadTask(mainActivity).execute(new Void[0]);
          return;
        }
        return;
    }
  }
}
