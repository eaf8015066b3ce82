/*
 * Holds the owner activity, an item and a dialog given at construction; a click removes that item
 * from owner.collageView.items, requests a redraw and then dismisses the dialog.
 */
package app.collage.ui;

import android.app.Dialog;
import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity3;

public class RemoveItemClickListener implements View.OnClickListener {

    public final CollageEditorActivity3 owner;
    public final Object item;
    public final Dialog dialog;

    public RemoveItemClickListener(CollageEditorActivity3 owner, Object item, Dialog dialog) {
        this.owner = owner;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.collageView.items.remove(item);
        owner.collageView.invalidate();
        owner.collageView.invalidate();

        dialog.dismiss();

    }
}
