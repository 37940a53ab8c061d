/*
 * Updates the rating dialog when one of its five stars is tapped. Each instance holds all five
 * star views plus the feedback box, action button and message text, and its rating index picks
 * which leading run of stars is filled. Picks of one to three stars show the feedback box and
 * label the button "Feedback"; four or five hide the box and label it "Submit Review". Every
 * branch enables the action button and writes the one-based rating into
 * Initializer.selectedRating.
 */
package app.rating;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.velnelia.thegamescompany.R;

public final class StarClickListener implements View.OnClickListener {

    /**
     * Zero-based star index, 0 for the first star through 4 for the fifth; onClick turns it into a
     * count of one to five.
     */
    public final int rating;
        public final AppCompatImageView star1;
        public final AppCompatImageView star2;
        public final AppCompatImageView star3;
        public final AppCompatImageView star4;
        public final AppCompatImageView star5;
        /**
         * Shown only for ratings of three or below; hiding it does not clear text already typed.
         */
        public final AppCompatEditText feedbackInput;
        /**
         * Arrives disabled from Initializer; any star tap enables it.
         */
        public final AppCompatTextView actionButton;
        public final TextView messageText;

        /**
         * Each star gets its own instance holding the same views, so any star can redraw the whole
         * row.
         */
        public StarClickListener(AppCompatImageView star1, AppCompatImageView star2,
                                 AppCompatImageView star3, AppCompatImageView star4,
                                 AppCompatImageView star5, AppCompatEditText feedbackInput,
                                 
                                 AppCompatTextView actionButton, TextView messageText,
                                 int rating) {
            this.rating = rating;
            this.star1 = star1;
            this.star2 = star2;
            this.star3 = star3;
            this.star4 = star4;
            this.star5 = star5;
            this.feedbackInput = feedbackInput;
            this.actionButton = actionButton;
            this.messageText = messageText;
        }

        @Override
        public final void onClick(View v) {
            // Index 2 fills stars one to three and empties four and five. Each case sets all five
            // images, so tapping a lower star after a higher one empties the extra stars.
            switch (this.rating) {
                case 0:
                    star1.setImageResource(R.drawable.ic_fill_rating);
                    star2.setImageResource(R.drawable.ic_empty_rating);
                    star3.setImageResource(R.drawable.ic_empty_rating);
                    star4.setImageResource(R.drawable.ic_empty_rating);
                    star5.setImageResource(R.drawable.ic_empty_rating);
                    feedbackInput.setVisibility(View.VISIBLE);
                    // Stored as a one-based count, one more than the index.
                    Initializer.selectedRating = 1;
                    actionButton.setText("Feedback");
                    actionButton.setEnabled(true);
                    messageText.setText("Oh! Too bad! Why don’t you giive us" + "\nsome feedback?");
                    break;

                case 1:
                    star1.setImageResource(R.drawable.ic_fill_rating);
                    star2.setImageResource(R.drawable.ic_fill_rating);
                    star3.setImageResource(R.drawable.ic_empty_rating);
                    star4.setImageResource(R.drawable.ic_empty_rating);
                    star5.setImageResource(R.drawable.ic_empty_rating);
                    feedbackInput.setVisibility(View.VISIBLE);
                    Initializer.selectedRating = 2;
                    actionButton.setText("Feedback");
                    actionButton.setEnabled(true);
                    messageText.setText("Oh! Too bad! Why don’t you giive us" + "\nsome feedback?");

                    break;

                case 2:
                    star1.setImageResource(R.drawable.ic_fill_rating);
                    star2.setImageResource(R.drawable.ic_fill_rating);
                    star3.setImageResource(R.drawable.ic_fill_rating);
                    star4.setImageResource(R.drawable.ic_empty_rating);
                    star5.setImageResource(R.drawable.ic_empty_rating);
                    feedbackInput.setVisibility(View.VISIBLE);
                    Initializer.selectedRating = 3;
                    actionButton.setText("Feedback");
                    actionButton.setEnabled(true);

                    // Three stars keep the feedback box but show a neutral message instead of the
                    // low-rating one.
                    messageText.setText("Umm! looks like we are doing just okay! why" + "\ndon’t you give us your feedback?");

                    break;

                case 3:
                    star1.setImageResource(R.drawable.ic_fill_rating);
                    star2.setImageResource(R.drawable.ic_fill_rating);
                    star3.setImageResource(R.drawable.ic_fill_rating);
                    star4.setImageResource(R.drawable.ic_fill_rating);
                    star5.setImageResource(R.drawable.ic_empty_rating);
                    // From four stars up the feedback box is hidden and the button becomes a
                    // review submit.
                    feedbackInput.setVisibility(View.GONE);
                    Initializer.selectedRating = 4;
                    actionButton.setText("Submit Review");
                    actionButton.setEnabled(true);
                    messageText.setText("Yay! we are always trying to do our best!");
                    break;

                // Covers index 4 and any other value, all drawn as five full stars with rating 5.
                default:
                    star1.setImageResource(R.drawable.ic_fill_rating);
                    star2.setImageResource(R.drawable.ic_fill_rating);
                    star3.setImageResource(R.drawable.ic_fill_rating);
                    star4.setImageResource(R.drawable.ic_fill_rating);
                    star5.setImageResource(R.drawable.ic_fill_rating);
                    feedbackInput.setVisibility(View.GONE);
                    Initializer.selectedRating = 5;
                    actionButton.setText("Submit Review");
                    actionButton.setEnabled(true);
                    messageText.setText("Yay! we are always trying to do our best!");
                    break;
            }
        }
    }
