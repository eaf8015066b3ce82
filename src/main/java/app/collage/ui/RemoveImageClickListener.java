/*
 * Deletes one item from the PhotoCollageActivity's collage view when the listened view is clicked:
 * the tag given at construction is removed from the view's items, the view is redrawn and the
 * dialog is dismissed.
 */
package app.collage.ui;

import android.app.Dialog;
import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageView;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.PhotoCollageActivity;

public class RemoveImageClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final PhotoCollageActivity editor;
    public final Object tag;

    public RemoveImageClickListener(PhotoCollageActivity activity, Object obj, Dialog dialog2) {
        this.editor = activity;
        this.tag = obj;
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View v) {
        CollageView collageView = this.editor.collageView;

        collageView.items.remove(this.tag);
        collageView.invalidate();
        this.editor.collageView.invalidate();
        this.dialog.dismiss();
    }
}
