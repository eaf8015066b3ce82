/*
 * Handles a click in a rating dialog. It stores false under SP_KEY_RATE_APP and -1 under
 * SP_KEY_LAST_ASK_TIME in SP_RATE_LIBRARY. If the chosen rating reaches the threshold, it opens
 * the store page for this package; otherwise it shows the given message. The dialog is closed in
 * both cases.
 */
package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class RateNowClickListener implements View.OnClickListener {

    public final Activity activity;

    public final Dialog dialog;

    public final String message;

    public final int stars;

    public RateNowClickListener(Activity activity, int stars, String message, Dialog dialog) {
        this.activity = activity;
        this.stars = stars;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor1 = activity.getSharedPreferences("SP_RATE_LIBRARY", Context.MODE_PRIVATE).edit();
        editor1.putBoolean("SP_KEY_RATE_APP", false);
        editor1.apply();
        SharedPreferences.Editor editor2 = activity.getSharedPreferences("SP_RATE_LIBRARY", Context.MODE_PRIVATE).edit();
        editor2.putLong("SP_KEY_LAST_ASK_TIME", -1);
        editor2.apply();
        // thresholds outside 1..5 fall back to 1
        int permittedStars = stars < 1 || stars > 5 ? 1 : stars;

        // StarRatingClickListener sets RatingState.rating to the tapped star's 1-based position.
        // With a threshold of 4, a 5-star choice opens the store and a 3-star choice shows the
        // message.
        if (RatingState.rating >= permittedStars) {
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, " unable to find google play app", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }

        dialog.dismiss();
    }
}
