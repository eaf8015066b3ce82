/*
 * DrawableSets.editor5LoveStickers is the StickerIds.love array, which the collage editor's love
 * listener also selects; here it goes onto editor 5's stickerAdapter, which is read from the
 * editor on each tap.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity5;

/**
 * Points the shared sticker adapter at the editor5LoveStickers set, then refreshes so the list
 * redraws.
 */
public class Editor5LoveStickerClickListener implements View.OnClickListener {
    public final CollageEditorActivity5 editor;

    public Editor5LoveStickerClickListener(CollageEditorActivity5 activity) {
        this.editor = activity;
    }

    @Override
    public void onClick(View v) {
        StickerAdapter adapter = this.editor.stickerAdapter;
        adapter.mode = DrawableSets.editor5LoveStickers;
        adapter.notifyDataSetChanged();
    }
}
