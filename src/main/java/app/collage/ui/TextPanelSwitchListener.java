package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.BorderEditorActivity;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

public class TextPanelSwitchListener implements View.OnClickListener {

    public final BorderEditorActivity owner;

    public TextPanelSwitchListener(BorderEditorActivity owner) {
        this.owner = owner;
    }

    /**
     * Marks the font button as active with color_text2 and resets the other buttons.
     */
    @Override
    public void onClick(View v) {
        owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
        owner.fontButton.setBackgroundResource(R.color.color_text2);
        owner.colorButton.setBackgroundResource(R.drawable.text_font);
        owner.textureButton.setBackgroundResource(R.drawable.text_font);
        owner.alignButton.setBackgroundResource(R.drawable.text_font);
        owner.textDoneButton.setBackgroundResource(R.drawable.text_font);

        // Hides the keyboard, then leaves only fontGrid visible among the panels.
        BorderEditorActivity.hideKeyboard(owner, owner.textEditor);

        owner.fontGrid.setVisibility(View.VISIBLE);
        owner.colorGrid.setVisibility(View.GONE);
        owner.freeColorGrid.setVisibility(View.GONE);
        owner.textColorLayout.setVisibility(View.GONE);
        // A new FontAdapter over owner.fontPaths is built on every click.
        owner.fontAdapter = new FontAdapter(owner, R.layout.c9526, owner.fontPaths, owner);

        owner.fontGrid.setAdapter(owner.fontAdapter);
    }
}
