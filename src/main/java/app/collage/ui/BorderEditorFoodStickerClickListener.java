/*
 * Follows the same pattern as this editor's emoticon listener, using
 * DrawableSets.borderSecondStickers, which is the StickerIds.food array itself; the editor's
 * stickerAdapter must exist before a click.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.BorderEditorActivity;

/**
 * Points the shared sticker adapter at the border editor's food stickers, then refreshes so
 * it redraws.
 */
public class BorderEditorFoodStickerClickListener implements View.OnClickListener {
    public final BorderEditorActivity editor;

    public BorderEditorFoodStickerClickListener(BorderEditorActivity activity) {
        this.editor = activity;
    }

    @Override
    public void onClick(View v) {
        StickerAdapter adapter = this.editor.stickerAdapter;
        // Assigned before notifyDataSetChanged so the rebind uses the food set.
        adapter.mode = DrawableSets.borderSecondStickers;
        adapter.notifyDataSetChanged();
    }
}
