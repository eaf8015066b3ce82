package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.BorderEditorActivity;

/**
 * Switches the owner's sticker list to label mode on click.
 */
public class ModeTextClickListener implements View.OnClickListener {
    public final BorderEditorActivity owner;

    public ModeTextClickListener(BorderEditorActivity activity) {
        super();
        this.owner = activity;

    }


    @Override
    public void onClick(View v) {
        // Set before the refresh so rebound rows see label mode.
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        stickerAdapter.mode = EditMode.labelMode;
        stickerAdapter.notifyDataSetChanged();
    }


}
