package app.action;

import android.content.Intent;
import android.content.SharedPreferences;

import app.ads.AdCompletionListener;
import com.velnelia.thegamescompany.Activities.CatActivity;
import com.velnelia.thegamescompany.Activities.GameListActivity;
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
                SharedPreferences.Editor editor = ((SharedPreferences) activity.preferenceHelper.preferences).edit();
                editor.putBoolean("LAUNCH", true);
                editor.apply();

                break;

            case 1:

                AdWebController host = (AdWebController) target;
                host.activity.adHelper.show();
                host.activity.startActivity(new Intent(host.activity.getApplicationContext(), GameListActivity.class).putExtra("title", "Top Popular Games"));


                break;

            case 2:

                host = (AdWebController) target;
                host.activity.adHelper.show();
                host.activity.startActivity(new Intent(host.activity.getApplicationContext(), GameListActivity.class).putExtra("title", "Trending Games"));

                break;
            case 3:
                host = (AdWebController) target;
                host.activity.adHelper.show();
                host.activity.startActivity(new Intent(host.activity.getApplicationContext(), GameListActivity.class).putExtra("title", "Recommended Games"));

                break;

            case 4:
                host = (AdWebController) target;
                host.activity.startActivity(new Intent(host.activity.getApplicationContext(), CatActivity.class));

                break;

            case 6:
                ExitHolder holder = (ExitHolder) target;
                holder.activity.adView.destroy();
                holder.activity.finish();
                holder.activity.overridePendingTransition(R.anim.downin, R.anim.downout);
                break;
        }
    }


}
