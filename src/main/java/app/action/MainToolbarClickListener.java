package app.action;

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
    int i = this.kind;
    MainActivity mainActivity = this.activity;
    switch (i) {
      case 0:
        mainActivity.swipeRefresh.setRefreshing(true);
        mainActivity.games.clear();
        if (mainActivity.gridAdapter != null) mainActivity.gridAdapter.notifyDataSetChanged();
        if (mainActivity.checkInternet(mainActivity)) {
          mainActivity.loadState = 1;
          new GamesLoadTask(mainActivity).execute(new Void[0]);
          return;
        }
        return;
      case 1:
        if (Boolean.valueOf(
            ((SharedPreferences) mainActivity.localStore.preferences).getBoolean("SOUND", true))) {
          mainActivity.muteButton.setImageResource(R.drawable.ic_mute);
          mainActivity.localStore.setSound(Boolean.FALSE);
          AudioManager audioManager =
              (AudioManager)
                  mainActivity.getApplicationContext().getSystemService("audio");
          audioManager.setStreamVolume(3, 0, 0);
          return;
        }
        mainActivity.muteButton.setImageResource(R.drawable.ic_unmute);
        mainActivity.localStore.setSound(Boolean.TRUE);
        AudioManager audioManager2 =
            (AudioManager) mainActivity.getApplicationContext().getSystemService("audio");
        audioManager2.setStreamVolume(3, audioManager2.getStreamMaxVolume(3), 0);
        return;
      default:
        mainActivity.startActivity(new Intent(mainActivity, (Class<?>) FavActivity.class));
        mainActivity.overridePendingTransition(R.anim.upin, R.anim.upout);
        return;
    }
  }
}
