package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.BorderEditorActivity;

/**
 * Switches the owner's sticker list to hide mode on click.
 */
public class ModeHideClickListener implements View.OnClickListener {
    public final BorderEditorActivity owner;

    public ModeHideClickListener( BorderEditorActivity activity) {
        this.owner = activity;

    }


    @Override
    public void onClick(View v) {
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        // Set before the refresh so rebound rows see hide mode.
        stickerAdapter.mode = EditMode.hideMode;
        stickerAdapter.notifyDataSetChanged();
    }


}
