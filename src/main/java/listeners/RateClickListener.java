/*
 * Handles the rating prompt's rate button. Ratings of four or more open the app's store listing,
 * and lower ones hand the typed feedback to a mail app. In every case the opt-out flag is written
 * and the dialog is dismissed. The rating and package name are read from static fields of
 * Initializer at click time, so they must already be set when the button is pressed.
 */
package listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.velnelia.thegamescompany.R;

import app.rating.Initializer;

/**
 * The rating prompt's rate button: 4 or 5 stars open the app's store page, 1 to 3 send the
 * written feedback by mail. Either way the prompt never shows again.
 */
public final class RateClickListener implements View.OnClickListener {
    public final SharedPreferences.Editor editor;
    public final Context context;
    public final Dialog dialog;
    public final AppCompatEditText feedbackInput;

    public RateClickListener(SharedPreferences.Editor editor, Context context, Dialog dialog, AppCompatEditText feedbackInput) {
        this.editor = editor;
        this.context = context;
        this.dialog = dialog;
        this.feedbackInput = feedbackInput;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Any value below 4, including a rating never chosen, takes the feedback branch.
            if (Initializer.selectedRating >= 4) {
                try {
                    // The market: scheme needs a store app to handle it; when none does,
                    // ActivityNotFoundException falls back to the web listing of the same package.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Initializer.packageName)));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Initializer.packageName)));
                }
            } else {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " Feedback");
                emailIntent.putExtra(Intent.EXTRA_TEXT, String.valueOf(feedbackInput.getText()));
                emailIntent.setType("text/plain");
                context.startActivity(emailIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The opt-out is written even when starting the activity failed, and commit writes
        // synchronously, so the next showIfDue already sees it.
        editor.putBoolean("dontshowagain", true);
        editor.commit();
        dialog.dismiss();
    }
}
