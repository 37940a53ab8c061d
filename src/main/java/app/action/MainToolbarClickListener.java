/*
 * Handles three main-screen toolbar actions, chosen by kind: reload the feed, toggle sound, and
 * open favourites. The reload resets the shared games list and loadState before starting a
 * GamesLoadTask, so the task sees a first-page state.
 */
package app.action;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.View;

import com.velnelia.thegamescompany.Activities.FavActivity;
import com.velnelia.thegamescompany.Activities.MainActivity;
import com.velnelia.thegamescompany.R;

public final class MainToolbarClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final int kind;

  public MainToolbarClickListener(MainActivity mainActivity, int i) {
    this.kind = i;
    this.activity = mainActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        // The list is cleared and the adapter notified before the fetch, so old games vanish at
        // once. gridAdapter is null until the first page has built it.
        activity.swipeRefresh.setRefreshing(true);
        activity.games.clear();
        if (activity.gridAdapter != null) activity.gridAdapter.notifyDataSetChanged();
        if (activity.checkInternet(activity)) {
          // Setting 1 makes the task request page 1 and then build a new adapter, since loadState
          // reaches 2. Without a connection, no task runs.
          activity.loadState = 1;
          new GamesLoadTask(activity).execute(new Void[0]);
          return;
        }
        return;
      case 1:
        // SOUND defaults to true, so on first use the button mutes. The stored flag, the icon and
        // the music stream volume change together.
        if (Boolean.valueOf(
            ((SharedPreferences) activity.localStore.preferences).getBoolean("SOUND", true))) {
          activity.muteButton.setImageResource(R.drawable.ic_mute);
          activity.localStore.setSound(Boolean.FALSE);
          AudioManager audioManager =
              (AudioManager)
                  activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
          // Flag 0 changes the volume without showing the system volume UI.
          audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
          return;
        }
        activity.muteButton.setImageResource(R.drawable.ic_unmute);
        activity.localStore.setSound(Boolean.TRUE);
        AudioManager audioManager2 =
            (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Unmuting restores the stream to its maximum, not to any earlier level.
        audioManager2.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager2.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        return;
      default:
        activity.startActivity(new Intent(activity, FavActivity.class));
        activity.overridePendingTransition(R.anim.upin, R.anim.upout);
        return;
    }
  }
}
