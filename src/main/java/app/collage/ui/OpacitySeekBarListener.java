/*
 * Sets the text field's background to the editor's backgroundColor, using the seek bar progress as
 * alpha, on every progress change, whether it comes from the user or from code.
 */
package app.collage.ui;

import android.graphics.Color;
import android.widget.SeekBar;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity4;

public class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CollageEditorActivity4 editor;

    public OpacitySeekBarListener(CollageEditorActivity4 activity) {
        this.editor = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        CollageEditorActivity4 activity = this.editor;
        // Example: progress 128 with a backgroundColor of RGB 200, 100, 50 gives argb(128, 200,
        // 100, 50), about half transparent; backgroundColor's own alpha is dropped.
        activity.customEditText.setBackgroundColor(Color.argb(progress, Color.red(this.editor.backgroundColor), Color.green(this.editor.backgroundColor), Color.blue(this.editor.backgroundColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
