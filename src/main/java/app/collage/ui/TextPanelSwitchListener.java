/*
 * Switches the border editor's text tools to the font panel: imgfont is marked active, the
 * keyboard is hidden, gridViewFonts is shown while both color grids and lintextcolor are hidden,
 * and gridViewFonts gets a fresh FontAdapter over owner.fontPaths.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.BorderEditorActivity;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

public class TextPanelSwitchListener implements View.OnClickListener {

    public final BorderEditorActivity owner;

    public TextPanelSwitchListener(BorderEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.imgkeyboard.setBackgroundResource(R.drawable.text_font);
        // Only imgfont takes color_text2; the five other buttons go back to text_font.
        owner.imgfont.setBackgroundResource(R.color.color_text2);
        owner.imgcolor.setBackgroundResource(R.drawable.text_font);
        owner.imgtexture.setBackgroundResource(R.drawable.text_font);
        owner.imgalighment.setBackgroundResource(R.drawable.text_font);
        owner.imgtextdone.setBackgroundResource(R.drawable.text_font);

        BorderEditorActivity.hideKeyboard(owner, owner.textSticker_edittext);

        owner.gridViewFonts.setVisibility(View.VISIBLE);
        owner.gridViewColors.setVisibility(View.GONE);
        owner.gridViewfreecolor.setVisibility(View.GONE);
        owner.lintextcolor.setVisibility(View.GONE);
        // Rebuilt on each click, replacing the previous owner.fontAdapter.
        owner.fontAdapter = new FontAdapter(owner, R.layout.c9526, owner.fontPaths, owner);

        owner.gridViewFonts.setAdapter(owner.fontAdapter);
    }
}
