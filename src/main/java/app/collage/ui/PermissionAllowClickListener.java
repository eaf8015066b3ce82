/*
 * Holds the activity and dialog it was built with; a click closes the dialog first and then passes
 * the activity to HomeActivity's static storage-permission check.
 */
package app.collage.ui;

import android.app.Dialog;
import android.view.View;

/**
 * The permission dialog's allow button: closes the dialog and asks for the storage permissions again.
 */
public class PermissionAllowClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public final Dialog dialog;

    public PermissionAllowClickListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        HomeActivity.checkStoragePermissions(activity);
    }
}
