/*
 * Reuses all of ColorAdapter's grid behaviour and overrides only choose, so a tapped value goes to
 * callback.onBackgroundColorSelected in place of ColorAdapter's own handling.
 */
package app.collage.ui;

import android.content.Context;

/**
 * The background grid of the text dialog ("texture" tab): like the colour grid, but a tap hands
 * the value to the editor as the text box's background.
 */
public class TextureAdapter extends ColorAdapter {

    public TextureAdapter(Context context, int layoutId, int[] values, EditorCallback callback) {
        super(context, layoutId, values, callback);
    }

    @Override
    public void choose(int value) {
        callback.onBackgroundColorSelected(value);
    }
}
