/*
 * Stores the Path and Paint by reference, so later edits to either one still change this stroke.
 */
package app.collage.ui;

import android.graphics.Paint;
import android.graphics.Path;

/** A stroke drawn on the collage canvas, with the paint it was drawn with. */
public class DrawPath {
    public final Path path;
    public final Paint paint;

    public DrawPath(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
    }
}
