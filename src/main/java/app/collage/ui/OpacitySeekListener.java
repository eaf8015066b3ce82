package app.collage.ui;

import android.graphics.Color;
import android.widget.SeekBar;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.PhotoCollageActivity;

/**
 * Changes the text editor's background opacity as a seek bar moves. The color keeps the RGB of the
 * activity's backgroundColor and takes its alpha from the bar's progress.
 */
public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {

    public final PhotoCollageActivity owner;


    public OpacitySeekListener(PhotoCollageActivity activity) {
        this.owner = activity;

    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used directly as the alpha. For example, progress 128 with a red
        // backgroundColor gives a half-transparent red.
        this.owner.textEditor.setBackgroundColor(Color.argb(progress, Color.red(this.owner.backgroundColor),
                Color.green(this.owner.backgroundColor), Color.blue(this.owner.backgroundColor)));
    }

    /**
     * Touch start and stop need no handling.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
