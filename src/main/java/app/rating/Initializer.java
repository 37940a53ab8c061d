/*
 * Decides on each call whether to show a star-rating dialog and, if so, builds and wires it.
 * showIfDue counts launches and records the first launch time in one preferences file. From the
 * third launch on, it shows the dialog only when a stored total is a multiple of a stored
 * interval. Star taps go to StarClickListener instances that write into the static selectedRating,
 * and the rate button receives the same editor that showIfDue commits at its end.
 */
package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.velnelia.thegamescompany.MyApplication;
import com.velnelia.thegamescompany.R;

import listeners.IndexedClickListener;
import listeners.RateClickListener;

public abstract class Initializer {
    /**
     * Evaluated once when the class loads, so MyApplication.getInstance() must already return an
     * instance by then.
     */
    public static final String packageName = MyApplication.getInstance().getPackageName();
    /**
     * One to five after a star is tapped, zero while nothing is chosen; shared across dialogs
     * because it is static.
     */
    public static int selectedRating = 0;

    public static void showIfDue(final Context context){
        final SharedPreferences prefs = context.getSharedPreferences("apprater",
                0);
        final SharedPreferences.Editor editor = prefs.edit();

        // User opted out of the prompt
        if (prefs.getBoolean("dontshowagain", false)) {
            // Returns before commit, so the launch count and first-launch time stop updating once
            // opted out.
            return;
        }

        // Stored count plus this launch: the first call stores 1, and the third stores 3 and
        // passes the check below.
        long lauchCount = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", lauchCount);

        // Get date of first launch
        Long DaysTillFirstUse = prefs.getLong("date_firstlaunch", 0);
        // Zero means no first launch has been recorded yet, so the current time becomes the
        // first-launch time.
        if (DaysTillFirstUse == 0) {
            DaysTillFirstUse = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", DaysTillFirstUse);
        }

        if (lauchCount >= 3) {

            System.currentTimeMillis();
            DaysTillFirstUse.longValue();

            SharedPreferences rateApp=context.getSharedPreferences("GameCompany_pref",0);
            rateApp.edit();
            int addCount = rateApp.getInt("RatingTotalCount", 1);

            SharedPreferences rateApp1=context.getSharedPreferences("GameCompany_pref",0);
            rateApp1.edit();
            int addCount1 = rateApp1.getInt("RatingCount", 5	);

            // Show only when the total count is a multiple of the rating interval
            if (addCount % addCount1 == 0) {

             // Reached only when the total is a multiple of the interval. With the defaults, 1 % 5
             // is 1 and nothing shows; a total of 10 with interval 5 gives 0 and shows the dialog.
             // An interval stored as 0 makes the modulo throw ArithmeticException before commit.
             Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(
                  new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialog_rateus);
			dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);


            AppCompatTextView btnRate = dialog.findViewById(R.id.btnRate);
            // Stays disabled until a star listener enables it, so the rate action cannot run
            // without a rating.
            btnRate.setEnabled(false);

            AppCompatTextView btnLater = dialog.findViewById(R.id.btnLater);

            AppCompatImageView star1 =  dialog.findViewById(R.id.img1);

            AppCompatImageView star2 = dialog.findViewById(R.id.img2);

            AppCompatImageView star3 = dialog.findViewById(R.id.img3);

            AppCompatImageView star4 = dialog.findViewById(R.id.img4);

            AppCompatImageView star5 = dialog.findViewById(R.id.img5);

            TextView messageText = dialog.findViewById(R.id.txtTitle);
            AppCompatEditText feedbackInput = dialog.findViewById(R.id.edit_query);
            feedbackInput.setVisibility(View.GONE);

            // Cleared for each new dialog so a rating from an earlier dialog does not carry over.
            selectedRating = 0;

            // The last argument is a zero-based index; the listener stores index plus one as the
            // rating.
            star1.setOnClickListener(new StarClickListener(star1, star2, star3, star4, star5, feedbackInput, btnRate, messageText, 0));

            star2.setOnClickListener(new StarClickListener(star1, star2, star3, star4, star5, feedbackInput, btnRate, messageText, 1));

            star3.setOnClickListener(new StarClickListener(star1, star2, star3, star4, star5, feedbackInput, btnRate, messageText, 2));

            star4.setOnClickListener(new StarClickListener(star1, star2, star3, star4, star5, feedbackInput, btnRate, messageText, 3));

            star5.setOnClickListener(new StarClickListener(star1, star2, star3, star4, star5, feedbackInput, btnRate, messageText, 4));

            btnLater.setOnClickListener(new IndexedClickListener(4, dialog));
            btnRate.setOnClickListener(new RateClickListener(editor, context, dialog, feedbackInput));

            // Overrides the earlier true, so touching outside no longer closes the dialog; back
            // still cancels because it stays cancelable.
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setSoftInputMode(
                  WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();

            }
        }
        // Runs on every path past the opt-out check and writes the new launch count and any
        // first-launch time synchronously.
        editor.commit();
    }
}
