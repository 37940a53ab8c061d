/*
 * Shows a list of GamesItem as cards in one of two layouts picked by screen: 0 for the top-popular
 * card, any other value for the trending card. Binding styles each card by its position, loads the
 * game image through Glide, sets the name, then attaches a ClickHandler that holds the position.
 * showAd hands this adapter to the interstitial step (AdTask kind 4 or IndexedTask kind 5), and
 * both of those end in openNextScreen, which starts intent. Nothing here assigns intent, so a
 * caller must set it before showAd.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ads.AdsUtility;
import app.runnables.IndexedTask;
import app.tasks.AdTask;
import app.toast.ToastMaker;
import app.utils.ListUtils;

import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.R;


import java.util.ArrayList;

public final class GameCardAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Public and only assigned by callers; openNextScreen starts whatever it holds when the ad
     * step ends, so it must be non-null by then.
     */
    public Intent intent;
    /**
     * The constructor keeps the caller's list itself, so the count and binding follow later
     * changes to it, which the caller must report to RecyclerView with a notify call.
     */
    public final ArrayList<GamesItem> games;

    public final Activity activity;
    /**
     * Fixed per adapter; every switch below treats 0 as the popular layout and every other value,
     * not just 1, as trending.
     */
    public final int screen;

    public GameCardAdapter(Activity act, ArrayList<GamesItem> games, int screen) {

        this.activity = act;
        this.games = games;
        this.screen = screen;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // viewType is ignored, so every row of one adapter gets the same holder type; that is what
        // lets onBindViewHolder cast by screen alone.
        switch (screen) {
            case 0:
                return new GameCardHolder(inflater.inflate(R.layout.top_popular_game_item, parent, false));
            default:
                return new TrendingGameHolder(inflater.inflate(R.layout.treding_game_item, parent, false));
        }

    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {


        switch (screen) {
            case 0:
                GameCardHolder gameCardHolder = (GameCardHolder) holder;

                // Styling uses the adapter position, so a card's colour follows its place in the
                // list, not the game it shows.
                applyCardStyle(gameCardHolder.background, gameCardHolder.playView, position);
                // A null activity fails here with this message, before Glide is reached.
                if (activity == null) {
                    throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                }
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.get(activity).requestManagerRetriever.get(activity)
                        .load(games.get(position).getGameImage()).h()).into(gameCardHolder.gameImage);
                gameCardHolder.nameView.setText(games.get(position).getGameName());

                // Kind 3 marks a tap on a popular card; the position is captured at bind time, so
                // the handler points at the row as it was bound.
                gameCardHolder.itemView.setOnClickListener(new ClickHandler(this, position, 3));

                break;
            default:
                TrendingGameHolder trendingGameHolder = (TrendingGameHolder) holder;

                applyCardStyle(trendingGameHolder.bgImage, trendingGameHolder.playText, position);
                if (activity == null) {
                    throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                }
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.get(activity).requestManagerRetriever.get(activity)
                        .load(games.get(position).getGameImage()).h()).into(trendingGameHolder.gameImage);
                trendingGameHolder.nameText.setText(games.get(position).getGameName());
                // Kind 4 is the trending counterpart of the popular card's kind 3.
                trendingGameHolder.itemView.setOnClickListener(new ClickHandler(this, position, 4));
                break;

        }


    }

    @Override
    public final int getItemCount() {
        // Both layouts show the whole list: one card per game, and none for an empty list.
        switch (screen) {
            case 0:
                return games.size();
            default:
                return games.size();
        }

    }


    /**
     * Returns true only when there is an active network that is both available and connected;
     * otherwise it shows the connection toast (kind 3) and returns false. Both screen branches do
     * the same thing.
     */
    public final boolean checkConnection(Activity act) {
        boolean result = true;
        switch (screen) {
            case 0:
                ConnectivityManager cm2 =
                        (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);

                result = cm2.getActiveNetworkInfo() != null &&
                        cm2.getActiveNetworkInfo().isAvailable() &&
                        cm2.getActiveNetworkInfo().isConnected();
                if (!result) {
                    ToastMaker.create(act, "Please check your internet connection", 3).show();
                }
                break;
            default:
                ConnectivityManager cm =
                        (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);

                result = cm.getActiveNetworkInfo() != null &&
                        cm.getActiveNetworkInfo().isAvailable() &&
                        cm.getActiveNetworkInfo().isConnected();
                if (!result) {
                    ToastMaker.create(act, "Please check your internet connection", 3).show();
                }
        }


        return result;
    }

    /**
     * AdTask kind 4 and IndexedTask kind 5 both call openNextScreen when the interstitial step
     * ends, so the two screens differ only in which task carries the adapter.
     */
    public final void showAd() {
        switch (screen) {
            case 0:
                AdsUtility.showInterstitial(activity, new AdTask(4, this));
                break;
            default:
                AdsUtility.showInterstitial(activity, new IndexedTask(5, this));

        }


    }

    /**
     * overridePendingTransition comes right after startActivity, which is where Android applies it
     * to that launch.
     */
    public final void openNextScreen() {
        switch (screen) {
            case 0:
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.upin, R.anim.upout);

                break;
            default:
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.upin, R.anim.upout);

        }

    }

    /**
     * Picks the card's picture and the colour of its play text from the position: positions 0 to
     * 14 each have their own pair, and anything higher falls to the default g1 with #0193FA. The
     * two screens use different tables; for example, position 1 gives g7/#42CDA2 on screen 0 but
     * g2/#FFB800 on the other.
     */
    public final void applyCardStyle(AppCompatImageView background, TextView playView, int position) {
        switch (screen) {
            case 0:

                // Popular table; position 8 here is g1/#0193FA, the same pair as the default, so
                // row 8 and row 15 look alike.
                switch (position) {
                    case 0:
                        ListUtils.applyColors(background, R.drawable.g9, "#30006D", playView);
                        break;

                    case 1:
                        ListUtils.applyColors(background, R.drawable.g7, "#42CDA2", playView);
                        break;

                    case 2:
                        ListUtils.applyColors(background, R.drawable.g2, "#FFB800", playView);
                        break;

                    case 3:
                        ListUtils.applyColors(background, R.drawable.g4, "#6917FF", playView);
                        break;
                    case 4:
                        ListUtils.applyColors(background, R.drawable.g5, "#9733EE", playView);
                        break;

                    case 5:
                        ListUtils.applyColors(background, R.drawable.g6, "#FF8838", playView);

                        break;

                    case 6:
                        ListUtils.applyColors(background, R.drawable.g10, "#EB058B", playView);

                        break;

                    case 7:
                        ListUtils.applyColors(background, R.drawable.g11, "#fc4a1a", playView);

                        break;
                    case 8:
                        ListUtils.applyColors(background, R.drawable.g1, "#0193FA", playView);

                        break;
                    case 9:
                        ListUtils.applyColors(background, R.drawable.g8, "#f80759", playView);

                        break;
                    case 10:
                        ListUtils.applyColors(background, R.drawable.g3, "#FCBF01", playView);

                        break;
                    case 11:
                        ListUtils.applyColors(background, R.drawable.g12, "#9809FF", playView);

                        break;

                    case 12:
                        ListUtils.applyColors(background, R.drawable.g13, "#ED0D87", playView);

                        break;
                    case 13:
                        ListUtils.applyColors(background, R.drawable.g14, "#7200EC", playView);

                        break;

                    case 14:
                        ListUtils.applyColors(background, R.drawable.g15, "#FCBF01", playView);

                        break;

                    // Positions 15 and up, e.g. 20, all get g1 with #0193FA.
                    default:
                        ListUtils.applyColors(background, R.drawable.g1, "#0193FA", playView);
                }

                break;
            default:

                // Trending table; position 0 uses the same g1/#0193FA pair as its default, so rows
                // 0 and 15 match.
                switch (position) {
                    case 0:
                        ListUtils.applyColors(background, R.drawable.g1, "#0193FA", playView);
                        break;

                    case 1:
                        ListUtils.applyColors(background, R.drawable.g2, "#FFB800", playView);
                        break;

                    case 2:
                        ListUtils.applyColors(background, R.drawable.g3, "#FCBF01", playView);
                        break;

                    case 3:
                        ListUtils.applyColors(background, R.drawable.g4, "#6917FF", playView);
                        break;
                    case 4:
                        ListUtils.applyColors(background, R.drawable.g5, "#9733EE", playView);
                        break;

                    case 5:
                        ListUtils.applyColors(background, R.drawable.g6, "#FF8838", playView);

                        break;

                    case 6:
                        ListUtils.applyColors(background, R.drawable.g7, "#1B8CFF", playView);

                        break;

                    case 7:
                        ListUtils.applyColors(background, R.drawable.g8, "#0193FA", playView);

                        break;
                    case 8:
                        ListUtils.applyColors(background, R.drawable.g9, "#30006D", playView);

                        break;
                    case 9:
                        ListUtils.applyColors(background, R.drawable.g10, "#EB058B", playView);

                        break;
                    case 10:
                        ListUtils.applyColors(background, R.drawable.g11, "#fc4a1a", playView);

                        break;
                    case 11:
                        ListUtils.applyColors(background, R.drawable.g12, "#9809FF", playView);

                        break;

                    case 12:
                        ListUtils.applyColors(background, R.drawable.g13, "#ED0D87", playView);

                        break;
                    case 13:
                        ListUtils.applyColors(background, R.drawable.g14, "#7200EC", playView);

                        break;

                    case 14:
                        ListUtils.applyColors(background, R.drawable.g15, "#FCBF01", playView);

                        break;

                    // Past position 14 the trending cards repeat row 0's look.
                    default:
                        ListUtils.applyColors(background, R.drawable.g1, "#0193FA", playView);
                }


        }


    }

}
