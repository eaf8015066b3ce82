package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity5;

/**
 * Points the shared sticker adapter at the editorCStickers set, then refreshes so the list
 * redraws.
 */
public class ModeSelectAListener implements View.OnClickListener {
    public final CollageEditorActivity5 editor;

    public ModeSelectAListener(CollageEditorActivity5 activity) {
        this.editor = activity;
    }

    @Override
    public void onClick(View v) {
        StickerAdapter adapter = this.editor.stickerAdapter;
        adapter.mode = DrawableSets.editorCStickers;
        adapter.notifyDataSetChanged();
    }
}
