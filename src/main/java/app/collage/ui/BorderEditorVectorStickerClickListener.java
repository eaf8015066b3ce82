/*
 * Selects EditMode.vectorStickers, which is the StickerIds.vector array; the owner's
 * stickerAdapter must be set before the first click, because the field is read on every tap.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.BorderEditorActivity;

/**
 * Switches the owner's sticker list to the vector stickers on click.
 */
public class BorderEditorVectorStickerClickListener implements View.OnClickListener {
    public final BorderEditorActivity owner;

    public BorderEditorVectorStickerClickListener(BorderEditorActivity activity) {
        super();
        // Only the stickerAdapter field of this editor is read later.
        this.owner = activity;

    }


    @Override
    public void onClick(View v) {
        // Set before the refresh so rebound rows see the vector stickers.
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        stickerAdapter.mode = EditMode.vectorStickers;
        stickerAdapter.notifyDataSetChanged();
    }


}
