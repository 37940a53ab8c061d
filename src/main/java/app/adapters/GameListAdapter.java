/*
 * Feeds game rows to a ListView through ArrayAdapter, reusing inflated rows through a
 * GameItemHolder kept in each row's tag. Each getView call shows the game's name, loads its image
 * with Glide, gives the name a background drawn at random from fifteen drawables, and attaches a
 * kind 1 ClickHandler. That handler reads the games list, the activity and the intent field from
 * this adapter.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.R;

import java.util.ArrayList;
import java.util.Random;

import app.base.BaseActivity;

public final class GameListAdapter extends ArrayAdapter {
   public final Activity activity;
   public final ArrayList games;
   public Intent intent;
   public final static int MODE_DEFAULT = 0;

   /**
    * The first activity becomes the ArrayAdapter context returned by getContext; the second is
    * kept as activity for the click handler's network check and ad. The same list backs both
    * ArrayAdapter and games, so getCount matches games.size().
    */
   public GameListAdapter(BaseActivity baseActivity, BaseActivity baseActivity2, ArrayList arrayList) {
      super(baseActivity, R.layout.list_item, arrayList);
      this.games = arrayList;
      this.activity = baseActivity2;
      baseActivity2.getSharedPreferences("GameCompany_pref", 0).edit();
   }

   @Override // android.widget.ArrayAdapter, android.widget.Adapter
   public final int getCount() {
      return super.getCount();
   }

   @Override // android.widget.ArrayAdapter, android.widget.Adapter
   public final View getView(int i, View view, ViewGroup viewGroup) {
      GameItemHolder gameItemHolder;
      // Only a fresh row is inflated and given a holder; a recycled row gets its holder back from
      // the tag, so nothing else may replace that tag.
      if (view == null) {
         view = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.game_list_item, (ViewGroup) null);
         gameItemHolder = new GameItemHolder();
         gameItemHolder.nameView = (TextView) view.findViewById(R.id.textView);
         gameItemHolder.imageView = (ImageView) view.findViewById(R.id.imageView);
         view.setTag(gameItemHolder);
      } else {
         gameItemHolder = (GameItemHolder) view.getTag();
      }
      TextView textView = gameItemHolder.nameView;
      Random random = new Random();
      // A new draw is made on every call, giving 0 to 14, so a row's background can change each
      // time it is rebound, for example when scrolled back into view.
      int nextInt = random.nextInt(15);
      switch (nextInt) {
         case 0:
            textView.setBackgroundResource(R.drawable.g1);
            break;
         case 1:
            textView.setBackgroundResource(R.drawable.g2);
            break;
         case 2:
            textView.setBackgroundResource(R.drawable.g3);
            break;
         case 3:
            textView.setBackgroundResource(R.drawable.g4);
            break;
         case 4:
            textView.setBackgroundResource(R.drawable.g5);
            break;
         case 5:
            textView.setBackgroundResource(R.drawable.g6);
            break;
         case 6:
            textView.setBackgroundResource(R.drawable.g7);
            break;
         case 7:
            textView.setBackgroundResource(R.drawable.g8);
            break;
         case 8:
            textView.setBackgroundResource(R.drawable.g9);
            break;
         case 9:
            textView.setBackgroundResource(R.drawable.g10);
            break;
         case 10:
            textView.setBackgroundResource(R.drawable.g11);
            break;
         case 11:
            textView.setBackgroundResource(R.drawable.g12);
            break;
         case 12:
            textView.setBackgroundResource(R.drawable.g13);
            break;
         case 13:
            textView.setBackgroundResource(R.drawable.g14);
            break;
         case 14:
            textView.setBackgroundResource(R.drawable.g15);
            break;
         default:
            textView.setBackgroundResource(R.drawable.g15);
            break;
      }
      // The listener is replaced on each bind so it carries the current position i.
      view.setOnClickListener(new ClickHandler(this, i, 1));
      gameItemHolder.nameView.setText(((GamesItem) this.games.get(i)).getGameName());
      ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(getContext()).load(((GamesItem) this.games.get(i)).getGameImage()).h()).into(gameItemHolder.imageView);
      return view;
   }
}
