/*
 * Each call to update compares the event with the midpoint, finger distance and angle stored by
 * the previous call. It publishes the differences in dx, dy, scale and rotation. A change in
 * finger count, or a down or pointer-up event, resets the deltas to no movement.
 */
package app.collage.ui;

import android.view.MotionEvent;

/**
 * Follows one or two fingers on the canvas: the last touch point, and between two calls of
 * update the move of the fingers' middle, the change of their distance (scale) and of their
 * angle (degrees).
 */
public class TouchTracker {

    /** A touch point in canvas coordinates. */
    public static class PointerState {
        public float x;
        public float y;
    }

    public final PointerState state = new PointerState();
    public float dx;
    public float dy;
    public float scale = 1.0F;
    public float rotation;
    public int count;
    public float midX;
    public float midY;
    public float distance;
    public float angle;

    /** Returns false when the fingers changed, so this event starts a new move. */
    public boolean update(MotionEvent event) {
        int action = event.getActionMasked();
        // Fingers beyond the second are ignored; only pointers 0 and 1 count.
        int pointers = Math.min(event.getPointerCount(), 2);
        boolean changed = pointers != count || action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP;
        float x = event.getX(0);
        float y = event.getY(0);
        float newDistance = 0;
        float newAngle = 0;
        if (pointers == 2) {
            float x1 = event.getX(1);
            float y1 = event.getY(1);
            newDistance = (float) Math.hypot(x1 - x, y1 - y);
            newAngle = (float) Math.toDegrees(Math.atan2(y1 - y, x1 - x));
            // With two fingers the tracked point becomes their midpoint, so dx and dy follow the
            // pair's centre.
            x = (x + x1) / 2;
            y = (y + y1) / 2;
        }
        dx = changed ? 0 : x - midX;
        dy = changed ? 0 : y - midY;
        // scale is the new distance over the old one. For example, fingers 100 px apart that move
        // to 150 px give 1.5. With one finger the distance is 0, which yields 1.
        scale = changed || distance == 0 ? 1.0F : newDistance / distance;
        rotation = changed ? 0 : newAngle - angle;
        // Corrects the jump of atan2 at ±180 degrees: a previous 170 and a new -170 give -340,
        // which becomes +20.
        if (rotation > 180) {
            rotation -= 360;
        } else if (rotation < -180) {
            rotation += 360;
        }
        midX = x;
        midY = y;
        distance = newDistance;
        angle = newAngle;
        // After ACTION_POINTER_UP, count is 0, so the next event always differs from it and starts
        // a fresh move instead of jumping to the remaining finger.
        count = action == MotionEvent.ACTION_POINTER_UP ? 0 : pointers;
        // state keeps pointer 0's own position, not the two-finger midpoint.
        state.x = event.getX(0);
        state.y = event.getY(0);
        return !changed;
    }
}
