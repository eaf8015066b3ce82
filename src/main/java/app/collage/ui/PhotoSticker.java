/*
 * Holds one bitmap item's image and placement; Transform carries a new placement plus flags saying
 * which parts to take, and applyTransform copies it in. draw moves the origin to the centre,
 * rotates, scales (negating X when mirrored) and draws the bitmap around that origin, clipping to
 * clipPath first when one is set. The save/restore pair keeps each item's clip and matrix from
 * carrying over to the next item drawn on the same canvas.
 */
package app.collage.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A bitmap on the collage canvas: a photo in a frame slot (clipped to clipPath) or a sticker that
 * the user added (userAdded). It is drawn centred at centerX/centerY, scaled and turned by angle
 * (degrees).
 */
public class PhotoSticker {
    public Bitmap bitmap;
    public String imagePath;
    public Path clipPath;
    public boolean userAdded;
    public boolean selected;
    public boolean mirrored;
    public float centerX;
    public float centerY;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float angle;
    public Transform transform;

    /**
     * Only the bitmap is kept from the arguments; a new item starts at scale 1, angle 0, centre
     * (0,0), unselected and not mirrored.
     */
    public PhotoSticker(Bitmap bitmap, Resources resources) {
        this.bitmap = bitmap;
    }

    /**
     * Reports 0 when there is no bitmap instead of throwing, and getHeight does the same.
     */
    public int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    /** Takes the centre, and the scale and angle where the transform says so. */
    public void applyTransform(Transform t) {
        centerX = t.centerX;
        centerY = t.centerY;
        // updateScaleXY wins when both flags are set, and with neither the current scale stays;
        // for example updateScale with scale 2 gives scaleX = scaleY = 2.
        if (t.updateScaleXY) {
            scaleX = t.scaleX;
            scaleY = t.scaleY;
        } else if (t.updateScale) {
            scaleX = scaleY = t.scale;
        }
        if (t.updateAngle) {
            angle = t.angle;
        }
    }

    public void draw(Canvas canvas, Paint paint) {
        // Missing or recycled bitmaps are skipped, since drawing a recycled bitmap throws.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        canvas.save();
        if (clipPath != null) {
            // The clip is applied before translate, so clipPath is in canvas coordinates rather
            // than relative to the item's centre.
            canvas.clipPath(clipPath);
        }
        canvas.translate(centerX, centerY);
        canvas.rotate(angle);
        canvas.scale(mirrored ? -scaleX : scaleX, scaleY);
        // Offsetting by half the size puts the bitmap's centre on the translated origin; a 200x100
        // bitmap is drawn from (-100,-50), so rotation and scaling turn it about its centre.
        canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2.0F, -bitmap.getHeight() / 2.0F, paint);
        canvas.restore();
    }

    /** A position, scale and angle to give an item. */
    public static class Transform {
        public float centerX;
        public float centerY;
        public boolean updateScale;
        public float scale;
        public boolean updateScaleXY;
        public float scaleX;
        public float scaleY;
        public boolean updateAngle;
        public float angle;

        /**
         * Only stores the values; nothing changes on an item until it is passed to applyTransform.
         */
        public void set(float centerX, float centerY, boolean updateScale, float scale, boolean updateScaleXY,
                float scaleX, float scaleY, boolean updateAngle, float angle) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.updateScale = updateScale;
            this.scale = scale;
            this.updateScaleXY = updateScaleXY;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.updateAngle = updateAngle;
            this.angle = angle;
        }
    }
}
