/*
 * Turns a tap on a star button into a rating. Stars up to and including the tapped one get the
 * active image, and the rest get the inactive one. The submit button is then enabled and
 * relabelled, and the 1-based result goes into RatingState.rating, where RateNowClickListener
 * reads it.
 */
package app.rating;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

public class StarRatingClickListener implements View.OnClickListener {

    public final ImageButton[] stars;
    public final AppCompatButton submitButton;
    public final String submitLabel;
    public final LinearLayout ratingLayout;

    public StarRatingClickListener(ImageButton[] stars, AppCompatButton submitButton, String submitLabel, LinearLayout ratingLayout) {
        this.stars = stars;
        this.submitButton = submitButton;
        this.submitLabel = submitLabel;
        this.ratingLayout = ratingLayout;
    }

    @Override
    public void onClick(View v) {
        int rating = -1;

        // Stars are matched by view id, so each star needs a distinct id, and the first match
        // wins.
        for (int i = 0; i < stars.length; i++) {
            if (stars[i].getId() == v.getId()) {
                rating = i;
                break;
            }
        }

        if (rating != -1) {
            for (int i = 0; i <= rating; i++) {
                stars[i].setImageResource(R.drawable.ic_star_active);
            }

            for (int i = rating + 1; i < stars.length; i++) {
                stars[i].setImageResource(R.drawable.ic_star_deactive);
            }
        }

        submitButton.setEnabled(true);
        submitButton.setText(submitLabel);

        // Converts the 0-based index to a 1-based count: the third star (index 2) gives 3, and a
        // view that matched no star gives 0.
        RatingState.rating = rating + 1;

        // low ratings (1 to 3 stars) show the extra layout
        ratingLayout.setVisibility((RatingState.rating == 1 || RatingState.rating == 2 || RatingState.rating == 3) ? View.VISIBLE : View.GONE);
    }
}
