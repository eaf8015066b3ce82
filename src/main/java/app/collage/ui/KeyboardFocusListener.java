package app.collage.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity2;

public class KeyboardFocusListener implements View.OnFocusChangeListener {

    public final CollageEditorActivity2 owner;

    public KeyboardFocusListener(CollageEditorActivity2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Posting defers the request until the focus change is done. It runs only when the field
        // gains the focus.
        if (!hasFocus) {
            return;
        }
        owner.textEditor.post(
                new Runnable() {
                    @Override
                    public void run() {
                        ((InputMethodManager) owner.getSystemService("input_method"))
                                .showSoftInput(owner.textEditor, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
        );
    }
}
