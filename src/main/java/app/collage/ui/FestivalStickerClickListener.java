/*
 * Click handler for BorderEditorActivity that points its sticker adapter at StickerIds.festival
 * and notifies the adapter.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.BorderEditorActivity;

/**
 * Switches the owner's sticker list to the festival stickers on click.
 */
public class FestivalStickerClickListener implements View.OnClickListener {
    public final BorderEditorActivity owner;

    public FestivalStickerClickListener(BorderEditorActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        // The mode is set before the refresh so the cells it rebinds read the festival ids.
        stickerAdapter.mode = StickerIds.festival;
        stickerAdapter.notifyDataSetChanged();
    }
}
