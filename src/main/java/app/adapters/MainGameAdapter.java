/*
 * Supplies the rows of the main game list from a list of GamesItem objects, reusing inflated rows
 * through a ListItemHolder stored as the view tag. Each row gets a ClickHandler for its position.
 * When the stored is_qureka preference equals "1", every fifth position after 0 shows a randomly
 * chosen quiz title and picture instead of a game. The quiz picture is loaded through a hand-built
 * Glide request whose cache signature combines the app version and the night-mode bits.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.prefs.AdPrefsEditor;

import com.velnelia.thegamescompany.Activities.MainActivity;
import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.R;

import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MainGameAdapter extends ArrayAdapter {
   public final ArrayList games;
   
   /**
    * These titles are index-aligned with quizImages, and a single random index picks both, so a
    * title always shows with its matching picture.
    */
   public final String[] quizTitles = {
        "Play Mega Quiz",
        "Play Quiz & Win Coins",
        "Test Your Tech Skill",
        "Play IPL Quiz",
        "Play IPL  & 50,000 Win Coins",
        "Play Quiz",
        "50,000 Win Coins"
    };

    public final int[] quizImages = {
        R.drawable.qu1,
        R.drawable.qu2,
        R.drawable.qu3,
        R.drawable.qu4,
        R.drawable.qu5,
        R.drawable.qu6,
        R.drawable.qu7
    };
    public static final int DEFAULT_INDEX = 0;
    public final AdPrefsEditor prefs;
    public final Activity activity;
    public Intent intent;
    
    /**
     * The first activity feeds the ArrayAdapter; the second is kept as the activity and builds the
     * AdPrefsEditor, whose preferences are read on every getView call.
     */
    public MainGameAdapter(MainActivity main,MainActivity main2, ArrayList games ) {
        super(main, R.layout.list_item, games);
       this.games=games; 
        this.activity=main2;
        prefs=new AdPrefsEditor(main2);
        }
    
    
    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListItemHolder holder;
        // recyle views
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item, null);

            // configure view holder
            holder = new ListItemHolder();
            holder.nameText = convertView.findViewById(R.id.textView);
            holder.iconImage = convertView.findViewById(R.id.imageView);
           // The holder is stored as the tag, so recycled rows skip the findViewById lookups.
           convertView.setTag(holder);
        }

        // fill data
        else
            holder = (ListItemHolder) convertView.getTag();
        // A new ClickHandler is set on every bind, because a recycled view may previously have
        // shown another position.
        convertView.setOnClickListener(new ClickHandler(this,position, 5));
		
	// The flag defaults to "0", so quiz rows only appear once the preference has been set to "1";
	// case is ignored.
	if (((SharedPreferences) prefs.preferences).getString("is_qureka" ,"0").equalsIgnoreCase("1"))
        {
            // Quiz rows take positions 5, 10, 15 and so on, while position 0 and all others show
            // their game. At a quiz position, the game at that index is not drawn.
            if (!(position != 0&& position % 5 == 0)) {
                holder.nameText.setText(((GamesItem)games.get(position)).getGameName());
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(getContext())
                        .load(((GamesItem)games.get(position)).getGameImage()).h()).into(holder.iconImage);
            } else {
                // nextInt(7) yields 0 to 6, and the choice is made again on each bind, so a quiz
                // row may change when it is scrolled back into view.
                int randomIndex = new Random().nextInt(quizTitles.length);
                holder.nameText.setText(quizTitles[randomIndex]);
                // Load the quiz image from resources, keyed by app version and night mode
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(getContext());
                Integer imageRes = quizImages[randomIndex];
                Context glideContext = requestManager.context;
                com.bumptech.glide.Glide glide = requestManager.glide;
                // Builds a Drawable request for the resource id directly, then applies the context
                // theme so themed drawables resolve.
                com.bumptech.glide.RequestBuilder requestBuilder = new com.bumptech.glide.RequestBuilder(glide, requestManager, Drawable.class, glideContext);
                com.bumptech.glide.request.BaseRequestOptions options = requestBuilder.load(imageRes);
                Context context = requestBuilder.context;
                com.bumptech.glide.request.BaseRequestOptions themedOptions = (com.bumptech.glide.RequestBuilder) options.theme(context.getTheme());
                String packageName = context.getPackageName();
                // Glide's shared map caches one version key per package name, so the package
                // lookup below runs only when no key is cached yet.
                ConcurrentHashMap versionKeys = com.bumptech.glide.signature.ApplicationVersionSignature.PACKAGE_NAME_TO_KEY;
                com.bumptech.glide.load.Key versionKey = (com.bumptech.glide.load.Key) versionKeys.get(packageName);
                if (versionKey == null) {
                    PackageInfo info = null;
                    try {
                        info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                    }
                    // The version code becomes the key. If package info could not be read, a
                    // random UUID is used instead, which matches no earlier cache entry.
                    String version = info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
                    versionKey = new com.bumptech.glide.signature.ObjectKey(version);
                    // putIfAbsent settles a race with another thread: if a key was stored first,
                    // that key is used so all requests share it.
                    com.bumptech.glide.load.Key existingKey = (com.bumptech.glide.load.Key) versionKeys.putIfAbsent(packageName, versionKey);
                    if (existingKey != null) {
                        versionKey = existingKey;
                    }
                }
                // Masks uiMode to its night-mode bits, so light and dark variants of the drawable
                // are cached under different signatures.
                int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
                ((com.bumptech.glide.RequestBuilder) themedOptions.signature(new com.bumptech.glide.signature.AndroidResourceSignature(nightMode, versionKey))).into(holder.iconImage);
            }
        } else {
            // Without the flag, every position shows its own game.
            holder.nameText.setText(((GamesItem)games.get(position)).getGameName());
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(getContext())
                    .load(((GamesItem)games.get(position)).getGameImage()).h()).into(holder.iconImage);
        }

        return convertView;
    }
}
