/*
 * Reads the owner's stickerAdapter at click time, so the adapter must exist before the first tap;
 * the adapter's mode then holds the StickerIds.comic array itself, reached through
 * EditMode.comicStickers.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.BorderEditorActivity;

/**
 * Switches the owner's sticker list to the comic stickers on click.
 */
public class BorderEditorComicStickerClickListener implements View.OnClickListener {
    /**
     * Only the stickerAdapter field of this editor is used.
     */
    public final BorderEditorActivity owner;

    public BorderEditorComicStickerClickListener( BorderEditorActivity activity) {
        this.owner = activity;

    }


    @Override
    public void onClick(View v) {
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        // Set before the refresh so rebound rows see the comic stickers.
        stickerAdapter.mode = EditMode.comicStickers;
        stickerAdapter.notifyDataSetChanged();
    }


}
