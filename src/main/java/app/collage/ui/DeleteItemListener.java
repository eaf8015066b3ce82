/*
 * Deletes one item from the collage when its confirm button is pressed. It removes the item from
 * the collage view's items, redraws the view and dismisses the confirmation dialog.
 */
package app.collage.ui;

import android.app.Dialog;
import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity5;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageView;

public class DeleteItemListener implements View.OnClickListener {

    public final CollageEditorActivity5 activity;
    public final Object item;
    public final Dialog dialog;


    public DeleteItemListener(CollageEditorActivity5 ctx, Object item, Dialog dialog) {
        this.activity = ctx;
        this.item = item;
        this.dialog = dialog;
    }



    @Override
    public void onClick(View v) {
        CollageView collageView = this.activity.collageView;
        Object object = this.item;
        // If the item is not in the collection, nothing is removed, but the view is still redrawn
        // and the dialog still closes.
        collageView.items.remove(object);
        collageView.invalidate();
        this.activity.collageView.invalidate();
        this.dialog.dismiss();
    }


}
