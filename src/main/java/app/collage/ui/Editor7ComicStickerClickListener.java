/*
 * DrawableSets.editor7SecondStickers is the StickerIds.comic array, so this shows the comic
 * stickers on editor 7's stickerAdapter, which is read from the editor on each tap and must be set
 * first.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity7;

/**
 * Points the shared sticker adapter at editor 7's second sticker set, then refreshes so the list
 * redraws.
 */
public class Editor7ComicStickerClickListener implements View.OnClickListener {
    public final CollageEditorActivity7 editor;

    public Editor7ComicStickerClickListener(CollageEditorActivity7 activity) {
        this.editor = activity;
    }

    @Override
    public void onClick(View v) {
        StickerAdapter adapter = this.editor.stickerAdapter;
        adapter.mode = DrawableSets.editor7SecondStickers;
        adapter.notifyDataSetChanged();
    }
}
