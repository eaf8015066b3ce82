package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.BorderEditorActivity;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

public class GridPanelSwitchListener implements View.OnClickListener {

    public final BorderEditorActivity owner;

    public GridPanelSwitchListener(BorderEditorActivity owner) {
        this.owner = owner;
    }

    /**
     * Marks the color button as active with color_text2 and resets the other buttons.
     */
    @Override
    public void onClick(View v) {
        owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
        owner.fontButton.setBackgroundResource(R.drawable.text_font);
        owner.colorButton.setBackgroundResource(R.color.color_text2);
        owner.textureButton.setBackgroundResource(R.drawable.text_font);
        owner.alignButton.setBackgroundResource(R.drawable.text_font);
        owner.textDoneButton.setBackgroundResource(R.drawable.text_font);

        // Hides the keyboard, then leaves only colorGrid visible among the panels.
        BorderEditorActivity.hideKeyboard(owner, owner.textEditor);
        owner.fontGrid.setVisibility(View.GONE);
        owner.colorGrid.setVisibility(View.VISIBLE);
        owner.freeColorGrid.setVisibility(View.GONE);
        owner.textColorLayout.setVisibility(View.GONE);
        // A new ColorAdapter is built on every click and bound to colorGrid.
        owner.colorAdapter = new ColorAdapter(owner, R.layout.c9529, AssetLists.textColors, owner);
        owner.colorGrid.setAdapter(owner.colorAdapter);
    }
}
