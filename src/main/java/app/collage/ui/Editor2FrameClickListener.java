/*
 * Turns a chip tap into owner.onFrameSelected with IconIds.iconIds at the chip's view id; the
 * stored chip supplies the id, not the clicked view, so a chip with id 3 sends iconIds[3].
 */
package app.collage.ui;

import android.view.View;
import android.widget.ImageView;

public class Editor2FrameClickListener implements View.OnClickListener {

    public final EditorCallback owner;
    public final ImageView chip;

    public Editor2FrameClickListener(EditorCallback owner, ImageView chip) {
        this.owner = owner;
        this.chip = chip;
    }

    @Override
    public void onClick(View v) {
        // The chip's view id indexes iconIds, so it must be set and in range.
        owner.onFrameSelected(IconIds.iconIds[chip.getId()]);
    }
}
