/*
 * On click, reads the view id of the thumbnail stored at construction (not of the clicked view v),
 * indexes ThumbnailIds.frameIds with it and passes that frame to the editor's onFrameSelected; an
 * id outside the array throws.
 */
package app.collage.ui;

import android.view.View;
import android.widget.ImageView;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity;

/**
 * A thumbnail of the frame strip: its view id is its position in ThumbnailIds.frameIds, and a
 * tap selects that frame.
 */
public class SlotClickListener implements View.OnClickListener {
    public final CollageEditorActivity owner;
    public final ImageView imageView;

    public SlotClickListener(CollageEditorActivity owner, ImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        owner.onFrameSelected(ThumbnailIds.frameIds[imageView.getId()]);
    }
}
