/*
 * Uses the same EditMode.flowerStickers array as the collage editor's flower listener, applied
 * here to editor 5's stickerAdapter; the adapter field is read on each tap, so it must be set
 * before the first one.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity5;

/**
 * Switches the owner's sticker list to the flower stickers on click.
 */
public class Editor5FlowerStickerClickListener implements View.OnClickListener {
    public final CollageEditorActivity5 owner;

    public Editor5FlowerStickerClickListener(CollageEditorActivity5 activity) {
        this.owner = activity;

    }


    @Override
    public void onClick(View v) {
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        // Set before the refresh so rebound rows see the flower stickers.
        stickerAdapter.mode = EditMode.flowerStickers;
        stickerAdapter.notifyDataSetChanged();
    }


}
