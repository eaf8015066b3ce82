package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity7;

/**
 * Switches the owner's sticker list to preset mode on click.
 */
public class ModeSetClickListener implements View.OnClickListener {
    public final CollageEditorActivity7 owner;

    public ModeSetClickListener(CollageEditorActivity7 activity) {
        this.owner = activity;

    }


    @Override
    public void onClick(View v) {
        // Mode is set before the refresh so rebound rows see the new mode.
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        stickerAdapter.mode = EditMode.presetMode;
        stickerAdapter.notifyDataSetChanged();
    }


}
