/*
 * Switches the border editor's text tools to the preset color grid: imgcolor is marked active, the
 * keyboard is hidden, gridViewColors becomes the only visible panel and gets a fresh ColorAdapter
 * over EditMode.textColors.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.BorderEditorActivity;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

public class GridPanelSwitchListener implements View.OnClickListener {

    public final BorderEditorActivity owner;

    public GridPanelSwitchListener(BorderEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only imgcolor takes the color_text2 background; the other five tool buttons are reset to
        // text_font, which is how the active tool is shown.
        owner.imgkeyboard.setBackgroundResource(R.drawable.text_font);
        owner.imgfont.setBackgroundResource(R.drawable.text_font);
        owner.imgcolor.setBackgroundResource(R.color.color_text2);
        owner.imgtexture.setBackgroundResource(R.drawable.text_font);
        owner.imgalighment.setBackgroundResource(R.drawable.text_font);
        owner.imgtextdone.setBackgroundResource(R.drawable.text_font);

        BorderEditorActivity.hideKeyboard(owner, owner.textSticker_edittext);
        owner.gridViewFonts.setVisibility(View.GONE);
        owner.gridViewColors.setVisibility(View.VISIBLE);
        owner.gridViewfreecolor.setVisibility(View.GONE);
        owner.lintextcolor.setVisibility(View.GONE);
        // A new adapter is built on every click and replaces the previous owner.colorAdapter.
        owner.colorAdapter = new ColorAdapter(owner, R.layout.c9529, EditMode.textColors, owner);
        owner.gridViewColors.setAdapter(owner.colorAdapter);
    }
}
