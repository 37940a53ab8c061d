package app.tasks;

import app.adapters.GameListAdapter2;
import app.adapters.RecentGamesAdapter;
import app.ads.AdCompletionListener;

/** Runs after the interstitial step: 4 opens GameListAdapter2's next screen, 5 starts RecentGamesAdapter's intent. */
public final class AdTask implements AdCompletionListener {
    public final int kind;
    public final Object target;

    public AdTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFinished() {
        switch (kind) {
            case 4:
                ((GameListAdapter2) target).openNextScreen();
                break;
            default:
                RecentGamesAdapter adapter = (RecentGamesAdapter) target;
                adapter.activity.startActivity(adapter.intent);
                break;
        }
    }
}
