/*
 * Replaces the mode array of a CollageEditorActivity2's sticker adapter with
 * EditMode.loveStickers, not StickerIds.love, and calls notifyDataSetChanged so the grid asks
 * again for its count and cells; the owner's stickerAdapter must exist before a click.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity2;

/**
 * Switches the owner's sticker list to the love stickers on click.
 */
public class StickerLoveClickListener implements View.OnClickListener {
    public final CollageEditorActivity2 owner;

    public StickerLoveClickListener(CollageEditorActivity2 activity) {
        this.owner = activity;

    }


    @Override
    public void onClick(View v) {
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        // Set before the refresh so rebound rows see the love stickers.
        stickerAdapter.mode = EditMode.loveStickers;
        stickerAdapter.notifyDataSetChanged();
    }


}
