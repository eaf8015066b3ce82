/*
 * Reads the view id of the image stored at construction, not of the clicked view, uses it as an
 * index into TextureTable.frames and passes that entry to BorderEditorActivity.onFrameSelected; an
 * id outside the array's range throws.
 */
package app.collage.ui;

import android.view.View;
import android.widget.ImageView;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.BorderEditorActivity;

/**
 * A tile of the owner's frame strip: sets the owner's frame to the one at the tile's index.
 */
public class TextureImageClickListener implements View.OnClickListener {
    public final BorderEditorActivity owner;
    public final ImageView image;

    public TextureImageClickListener(BorderEditorActivity activity, ImageView image) {
        this.owner = activity;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        // The tile's view id is its index in TextureTable.frames.
        this.owner.onFrameSelected(TextureTable.frames[this.image.getId()]);
    }
}
