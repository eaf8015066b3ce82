/*
 * Puts off the rating request: a click writes -1 as the last-ask time in the SP_RATE_LIBRARY
 * preferences, then closes the dialog.
 */
package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public class RateLaterClickListener implements View.OnClickListener {

    public final Activity activity;

    public final Dialog dialog;

    public RateLaterClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("SP_RATE_LIBRARY", Context.MODE_PRIVATE).edit();
        editor.putLong("SP_KEY_LAST_ASK_TIME", -1);
        // apply() writes in the background, so the click does not wait on storage before the
        // dialog is dismissed.
        editor.apply();

        dialog.dismiss();
    }
}
