package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity7;

/**
 * Switches the owner's sticker list to clear mode on click.
 */
public class ModeClearClickListener implements View.OnClickListener {
    public final CollageEditorActivity7 owner;

    public ModeClearClickListener( CollageEditorActivity7 activity) {
        this.owner = activity;

    }


    @Override
    public void onClick(View v) {
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        // Set before the refresh so rebound rows see clear mode.
        stickerAdapter.mode = EditMode.clearMode;
        stickerAdapter.notifyDataSetChanged();
    }


}
