/*
 * Keeps the main and play screens in immersive full-screen mode. Whenever the system bars come
 * back, the immersive flags are set on the window again; kind 0 targets MainActivity and any other
 * kind PlayActivity.
 */
package app.action;

import android.view.View;

import com.velnelia.thegamescompany.Activities.MainActivity;
import com.velnelia.thegamescompany.Activities.PlayActivity;

import app.base.BaseActivity;

public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
  public final BaseActivity host;
  public final int kind;

  public ImmersiveModeListener(BaseActivity baseActivity, int i) {
    this.kind = i;
    this.host = baseActivity;
  }

  // Re-applies the full-screen immersive flags once the system bars become visible again
  @Override
  public final void onSystemUiVisibilityChange(int i) {
    switch (kind) {
      case 0:
        // Bit 4 is View.SYSTEM_UI_FLAG_FULLSCREEN; if it is clear, the status bar is visible
        // again. Changes that keep it set are ignored, so setting the flags does not loop.
        if ((i & 4) == 0) {
          ((MainActivity) host)
              .getWindow()
              .getDecorView()
              .setSystemUiVisibility(5894);
          return;
        }
        return;
      default:
        if ((i & 4) == 0) {
          ((PlayActivity) host)
              .getWindow()
              .getDecorView()
              .setSystemUiVisibility(5894);
          return;
        }
        return;
    }
  }
}
