/*
 * Click handler for a PhotoCollageActivity frame thumbnail: the thumbnail's view id indexes
 * ResourceIds.stickerIds, and the id found there goes to onFrameSelected.
 */
package app.collage.ui;

import android.view.View;
import android.widget.ImageView;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.PhotoCollageActivity;

/**
 * A thumbnail of the frame strip: its view id is its position, which picks the frame from
 * ResourceIds.stickerIds.
 */
public class FrameSlotClickListener implements View.OnClickListener {
    public final PhotoCollageActivity owner;
    public final ImageView imageView;

    public FrameSlotClickListener(PhotoCollageActivity owner, ImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The view ids must run from 0 to length-1; any other id throws
        // ArrayIndexOutOfBoundsException.
        this.owner.onFrameSelected(ResourceIds.stickerIds[this.imageView.getId()]);
    }
}
