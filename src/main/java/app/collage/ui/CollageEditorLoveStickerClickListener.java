/*
 * DrawableSets.collageEditorStickers is the StickerIds.love array, which editor 5's love listener
 * also uses through DrawableSets.editor5LoveStickers.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity;

/**
 * Points the shared sticker adapter at the collage editor's sticker set, then refreshes so the
 * list redraws.
 */
public class CollageEditorLoveStickerClickListener implements View.OnClickListener {
    public final CollageEditorActivity editor;

    public CollageEditorLoveStickerClickListener(CollageEditorActivity activity) {
        this.editor = activity;
    }

    @Override
    public void onClick(View v) {
        StickerAdapter adapter = this.editor.stickerAdapter;
        // Set first; notifyDataSetChanged then rebinds each visible row against it.
        adapter.mode = DrawableSets.collageEditorStickers;
        adapter.notifyDataSetChanged();
    }
}
