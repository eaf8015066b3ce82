/*
 * Click handler for CollageEditorActivity7 that sets the sticker adapter's mode to
 * EditMode.festivalStickers and then notifies the adapter.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity7;

/**
 * Switches the owner's sticker list to the festival stickers on click.
 */
public class Editor7FestivalStickerClickListener implements View.OnClickListener {
    public final CollageEditorActivity7 owner;

    public Editor7FestivalStickerClickListener( CollageEditorActivity7 activity) {
        this.owner = activity;

    }


    @Override
    public void onClick(View v) {
        // The adapter is fetched from the editor on every click rather than kept, so a replaced
        // adapter is still reached.
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        // Set before the refresh so rebound rows see the festival stickers.
        stickerAdapter.mode = EditMode.festivalStickers;
        stickerAdapter.notifyDataSetChanged();
    }


}
