/*
 * Sets AssetLists.editor6EmoticonStickers, the StickerIds.emoticon array, as the mode of editor
 * 6's stickerAdapter; the same array backs EditMode.emoticonStickers, and the adapter is read from
 * the editor on each tap.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity6;

public class Editor6EmoticonStickerClickListener implements View.OnClickListener {

    public final CollageEditorActivity6 owner;

    public Editor6EmoticonStickerClickListener(CollageEditorActivity6 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Points the adapter at the shared static list (no copy) and notifies it so every cell
        // rebinds.
        StickerAdapter adapter = owner.stickerAdapter;
        adapter.mode = AssetLists.editor6EmoticonStickers;
        adapter.notifyDataSetChanged();
    }

}
