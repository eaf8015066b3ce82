package app.collage.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity4;

public class EditorFocusListener implements View.OnFocusChangeListener {
    public final CollageEditorActivity4 editor;

    public EditorFocusListener(CollageEditorActivity4 activity) {
        this.editor = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The keyboard comes up only for a field that gains the focus. The request is posted so
        // it runs after this focus callback returns.
        if (!hasFocus) {
            return;
        }
        this.editor.customEditText.post(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) EditorFocusListener.this.editor.getSystemService("input_method")).showSoftInput(EditorFocusListener.this.editor.customEditText, 1);
            }
        });
    }
}
