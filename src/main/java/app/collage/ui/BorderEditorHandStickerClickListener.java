/*
 * Reuses the border editor's single stickerAdapter rather than building a new list; the adapter
 * field is read on each click, and mode ends up as the StickerIds.hand array through
 * EditMode.handStickers.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.BorderEditorActivity;

/**
 * Switches the owner's sticker list to the hand stickers on click.
 */
public class BorderEditorHandStickerClickListener implements View.OnClickListener {
    /**
     * Only the stickerAdapter field of this editor is used.
     */
    public final BorderEditorActivity owner;

    public BorderEditorHandStickerClickListener(BorderEditorActivity activity) {
        this.owner = activity;

    }


    @Override
    public void onClick(View v) {
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        // Set the list first; notifyDataSetChanged then rebinds every row with it.
        stickerAdapter.mode = EditMode.handStickers;
        stickerAdapter.notifyDataSetChanged();
    }


}
