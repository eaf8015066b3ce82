/*
 * Hit-testing for the marker: contains treats it as a square centred on x,y.
 */
package app.collage.ui;

import android.graphics.Bitmap;

/**
 * The "add photo" marker of a frame slot, centred at x/y on the canvas. index is the slot's
 * number from 1; filled hides the marker once a photo is in the slot.
 */
public class CollageSlot {
    public final Bitmap bitmap;
    public final float x;
    public final float y;
    public int index;
    public boolean filled;

    public CollageSlot(Bitmap bitmap, float x, float y) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
    }

    public boolean contains(float px, float py) {
        // Half of the bitmap's larger side, or 24 when there is no bitmap; a 64x48 bitmap gives
        // 32, so a tap at (x+30, y-10) hits and one at (x+33, y) misses.
        float half = bitmap == null ? 24 : Math.max(bitmap.getWidth(), bitmap.getHeight()) / 2.0F;
        // Edges count as inside, and filled is not checked here.
        return Math.abs(px - x) <= half && Math.abs(py - y) <= half;
    }
}
