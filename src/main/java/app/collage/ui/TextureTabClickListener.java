/*
 * Switches the text tool to its texture tab. All six tool buttons get their backgrounds reset, and
 * the keyboard for customEditText is hidden. The font and colour grids are hidden, and
 * freeColorGrid and textColorRow are shown with a fresh TextureAdapter over
 * DrawableSets.textTextures.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity3;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * Texture tab of the text tool. It highlights only the texture button, hides the keyboard and
 * swaps the font and color grids for the texture grid.
 */
public class TextureTabClickListener implements View.OnClickListener {
    public final CollageEditorActivity3 editor;

    public TextureTabClickListener(CollageEditorActivity3 activity) {
        this.editor = activity;
    }

    @Override
    public void onClick(View v) {
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
        this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
        // Only this button gets the solid highlight color. The other five are reset to the plain
        // background.
        this.editor.textureButton.setBackgroundResource(R.color.color_text2);
        this.editor.alignButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity3.hideKeyboard(this.editor, this.editor.customEditText);
        this.editor.fontGrid.setVisibility(View.GONE);
        this.editor.colorGrid.setVisibility(View.GONE);
        // The texture grid is freeColorGrid itself with a different adapter, so this tab reuses
        // the same view that other tabs fill.
        this.editor.freeColorGrid.setVisibility(View.VISIBLE);
        this.editor.textColorRow.setVisibility(View.VISIBLE);
        CollageEditorActivity3 activity = this.editor;
        // A new adapter is built on every tap and stored on the editor before the grid is pointed
        // at it.
        activity.textureAdapter = new TextureAdapter(activity, R.layout.c9529, DrawableSets.textTextures, activity);
        this.editor.freeColorGrid.setAdapter(this.editor.textureAdapter);
    }
}
