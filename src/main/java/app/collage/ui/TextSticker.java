/*
 * Keeps a string and a Paint set up from the constructor's typeface, size and colour; width and
 * height are measured from that Paint on every call, so a later change to the paint or text is
 * reflected at once.
 */
package app.collage.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A line of text on the collage canvas, drawn centred at centerX/centerY, scaled and turned by
 * textAngle (degrees).
 */
public class TextSticker {
    public String text;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean selected;
    public float centerX;
    public float centerY;
    public float textScaleX = 1.0F;
    public float textScaleY = 1.0F;
    public float textAngle;

    public TextSticker(String text, Typeface typeface, int textSize, int color, String colorStr, Resources resources, Context context) {
        this.text = text;
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        paint.setColor(color);
    }

    public int getWidth() {
        return (int) Math.ceil(paint.measureText(text));
    }

    public int getHeight() {
        // Height spans ascent to descent, and ascent is negative: ascent -40 with descent 10 gives
        // 50.
        return (int) Math.ceil(paint.descent() - paint.ascent());
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(textAngle);
        canvas.scale(textScaleX, textScaleY);
        // x starts half the measured width to the left; the baseline at -(ascent+descent)/2 puts
        // the glyphs' vertical middle on the origin, so ascent -40 and descent 10 put the baseline
        // at 15.
        canvas.drawText(text, -getWidth() / 2.0F, -(paint.ascent() + paint.descent()) / 2.0F, paint);
        canvas.restore();
    }
}
