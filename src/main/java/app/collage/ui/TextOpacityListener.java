/*
 * Rebuilds the text editor's background on every progress change from the owner's textColor,
 * replacing only the alpha, so the background always takes the text colour's red, green and blue.
 */
package app.collage.ui;

import android.graphics.Color;
import android.widget.SeekBar;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity;

/**
 * Applies the seek progress (0..255) as the alpha of the text box's background colour.
 */
public class TextOpacityListener implements SeekBar.OnSeekBarChangeListener {
    public final CollageEditorActivity owner;

    public TextOpacityListener(CollageEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress goes straight in as alpha, so the bar's range must stay within 0..255; progress
        // 128 with pure red text gives 0x80FF0000.
        owner.textEditor.setBackgroundColor(Color.argb(progress, Color.red(owner.textColor), Color.green(owner.textColor), Color.blue(owner.textColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
