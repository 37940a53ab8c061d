package actions;

import app.adapters.GameListAdapter;
import app.adapters.MainGameAdapter;
import app.ads.AdCompletionListener;

/**
 * Kind 16 is the ad request builder an AdRequest is made from (it sets nothing). Kinds 28 and 29
 * run after the interstitial step and start the play intent of GameListAdapter / MainGameAdapter.
 */
public class ActivityAction implements AdCompletionListener {
    public final int kind;
    public final Object target;

    public ActivityAction(int kind) {
        this(kind, null);
    }

    public ActivityAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFinished() {
        switch (kind) {
            case 28:
                GameListAdapter listAdapter = (GameListAdapter) target;
                listAdapter.activity.startActivity(listAdapter.intent);
                break;
            case 29:
                MainGameAdapter gameAdapter = (MainGameAdapter) target;
                gameAdapter.activity.startActivity(gameAdapter.intent);
                break;
        }
    }
}
