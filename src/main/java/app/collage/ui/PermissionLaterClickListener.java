/*
 * Holds the dialog it was built with, plus the activity, and a click only dismisses that dialog,
 * with no permission request and no use of the activity.
 */
package app.collage.ui;

import android.app.Dialog;
import android.view.View;

/**
 * The permission dialog's later button: only closes the dialog.
 */
public class PermissionLaterClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public final Dialog dialog;

    public PermissionLaterClickListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
