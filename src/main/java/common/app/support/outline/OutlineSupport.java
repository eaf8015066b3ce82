/*
 * Static one-line helpers for path bounds, list removal, preferences, string building, a ratio,
 * rect filling and dialog lookup. None of them keeps state.
 */
package common.app.support.outline;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.view.View;
import android.view.Window;

import java.util.List;

/**
 * Small helpers that the editors call in place of repeated lines.
 */
public class OutlineSupport {

    /** The bounds of path, exact or from its control points. */
    public static RectF getPathBounds(Path path, boolean exact) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, exact);
        return bounds;
    }

    /** Removes and returns the entry offset from the end: -1 is the last one. */
    public static Object removeFromEnd(List list, int offset) {
        // offset must be negative. For example, with size 5, -2 removes index 3; an offset of 0
        // throws IndexOutOfBoundsException.
        return list.remove(list.size() + offset);
    }

    public static void putInt(SharedPreferences preferences, String key, int value) {
        // apply writes in the background and returns at once.
        preferences.edit().putInt(key, value).apply();
    }

    /** Appends the public directory of the given type, then suffix. */
    public static void appendPublicDirectory(String type, StringBuilder builder, String suffix) {
        // The directory File is appended as its path with no separator after it, so suffix must
        // start with one if a child path is meant.
        builder.append(Environment.getExternalStoragePublicDirectory(type));
        builder.append(suffix);
    }

    /**
     * Returns the builder's whole content, not only the two appended pieces.
     */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder startBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /** Ends a generated name with the current time, so each name is new. */
    public static String buildString(StringBuilder builder) {
        // Names differ only when built in different milliseconds.
        builder.append(System.currentTimeMillis());
        return builder.toString();
    }

    /** (a / b) / (c / d): for example the room on screen over the image size. */
    public static float scaleRatio(int a, float b, int c, float d) {
        // Division is in float because b and d are floats. For example, a=1080, b=2, c=1000, d=1
        // gives 540/1000 = 0.54.
        return (a / b) / (c / d);
    }

    /** Fills rect of bitmap with color and returns the rect's width. */
    public static int fillWithColor(Bitmap bitmap, int color, Rect rect) {
        Paint paint = new Paint();
        paint.setColor(color);
        // Draws with a default Paint, whose style is fill, onto the bitmap itself, so the bitmap
        // must be mutable. The alpha of color is used as given.
        new Canvas(bitmap).drawRect(rect, paint);
        return rect.width();
    }

    /** The view with the given id in the dialog's window. */
    public static View findDialogView(int flags, Window window, Dialog dialog, boolean unused, int id) {
        return window.findViewById(id);
    }
}
