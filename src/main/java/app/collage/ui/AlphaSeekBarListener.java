/*
 * Tints the owner's textEditor background as the seek bar moves, using the progress value as alpha
 * over the red, green and blue channels of owner.textColor; touch start and stop do nothing.
 */
package app.collage.ui;

import android.graphics.Color;
import android.widget.SeekBar;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity2;

public class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final CollageEditorActivity2 owner;

    public AlphaSeekBarListener(CollageEditorActivity2 owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Color.argb expects alpha in 0–255 and drops the text color's own alpha; with textColor
        // pure red, progress 128 gives 0x80FF0000, a half-transparent red behind the text.
        owner.textEditor.setBackgroundColor(
                Color.argb(
                        progress,
                        Color.red(owner.textColor),
                        Color.green(owner.textColor),
                        Color.blue(owner.textColor)
                )
        );
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
