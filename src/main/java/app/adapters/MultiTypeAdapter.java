/*
 * Drives one RecyclerView in one of three fixed modes: category images (mode 0), game images (mode
 * 1) or search keywords (any other mode). mode is set once in the constructor, and both
 * onCreateViewHolder and onBindViewHolder switch on it, so the holder created always matches the
 * cast during binding. Image taps go to ClickHandler kinds 2 and 6, while keyword taps and
 * removals go to ItemClickHandler.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.velnelia.thegamescompany.Model.Category;
import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.R;

import holders.GamesPrefs;

import java.util.ArrayList;

public final class MultiTypeAdapter extends RecyclerView.Adapter<ViewHolder> {
   public final Context context;
   /**
    * Holds Category entries in mode 0, GamesItem entries in mode 1 and CharSequence keywords
    * otherwise.
    */
   public final ArrayList items;
   // Holds the GamesPrefs, or the play Intent once a game is clicked
   public Object helper;
   public final int mode;

   /**
    * Always picks keyword mode 2 and accepts any Context, since keyword inflation and binding
    * never cast it to Activity.
    */
   public MultiTypeAdapter(Context context, ArrayList arrayList) {
       this.mode = 2;
       this.context = context;
       this.items = arrayList;
       this.helper = new GamesPrefs(context);
   }

   /**
    * Mode 1 leaves helper null until a game tap stores an Intent there; every other mode starts
    * with a GamesPrefs.
    */
   public MultiTypeAdapter(Activity activity, ArrayList arrayList, int mode) {
       this.mode = mode;
       if (mode != 1) {
           this.context = activity;
           this.items = arrayList;
           this.helper = new GamesPrefs(activity);
       } else {
           this.context = activity;
           this.items = arrayList;
       }
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(ViewHolder recyclerHolder, int i) {
      Context context = this.context;
      ArrayList arrayList = this.items;
      switch (this.mode) {
         case 0: {
            CategoryHolder categoryHolder = (CategoryHolder) recyclerHolder;
            Activity activity = (Activity) context;
            // The context is cast first, so a null context reaches this check and stops with an
            // explanatory NullPointerException before Glide is called.
            if (activity == null) {
               throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            }
            // Gets the request manager for this activity from Glide's retriever and loads the
            // entry's category_image field into the holder's image.
            com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.get(activity).requestManagerRetriever
                  .get(activity).load(((Category) arrayList.get(i)).category_image).h();
            ImageView categoryImage = categoryHolder.categoryImage;
            requestBuilder.into(categoryImage);
            // The click goes on the image, not the whole row.
            categoryImage.setOnClickListener(new ClickHandler(this, i, 2));
            return;
         }
         case 1: {
            GameImageHolder gameImageHolder = (GameImageHolder) recyclerHolder;
            Activity activity = (Activity) context;
            if (activity == null) {
               throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            }
            com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.get(activity).requestManagerRetriever
                  .get(activity).load(((GamesItem) arrayList.get(i)).getGameImage()).h();
            ImageView gameImage = gameImageHolder.imageView;
            requestBuilder.into(gameImage);
            // Kind 6 makes the handler build the play Intent into helper.
            gameImage.setOnClickListener(new ClickHandler(this, i, 6));
            return;
         }
         default: {
            SearchKeywordHolder searchKeywordHolder = (SearchKeywordHolder) recyclerHolder;
            // Keyword mode needs CharSequence entries; any other type fails this cast.
            CharSequence keyword = (CharSequence) arrayList.get(i);
            TextView textView = searchKeywordHolder.keyword;
            textView.setText(keyword);
            // The text and its remove view get separate ItemClickHandler instances, kind 1 and
            // kind 0, both carrying this position.
            textView.setOnClickListener(new ItemClickHandler(this, i, 1));
            ItemClickHandler removeHandler = new ItemClickHandler(this, i, 0);
            searchKeywordHolder.removeView.setOnClickListener(removeHandler);
            return;
         }
      }
   }

   @Override
   public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
      Context context = this.context;
      switch (this.mode) {
         case 0:
            return new CategoryHolder(LayoutInflater.from((Activity) context).inflate(R.layout.game_category_item, recyclerView, false));
         case 1:
            return new GameImageHolder(LayoutInflater.from((Activity) context).inflate(R.layout.recent_fav_game_item, recyclerView, false));
         default:
            return new SearchKeywordHolder(LayoutInflater.from(context).inflate(R.layout.search_keyword_item, recyclerView, false));
      }
   }
}
