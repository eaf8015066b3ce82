/*
 * Switches editor 3's single stickerAdapter, read from the editor on each tap, to
 * EditMode.foodStickers, the StickerIds.food array that also backs the border editor's and editor
 * 6's food sets.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity3;

/**
 * Switches the owner's sticker list to the food stickers on click.
 */
public class Editor3FoodStickerClickListener implements View.OnClickListener {
    public final CollageEditorActivity3 owner;

    public Editor3FoodStickerClickListener( CollageEditorActivity3 activity) {
        this.owner = activity;

    }


    @Override
    public void onClick(View v) {
        // Set before the refresh so rebound rows see the food stickers.
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        stickerAdapter.mode = EditMode.foodStickers;
        stickerAdapter.notifyDataSetChanged();
    }


}
