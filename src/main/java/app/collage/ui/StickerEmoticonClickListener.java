/*
 * Replaces the mode array of a CollageEditorActivity2's sticker adapter with
 * EditMode.emoticonStickers, not StickerIds.emoticon, and calls notifyDataSetChanged so the grid
 * asks again for its count and cells; the owner's stickerAdapter must exist before a click.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity2;

/**
 * Sets the owner's sticker list to the emoticon stickers on click.
 */
public class StickerEmoticonClickListener implements View.OnClickListener {
    public final CollageEditorActivity2 owner;

    public StickerEmoticonClickListener( CollageEditorActivity2 activity) {
        this.owner = activity;

    }


    @Override
    public void onClick(View v) {
        // Set before the refresh so rebound rows see the emoticon stickers.
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        stickerAdapter.mode = EditMode.emoticonStickers;
        stickerAdapter.notifyDataSetChanged();
    }


}
