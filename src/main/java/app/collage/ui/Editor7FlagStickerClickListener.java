/*
 * Click handler for CollageEditorActivity7 that sets the sticker adapter's mode to
 * EditMode.flagStickers and then notifies the adapter.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity7;

/**
 * Switches the owner's sticker list to the flag stickers on click.
 */
public class Editor7FlagStickerClickListener implements View.OnClickListener {
    public final CollageEditorActivity7 owner;

    public Editor7FlagStickerClickListener(CollageEditorActivity7 activity) {
        this.owner = activity;

    }


    @Override
    public void onClick(View v) {
        // The list is set before the refresh so rebound rows see the flag stickers.
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        stickerAdapter.mode = EditMode.flagStickers;
        stickerAdapter.notifyDataSetChanged();
    }


}
