/*
 * DrawableSets.editor6FirstStickers is the StickerIds.flag array, so this shows the flag stickers
 * on editor 6's stickerAdapter; the adapter is read from the editor on each tap and must be set
 * first.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity6;

/**
 * Points the shared sticker adapter at editor 6's first sticker set, then refreshes so the list
 * redraws.
 */
public class Editor6FlagStickerClickListener implements View.OnClickListener {
    public final CollageEditorActivity6 editor;

    public Editor6FlagStickerClickListener(CollageEditorActivity6 activity) {
        this.editor = activity;
    }

    @Override
    public void onClick(View v) {
        StickerAdapter adapter = this.editor.stickerAdapter;
        adapter.mode = DrawableSets.editor6FirstStickers;
        adapter.notifyDataSetChanged();
    }
}
