/*
 * Click handler for BorderEditorActivity that points its sticker adapter at StickerIds.flag and
 * notifies the adapter.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.BorderEditorActivity;

/**
 * Switches the owner's sticker list to the flag stickers on click.
 */
public class FlagStickerClickListener implements View.OnClickListener {
    public final BorderEditorActivity owner;

    public FlagStickerClickListener(BorderEditorActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        // The mode is set before the refresh so the cells it rebinds read the flag ids.
        stickerAdapter.mode = StickerIds.flag;
        stickerAdapter.notifyDataSetChanged();
    }
}
