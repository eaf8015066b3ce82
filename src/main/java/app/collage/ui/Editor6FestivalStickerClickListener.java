/*
 * DrawableSets.editor6SecondStickers is the StickerIds.festival array, so this shows the festival
 * stickers on editor 6's stickerAdapter, which it reads on each tap and which must therefore
 * already exist.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity6;

/**
 * Points the shared sticker adapter at editor 6's second sticker set, then refreshes so the list
 * redraws.
 */
public class Editor6FestivalStickerClickListener implements View.OnClickListener {
    public final CollageEditorActivity6 editor;

    public Editor6FestivalStickerClickListener(CollageEditorActivity6 activity) {
        this.editor = activity;
    }

    @Override
    public void onClick(View v){
        StickerAdapter adapter = this.editor.stickerAdapter;
        adapter.mode = DrawableSets.editor6SecondStickers;
        adapter.notifyDataSetChanged();
    }
}
