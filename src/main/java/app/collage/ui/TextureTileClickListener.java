/*
 * Passes the frame drawable at the tapped tile's position to the owner's onFrameSelected.
 * TextureTable.frames must be filled before any tap.
 */
package app.collage.ui;

import android.view.View;
import android.widget.ImageView;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity7;

/**
 * A tile of the frame strip: sets the owner's frame to the one at the tile's index.
 */
public class TextureTileClickListener implements View.OnClickListener {
    public final CollageEditorActivity7 owner;
    public final ImageView tile;

    public TextureTileClickListener(CollageEditorActivity7 activity, ImageView tile) {
        this.owner = activity;
        this.tile = tile;
    }

    @Override
    public void onClick(View v) {
        // The tile's view id is its index in TextureTable.frames.
        this.owner.onFrameSelected(TextureTable.frames[this.tile.getId()]);
    }
}
