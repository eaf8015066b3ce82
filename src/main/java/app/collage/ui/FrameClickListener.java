/*
 * Click handler for a thumbnail in CollageEditorActivity6's frame strip. The thumbnail's view id
 * indexes FrameCatalog.frameIds, and the frame found there goes to the editor's onFrameSelected.
 */
package app.collage.ui;

import android.view.View;
import android.widget.ImageView;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity6;

/**
 * A thumbnail of the owner's frame strip: hands the owner the frame at the thumbnail's index.
 */
public class FrameClickListener implements View.OnClickListener {
    public final CollageEditorActivity6 owner;
    /**
     * The view whose id is read at click time; the clicked view v is not used.
     */
    public final ImageView thumbnail;

    public FrameClickListener(CollageEditorActivity6 activity, ImageView thumbnail) {
        this.owner = activity;
        this.thumbnail = thumbnail;
    }

    @Override
    public void onClick(View v) {
        // The thumbnail's view id is its index in FrameCatalog.frameIds.
        this.owner.onFrameSelected(FrameCatalog.frameIds[this.thumbnail.getId()]);
    }
}
