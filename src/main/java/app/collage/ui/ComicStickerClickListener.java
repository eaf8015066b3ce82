/*
 * Uses StickerIds.comic directly, the same array that EditMode.comicStickers and
 * DrawableSets.editor7SecondStickers hold; editor 6's stickerAdapter is read on each tap, so it
 * must be set first.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity6;

/**
 * Switches the owner's sticker grid to the comic stickers on click.
 */
public class ComicStickerClickListener implements View.OnClickListener {
    public final CollageEditorActivity6 owner;

    public ComicStickerClickListener(CollageEditorActivity6 activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        StickerAdapter adapter = this.owner.stickerAdapter;
        adapter.mode = StickerIds.comic;
        adapter.notifyDataSetChanged();
    }
}
