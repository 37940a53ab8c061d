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

/**
 * Handles every button on the play screen; actionId picks the action. The current game comes from
 * the intent extras when urlExtra is set, else from games at gameIndex.
 */
public final class PlayActionListener implements View.OnClickListener {
    public final int actionId;
    public final PlayActivity activity;

    public PlayActionListener(PlayActivity playActivity, int actionId) {
        this.actionId = actionId;
        this.activity = playActivity;
    }

    @Override
    public final void onClick(View view) {
        int id = actionId;
        PlayActivity playActivity = activity;
        switch (id) {
            // Toggles the favorite state using favoriteButton. isFavorite() is read before the
            // list changes, so it gives the state being left.
            case 0:
                Gson gson = new Gson();
                String arrayJson = playActivity.prefsHelper.getFavorites();
                ArrayList<GamesItem> arrayList = new ArrayList<>();
                // An empty stored string means no favorites yet, so the list starts empty instead
                // of being parsed.
                if (!arrayJson.isEmpty()) {
                    arrayList = (ArrayList)gson.fromJson(arrayJson, new GamesItemListToken().getType());
                }

                if (playActivity.isFavorite()) {

                    playActivity.favoriteButton.setImageResource(R.drawable.ic_unfav);

                    // Removes only the first entry with a matching game ID; the break also keeps
                    // the index loop from skipping an element after the shift.
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (playActivity.urlExtra != null) {
                            if (arrayList.get(i).getGameID().equals(playActivity.getIntent().getStringExtra("id"))) {
                                arrayList.remove(i);
                                break;
                            }
                        } else {
                            if (arrayList.get(i).getGameID().equals(playActivity.games.get(playActivity.gameIndex).getGameID())) {
                                arrayList.remove(i);
                                break;
                            }
                        }
                    }

                } else {

                    playActivity.favoriteButton.setImageResource(R.drawable.ic_fav);
                    if (playActivity.urlExtra != null) {
                        arrayList.add(new GamesItem(playActivity.getIntent().getStringExtra("name"), playActivity.getIntent().getStringExtra("icon"), playActivity.getIntent().getStringExtra("url"), playActivity.getIntent().getStringExtra("id"), playActivity.getIntent().getStringExtra("des"), playActivity.getIntent().getStringExtra("category")));
                    } else {
                        arrayList.add(playActivity.games.get(playActivity.gameIndex));
                    }
                    // A shortcut failure is only printed, so the favorite is still added and saved
                    // below.
                    try {
                        PlayActivity.createShortcut(playActivity);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // The whole list is written back on both add and remove.
                String json = gson.toJson(arrayList);
                playActivity.prefsHelper.setFavorites(json);
                return;
            // Same toggle as action 0, but for the favButton view.
            case 1:
                gson = new Gson();
                arrayJson = playActivity.prefsHelper.getFavorites();
                arrayList = new ArrayList<>();
                if (!arrayJson.isEmpty()) {
                    arrayList = (ArrayList)gson.fromJson(arrayJson, new GamesItemListToken2().getType());
                }

                if (playActivity.isFavorite()) {

                    playActivity.favButton.setImageResource(R.drawable.ic_unfav);

                    for (int i = 0; i < arrayList.size(); i++) {
                        if (playActivity.urlExtra != null) {
                            if (arrayList.get(i).getGameID().equals(playActivity.getIntent().getStringExtra("id"))) {
                                arrayList.remove(i);
                                break;
                            }
                        } else {
                            if (arrayList.get(i).getGameID().equals(playActivity.games.get(playActivity.gameIndex).getGameID())) {
                                arrayList.remove(i);
                                break;
                            }
                        }
                    }

                } else {

                    playActivity.favButton.setImageResource(R.drawable.ic_fav);
                    if (playActivity.urlExtra != null) {
                        arrayList.add(new GamesItem(playActivity.getIntent().getStringExtra("name"), playActivity.getIntent().getStringExtra("icon"), playActivity.getIntent().getStringExtra("url"), playActivity.getIntent().getStringExtra("id"), playActivity.getIntent().getStringExtra("des"), playActivity.getIntent().getStringExtra("category")));
                    } else {
                        arrayList.add(playActivity.games.get(playActivity.gameIndex));
                    }
                    try {
                        PlayActivity.createShortcut(playActivity);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                json = gson.toJson(arrayList);
                playActivity.prefsHelper.setFavorites(json);
                return;
            case 2:
                playActivity.onBackPressed();

                return;
            // Runs only while the loading layout is showing, so repeated taps do not push the game
            // into recents again.
            case 3:
                if (playActivity.loadingLayout.getVisibility() == View.VISIBLE) {

                    playActivity.gameDesText.scrollTo(0, 0);
                    playActivity.loadingLayout.setVisibility(View.INVISIBLE);
                    Animation fadeOut = AnimationUtils.loadAnimation(playActivity.getApplicationContext(), R.anim.fade_out);
                    Animation fadeIn = AnimationUtils.loadAnimation(playActivity.getApplicationContext(), R.anim.fade_in);
                    playActivity.loadingLayout.startAnimation(fadeOut);
                    playActivity.webView.startAnimation(fadeIn);
                    playActivity.gameFrame.setVisibility(View.VISIBLE);
                    playActivity.webView.setVisibility(View.VISIBLE);

                    gson = new Gson();
                    arrayJson = playActivity.prefsHelper.getRecents();
                    arrayList = new ArrayList<>();
                    if (!arrayJson.isEmpty()) {
                        arrayList = (ArrayList)gson.fromJson(arrayJson, new GamesListTypeToken().getType());
                    }

                    // The stored recents are parsed again as raw JSON only to learn whether this
                    // game's "gameID" is already there. On a parse error flag stays false, so no
                    // old entry is removed before the append.
                    boolean flag = false;

                    String savedJson = playActivity.prefsHelper.getRecents();
                    if (!savedJson.isEmpty()) {
                        try {
                            JSONArray recentArray = new JSONArray(savedJson);
                            for (int i = 0; i < recentArray.length(); i++) {
                                JSONObject obj = recentArray.getJSONObject(i);
                                String gameID = obj.getString("gameID");
                                if (playActivity.urlExtra != null) {
                                    if (gameID.equals(playActivity.getIntent().getStringExtra("id"))) {
                                        flag = true;
                                        break;
                                    }
                                } else {
                                    if (gameID.equals(playActivity.games.get(playActivity.gameIndex).getGameID())) {
                                        flag = true;
                                        break;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            playActivity.errorFlag = 1;
                            Log.e(playActivity.logTag, "Json parsing error: " + e.getMessage());
                        }
                    }

                    // An existing entry is removed and the game appended, so it moves to the end
                    // as the newest.
                    if (flag) {
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (playActivity.urlExtra != null) {
                                if (arrayList.get(i).getGameID().equals(playActivity.getIntent().getStringExtra("id"))) {
                                    arrayList.remove(i);
                                    break;
                                }
                            } else {
                                if (arrayList.get(i).getGameID().equals(playActivity.games.get(playActivity.gameIndex).getGameID())) {
                                    arrayList.remove(i);
                                    break;
                                }
                            }
                        }
                    }

                    if (playActivity.urlExtra != null) {
                        arrayList.add(new GamesItem(playActivity.getIntent().getStringExtra("name"), playActivity.getIntent().getStringExtra("icon"), playActivity.getIntent().getStringExtra("url"), playActivity.getIntent().getStringExtra("id"), playActivity.getIntent().getStringExtra("des"), playActivity.getIntent().getStringExtra("category")));
                    } else {
                        arrayList.add(playActivity.games.get(playActivity.gameIndex));
                    }

                    // Keeps at most 20 entries by dropping the oldest at index 0 once the 21st is
                    // added. Only one entry is dropped per call.
                    if (arrayList.size() == 21) {
                        arrayList.remove(0);
                    }

                    json = gson.toJson(arrayList);
                    // apply() stores the value in memory at once and writes it to disk in the
                    // background.
                    SharedPreferences.Editor editor = ((SharedPreferences) playActivity.prefsHelper.preferences).edit();
                    editor.putString("RECENTS", json);
                    editor.apply();
                }

                return;
            case 4:
                playActivity.onBackPressed();

                return;
            case 5:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, playActivity.getResources().getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Arcade Box App \n\n Download Now:" + playActivity.getString(R.string.app_link) + playActivity.getApplicationContext().getPackageName() + "\n\nThank You");
                playActivity.startActivity(Intent.createChooser(shareIntent, "Share via"));

                return;
            case 6:
                AdsUtility.showInterstitial(playActivity, new NextGameAction(playActivity));
                return;
            case 7:
                playActivity.gameFrame.setVisibility(View.GONE);
                playActivity.fullExitButton.setVisibility(View.VISIBLE);
                playActivity.ffTestContainer.setVisibility(View.GONE);
                return;
            case 8:
                playActivity.gameFrame.setVisibility(View.VISIBLE);
                playActivity.fullExitButton.setVisibility(View.GONE);
                playActivity.ffTestContainer.setVisibility(View.VISIBLE);
                return;
            case 9:
                // Sound defaults to on when "SOUND" was never stored. Muting sets the music stream
                // to 0 and unmuting to its maximum. Flag 0 shows no volume UI.
                if (((SharedPreferences) playActivity.prefsHelper.preferences).getBoolean("SOUND", true)) {
                    playActivity.muteButton.setImageResource(R.drawable.ic_mute);
                    playActivity.prefsHelper.setSound(false);
                    AudioManager amanager = (AudioManager)playActivity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                    amanager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                } else {
                    playActivity.muteButton.setImageResource(R.drawable.ic_unmute);
                    playActivity.prefsHelper.setSound(true);
                    AudioManager amanager = (AudioManager)playActivity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                    amanager.setStreamVolume(AudioManager.STREAM_MUSIC, amanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                }
                return;
            default:
               // Reload only runs with a network and while the loading layout is hidden, so a
               // reload already in progress is not restarted.
               if (playActivity.isNetworkAvailable(playActivity)) {
                   if (playActivity.loadingLayout.getVisibility() == View.INVISIBLE) {
                       playActivity.webView.reload();
                       playActivity.webView.requestFocus();
                       playActivity.loadingLayout.setVisibility(View.VISIBLE);
                       Animation fadeOut = AnimationUtils.loadAnimation(playActivity.getApplicationContext(), R.anim.fade_out);
                       Animation fadeIn = AnimationUtils.loadAnimation(playActivity.getApplicationContext(), R.anim.fade_in);
                       playActivity.loadingLayout.startAnimation(fadeIn);
                       playActivity.webView.startAnimation(fadeOut);
                       (new ListenerThread(this, 1)).start();
                   }
               }
               break;
        }
    }
}
