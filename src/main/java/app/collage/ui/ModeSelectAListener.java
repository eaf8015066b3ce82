package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.EditorActivityC;

/**
 * Points the shared sticker adapter at the editorCStickers set, then refreshes so the list
 * redraws.
 */
public class ModeSelectAListener implements View.OnClickListener {
    public final EditorActivityC editor;

    public ModeSelectAListener(EditorActivityC activity) {
        this.editor = activity;
    }

    @Override
    public void onClick(View v) {
        StickerAdapter adapter = this.editor.stickerAdapter;
        adapter.mode = DrawableSets.editorCStickers;
        adapter.notifyDataSetChanged();
    }
}
