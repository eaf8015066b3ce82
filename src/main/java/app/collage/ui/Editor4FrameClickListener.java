/*
 * Reports a slot tap to the callback as onFrameSelected(CollageSlotMap.viewIndexMap[id]), using
 * the stored imageView's id rather than the clicked view's, so id 2 sends viewIndexMap[2].
 */
package app.collage.ui;

import android.view.View;
import android.widget.ImageView;

public class Editor4FrameClickListener implements View.OnClickListener {
    public final EditorCallback callback;
    public final ImageView imageView;

    public Editor4FrameClickListener(EditorCallback callback, ImageView imageView) {
        this.callback = callback;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The view id is used as an index into viewIndexMap, so the map must be set and cover
        // every slot id.
        this.callback.onFrameSelected(CollageSlotMap.viewIndexMap[this.imageView.getId()]);
    }
}
