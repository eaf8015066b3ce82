/*
 * Reads the stickerAdapter field at each click, so the editor must create it first; mode then
 * holds the same array as StickerIds.emoticon, reached through DrawableSets.borderFirstStickers.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.BorderEditorActivity;

/**
 * Points the shared sticker adapter at the border editor's emoticon stickers, then refreshes so it
 * redraws.
 */
public class BorderEditorEmoticonStickerClickListener implements View.OnClickListener {
    public final BorderEditorActivity editor;

    public BorderEditorEmoticonStickerClickListener(BorderEditorActivity activity) {
        this.editor = activity;
    }

    @Override
    public void onClick(View v) {
        StickerAdapter adapter = this.editor.stickerAdapter;
        // Must come before the refresh, or the rebound rows would still show the old set.
        adapter.mode = DrawableSets.borderFirstStickers;
        adapter.notifyDataSetChanged();
    }
}
