/*
 * Sets the mode of the collage editor's stickerAdapter to EditMode.flowerStickers, the same array
 * as StickerIds.flower; the adapter is read from the editor on each tap, so it must exist before
 * the first one.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity;

/**
 * Switches the owner's sticker list to the flower stickers on click.
 */
public class CollageEditorFlowerStickerClickListener implements View.OnClickListener {
    /**
     * Only the stickerAdapter field of this editor is touched.
     */
    public final CollageEditorActivity owner;

    public CollageEditorFlowerStickerClickListener( CollageEditorActivity activity) {
        this.owner = activity;

    }

    @Override
    public void onClick(View v) {
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        // Set before the refresh so rebound rows see the flower stickers.
        stickerAdapter.mode = EditMode.flowerStickers;
        stickerAdapter.notifyDataSetChanged();
    }


}
