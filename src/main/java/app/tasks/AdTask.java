/*
 * Casts its target by kind when the ad step ends: kind 4 needs a GameCardAdapter and any other
 * kind a RecentGamesAdapter.
 */
package app.tasks;

import app.adapters.GameCardAdapter;
import app.adapters.RecentGamesAdapter;
import app.ads.AdCompletionListener;

/** Runs after the interstitial step: 4 opens GameCardAdapter's next screen, 5 starts RecentGamesAdapter's intent. */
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
                ((GameCardAdapter) target).openNextScreen();
                break;
            // Every kind but 4 lands here, and the RecentGamesAdapter's public intent must already
            // be set.
            default:
                RecentGamesAdapter adapter = (RecentGamesAdapter) target;
                adapter.activity.startActivity(adapter.intent);
                break;
        }
    }
}
