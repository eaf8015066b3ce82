/*
 * Click handler for CollageEditorActivity6 that points its sticker adapter at StickerIds.hand and
 * notifies the adapter.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity6;

/**
 * Switches the owner's sticker grid to the hand stickers on click.
 */
public class HandStickerClickListener implements View.OnClickListener {
    public final CollageEditorActivity6 owner;

    public HandStickerClickListener(CollageEditorActivity6 activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        StickerAdapter adapter = this.owner.stickerAdapter;
        // The mode is set before the notification so the rows it rebinds show the hand stickers.
        adapter.mode = StickerIds.hand;
        adapter.notifyDataSetChanged();
    }
}
