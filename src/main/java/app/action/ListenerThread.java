package app.action;

import com.velnelia.thegamescompany.Activities.PlayActivity;

/**
 * Started by the play screen's reload (kind 1, the only kind): hands the rest of the reload to the
 * main thread, where PlayLoadingCallback starts the timer that hides the loading layout.
 */
public final class ListenerThread extends Thread {
  public final PlayActionListener listener;
  public final int kind;

  public ListenerThread(PlayActionListener playActionListener, int i) {
    this.kind = i;
    this.listener = playActionListener;
  }

  @Override
  public final void run() {
    listener.activity.runOnUiThread(new PlayLoadingCallback(listener.activity));
  }
}
