/*
 * Closes a dialog when clicked. The activity passed to the constructor is not stored, and only the
 * dialog is kept.
 */
package app.collage.ui;

import android.app.Dialog;
import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity5;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener( CollageEditorActivity5 activity, Dialog dialog2) {

        this.dialog = dialog2;
    }


    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }


}
