/*
 * One click handler serves many PlayActivity controls, and the actionId fixed at construction
 * picks which branch of onClick runs. Branches 0 and 1 load the favorites JSON from prefsHelper.
 * They add or remove the current game, depending on activity.isFavorite(), and then write the
 * whole list back. Branch 3 reveals the game view the first time it runs and moves the game to the
 * end of a recents list of at most 20. The current game comes from the intent extras when
 * activity.urlExtra is non-null; otherwise it is activity.games at activity.gameIndex. The
 * remaining branches handle back, share, an interstitial before the next game, full-screen
 * toggling, muting and reloading.
 */
package app.action;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.gson.Gson;
import com.velnelia.thegamescompany.Activities.PlayActivity;
import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdsUtility;

public final class PlayActionListener implements View.OnClickListener {
    /**
     * Values 0 to 9 each have their own case; any other value falls to the reload branch in
     * default.
     */
    public final int actionId;
    /**
     * Every branch reads and changes this activity's views, preferences and game data. Nothing is
     * copied.
     */
    public final PlayActivity activity;

    public PlayActionListener(PlayActivity playActivity, int actionId) {
        this.actionId = actionId;
        this.activity = playActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                Gson gson = new Gson();
                // An empty string means nothing is stored yet, so the list stays a fresh empty
                // ArrayList instead of being parsed.
                String arrayJson = activity.prefsHelper.getFavorites();
                ArrayList<GamesItem> arrayList = new ArrayList<>();
                if (!arrayJson.isEmpty()) {
                    // The TypeToken subclass carries the generic element type, so Gson builds
                    // GamesItem objects instead of generic maps.
                    arrayList = (ArrayList)gson.fromJson(arrayJson, new GamesItemListToken().getType());
                }

                // A game that is already a favorite is removed on this click; otherwise it is
                // added. The icon is swapped to show the new state.
                if (activity.isFavorite()) {

                    activity.favoriteButton.setImageResource(R.drawable.ic_unfav);

                    // Only the first entry with a matching game ID is removed. The break stops the
                    // loop before the shifted indices are visited.
                    for (int i = 0; i < arrayList.size(); i++) {
                        // A game opened through the intent is matched by its "id" extra, and a
                        // game from the in-app list by its own ID.
                        if (activity.urlExtra != null) {
                            if (arrayList.get(i).getGameID().equals(activity.getIntent().getStringExtra("id"))) {
                                arrayList.remove(i);
                                break;
                            }
                        } else {
                            if (arrayList.get(i).getGameID().equals(activity.games.get(activity.gameIndex).getGameID())) {
                                arrayList.remove(i);
                                break;
                            }
                        }
                    }

                } else {

                    activity.favoriteButton.setImageResource(R.drawable.ic_fav);
                    if (activity.urlExtra != null) {
                        // The item is rebuilt from six intent extras in constructor order: name,
                        // icon, url, id, des, category.
                        arrayList.add(new GamesItem(activity.getIntent().getStringExtra("name"), activity.getIntent().getStringExtra("icon"), activity.getIntent().getStringExtra("url"), activity.getIntent().getStringExtra("id"), activity.getIntent().getStringExtra("des"), activity.getIntent().getStringExtra("category")));
                    } else {
                        arrayList.add(activity.games.get(activity.gameIndex));
                    }
                    try {
                        // A failure to create the shortcut is only printed, so the updated
                        // favorites list below is still saved.
                        PlayActivity.createShortcut(activity);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // The full list is serialized and replaces the stored favorites string on both the
                // add path and the remove path.
                String json = gson.toJson(arrayList);
                activity.prefsHelper.setFavorites(json);
                return;
            // Same steps as case 0, but the icon is updated on favButton and the list type comes
            // from GamesItemListToken2.
            case 1:
                gson = new Gson();
                arrayJson = activity.prefsHelper.getFavorites();
                arrayList = new ArrayList<>();
                if (!arrayJson.isEmpty()) {
                    arrayList = (ArrayList)gson.fromJson(arrayJson, new GamesItemListToken2().getType());
                }

                if (activity.isFavorite()) {

                    activity.favButton.setImageResource(R.drawable.ic_unfav);

                    for (int i = 0; i < arrayList.size(); i++) {
                        if (activity.urlExtra != null) {
                            if (arrayList.get(i).getGameID().equals(activity.getIntent().getStringExtra("id"))) {
                                arrayList.remove(i);
                                break;
                            }
                        } else {
                            if (arrayList.get(i).getGameID().equals(activity.games.get(activity.gameIndex).getGameID())) {
                                arrayList.remove(i);
                                break;
                            }
                        }
                    }

                } else {

                    activity.favButton.setImageResource(R.drawable.ic_fav);
                    if (activity.urlExtra != null) {
                        arrayList.add(new GamesItem(activity.getIntent().getStringExtra("name"), activity.getIntent().getStringExtra("icon"), activity.getIntent().getStringExtra("url"), activity.getIntent().getStringExtra("id"), activity.getIntent().getStringExtra("des"), activity.getIntent().getStringExtra("category")));
                    } else {
                        arrayList.add(activity.games.get(activity.gameIndex));
                    }
                    try {
                        PlayActivity.createShortcut(activity);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                json = gson.toJson(arrayList);
                activity.prefsHelper.setFavorites(json);
                return;
            // Cases 2 and 4 both just hand off to the activity's back handling.
            case 2:
                activity.onBackPressed();

                return;
            case 3:
                // Runs only while the loading layout is visible. Once hidden here, it stays
                // invisible until the default branch shows it again. So repeat clicks neither
                // re-record the game nor replay the fade.
                if (activity.loadingLayout.getVisibility() == View.VISIBLE) {

                    activity.gameDesText.scrollTo(0, 0);
                    activity.loadingLayout.setVisibility(View.INVISIBLE);
                    Animation fadeOut = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.fade_out);
                    Animation fadeIn = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.fade_in);
                    activity.loadingLayout.startAnimation(fadeOut);
                    activity.webView.startAnimation(fadeIn);
                    activity.gameFrame.setVisibility(View.VISIBLE);
                    activity.webView.setVisibility(View.VISIBLE);

                    gson = new Gson();
                    // Recents are read into GamesItem objects for editing. The same stored string
                    // is parsed again below with org.json, only to look for the game's "gameID".
                    arrayJson = activity.prefsHelper.getRecents();
                    arrayList = new ArrayList<>();
                    if (!arrayJson.isEmpty()) {
                        arrayList = (ArrayList)gson.fromJson(arrayJson, new GamesListTypeToken().getType());
                    }

                    // Becomes true when the stored recents already contain the current game, so
                    // the old entry is removed before the game is appended again.
                    boolean flag = false;

                    String savedJson = activity.prefsHelper.getRecents();
                    if (!savedJson.isEmpty()) {
                        try {
                            JSONArray recentArray = new JSONArray(savedJson);
                            for (int i = 0; i < recentArray.length(); i++) {
                                JSONObject obj = recentArray.getJSONObject(i);
                                String gameID = obj.getString("gameID");
                                if (activity.urlExtra != null) {
                                    if (gameID.equals(activity.getIntent().getStringExtra("id"))) {
                                        flag = true;
                                        break;
                                    }
                                } else {
                                    if (gameID.equals(activity.games.get(activity.gameIndex).getGameID())) {
                                        flag = true;
                                        break;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // If parsing fails, the flag stays false, so no old entry is removed
                            // and the game is still appended. errorFlag records the failure on the
                            // activity.
                            activity.errorFlag = 1;
                            Log.e(activity.logTag, "Json parsing error: " + e.getMessage());
                        }
                    }

                    // Removing the existing entry and then appending moves a replayed game to the
                    // end. The list therefore runs from oldest to newest, and each game appears
                    // once.
                    if (flag) {
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (activity.urlExtra != null) {
                                if (arrayList.get(i).getGameID().equals(activity.getIntent().getStringExtra("id"))) {
                                    arrayList.remove(i);
                                    break;
                                }
                            } else {
                                if (arrayList.get(i).getGameID().equals(activity.games.get(activity.gameIndex).getGameID())) {
                                    arrayList.remove(i);
                                    break;
                                }
                            }
                        }
                    }

                    if (activity.urlExtra != null) {
                        arrayList.add(new GamesItem(activity.getIntent().getStringExtra("name"), activity.getIntent().getStringExtra("icon"), activity.getIntent().getStringExtra("url"), activity.getIntent().getStringExtra("id"), activity.getIntent().getStringExtra("des"), activity.getIntent().getStringExtra("category")));
                    } else {
                        arrayList.add(activity.games.get(activity.gameIndex));
                    }

                    // With 20 games stored, appending a new one gives 21, so the oldest at index 0
                    // is dropped and the count is back to 20.
                    if (arrayList.size() == 21) {
                        arrayList.remove(0);
                    }

                    json = gson.toJson(arrayList);
                    // The list is written straight through the preferences editor under "RECENTS".
                    // apply() commits in memory at once and writes to disk in the background.
                    SharedPreferences.Editor editor = ((SharedPreferences) activity.prefsHelper.preferences).edit();
                    editor.putString("RECENTS", json);
                    editor.apply();
                }

                return;
            case 4:
                activity.onBackPressed();

                return;
            case 5:
                // Shares plain text: the app name as subject, and a body made of the app_link
                // string followed by this package name.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Arcade Box App \n\n Download Now:" + activity.getString(R.string.app_link) + activity.getApplicationContext().getPackageName() + "\n\nThank You");
                activity.startActivity(Intent.createChooser(shareIntent, "Share via"));

                return;
            case 6:
                // A NextGameAction is handed to AdsUtility.showInterstitial along with the
                // activity.
                AdsUtility.showInterstitial(activity, new NextGameAction(activity));
                return;
            case 7:
                // Cases 7 and 8 are opposites. Case 7 hides gameFrame and ffTestContainer and
                // shows the exit button; case 8 restores both and hides the button.
                activity.gameFrame.setVisibility(View.GONE);
                activity.fullExitButton.setVisibility(View.VISIBLE);
                activity.ffTestContainer.setVisibility(View.GONE);
                return;
            case 8:
                activity.gameFrame.setVisibility(View.VISIBLE);
                activity.fullExitButton.setVisibility(View.GONE);
                activity.ffTestContainer.setVisibility(View.VISIBLE);
                return;
            case 9:
                // "SOUND" defaults to true when never set. So the first press mutes: it stores
                // false and sets the music stream to 0. The next press stores true and sets the
                // stream to its maximum. Flags 0 means no volume UI or sound.
                if (((SharedPreferences) activity.prefsHelper.preferences).getBoolean("SOUND", true)) {
                    activity.muteButton.setImageResource(R.drawable.ic_mute);
                    activity.prefsHelper.setSound(false);
                    AudioManager amanager = (AudioManager)activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                    amanager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                } else {
                    activity.muteButton.setImageResource(R.drawable.ic_unmute);
                    activity.prefsHelper.setSound(true);
                    AudioManager amanager = (AudioManager)activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                    amanager.setStreamVolume(AudioManager.STREAM_MUSIC, amanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                }
                return;
            default:
               // Reload happens only with network access and only while the game is showing
               // (loader invisible). It shows the loader with swapped fades and starts a
               // ListenerThread built from this listener and 1.
               if (activity.isNetworkAvailable(activity)) {
                   if (activity.loadingLayout.getVisibility() == View.INVISIBLE) {
                       activity.webView.reload();
                       activity.webView.requestFocus();
                       activity.loadingLayout.setVisibility(View.VISIBLE);
                       Animation fadeOut = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.fade_out);
                       Animation fadeIn = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.fade_in);
                       activity.loadingLayout.startAnimation(fadeIn);
                       activity.webView.startAnimation(fadeOut);
                       (new ListenerThread(this, 1)).start();
                   }
               }
               break;
        }
    }
}
