/*
 * Carries out the step that follows an ad, delivered through onAdFinished, with mode selecting the
 * step and target holding the object it acts on. Mode 0 leaves the category screen for the game
 * list, modes 1 to 3 open the titled game list from a dashboard click, 4 opens categories, 5 and 7
 * reload favourites or recents, and 6 closes the play screen. A mode without a case does nothing.
 */
package app.action;

import android.content.Intent;
import android.content.SharedPreferences;

import app.ads.AdCompletionListener;
import app.callbacks.FavRemoveCallback;
import com.velnelia.thegamescompany.Activities.CatActivity;
import com.velnelia.thegamescompany.Activities.FavActivity;
import com.velnelia.thegamescompany.Activities.GameListActivity;
import com.velnelia.thegamescompany.Activities.RecentActivity;
import com.velnelia.thegamescompany.R;

public final class NavigationAction implements AdCompletionListener {

    public final int mode;
    public final Object target;

    public NavigationAction(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAdFinished() {
        switch (mode) {
            case 0:
                CatActivity activity = (CatActivity) target;

                activity.startActivity(new Intent(activity, GameListActivity.class));
                activity.overridePendingTransition(R.anim.leftin, R.anim.leftout);
                // LAUNCH is marked after the next activity starts. apply updates the in-memory
                // preferences at once and writes to disk in the background.
                SharedPreferences.Editor editor = ((SharedPreferences) activity.preferenceHelper.preferences).edit();
                editor.putBoolean("LAUNCH", true);
                editor.apply();

                break;

            case 1:

                DashboardClickListener host = (DashboardClickListener) target;
                // Modes 1 to 3 call adHelper.show() before starting the list and differ only in
                // the "title" extra passed to GameListActivity.
                host.activity.adHelper.show();
                host.activity.startActivity(new Intent(host.activity.getApplicationContext(), GameListActivity.class).putExtra("title", "Top Popular Games"));


                break;

            case 2:

                host = (DashboardClickListener) target;
                host.activity.adHelper.show();
                host.activity.startActivity(new Intent(host.activity.getApplicationContext(), GameListActivity.class).putExtra("title", "Trending Games"));

                break;
            case 3:
                host = (DashboardClickListener) target;
                host.activity.adHelper.show();
                host.activity.startActivity(new Intent(host.activity.getApplicationContext(), GameListActivity.class).putExtra("title", "Recommended Games"));

                break;

            case 4:
                host = (DashboardClickListener) target;
                // Unlike modes 1 to 3, this mode opens categories without calling adHelper.show().
                host.activity.startActivity(new Intent(host.activity.getApplicationContext(), CatActivity.class));

                break;

            // a favourite (5) or recent game (7) was removed: show the list as now stored
            case 5:
                ((FavActivity) ((FavRemoveCallback) target).activity).loadFavourites();
                break;

            case 7:
                ((RecentActivity) ((FavRemoveCallback) target).activity).loadRecents();
                break;

            case 6:
                PlayActionClickListener holder = (PlayActionClickListener) target;
                // The ad view is destroyed before finish, and the slide-down transition is set
                // right after finish so it applies to this exit.
                holder.activity.adView.destroy();
                holder.activity.finish();
                holder.activity.overridePendingTransition(R.anim.downin, R.anim.downout);
                break;
        }
    }


}
