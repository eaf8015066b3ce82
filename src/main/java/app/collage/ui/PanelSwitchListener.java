/*
 * Switches the collage editor's text tools to the free color panel: textureView is marked active,
 * the keyboard is hidden, freeColorGrid and textColorLayout are shown while the font and color
 * grids are hidden, and freeColorGrid gets a fresh TextureAdapter over EditMode.textColors.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

public class PanelSwitchListener implements View.OnClickListener {

    public final CollageEditorActivity owner;

    public PanelSwitchListener(CollageEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.keyboardView.setBackgroundResource(R.drawable.text_font);
        owner.fontView.setBackgroundResource(R.drawable.text_font);
        owner.colorView.setBackgroundResource(R.drawable.text_font);
        // textureView alone gets color_text2; the five other tool buttons are reset to text_font.
        owner.textureView.setBackgroundResource(R.color.color_text2);
        owner.alignView.setBackgroundResource(R.drawable.text_font);
        owner.textDoneView.setBackgroundResource(R.drawable.text_font);

        CollageEditorActivity.hideKeyboard(owner, owner.textEditor);

        owner.fontGrid.setVisibility(View.GONE);
        owner.colorGrid.setVisibility(View.GONE);
        owner.freeColorGrid.setVisibility(View.VISIBLE);
        owner.textColorLayout.setVisibility(View.VISIBLE);
        // Rebuilt on every click, replacing the previous owner.textureAdapter.
        owner.textureAdapter = new TextureAdapter(owner, R.layout.c9529, EditMode.textColors, owner);
        owner.freeColorGrid.setAdapter(owner.textureAdapter);
    }
}
