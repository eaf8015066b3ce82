/*
 * One of several listeners on the collage editor that all write the same adapter's mode; this one
 * writes EditMode.handStickers, the StickerIds.hand array, which the border editor's hand listener
 * also uses.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity;

/**
 * Switches the owner's sticker list to the hand stickers on click.
 */
public class CollageEditorHandStickerClickListener implements View.OnClickListener {
    public final CollageEditorActivity owner;

    public CollageEditorHandStickerClickListener( CollageEditorActivity activity) {
        this.owner = activity;

    }


    @Override
    public void onClick(View v) {
        // Set before the refresh so rebound rows see the hand stickers.
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        stickerAdapter.mode = EditMode.handStickers;
        stickerAdapter.notifyDataSetChanged();
    }


}
