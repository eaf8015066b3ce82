/*
 * Feeds an adapter view from the int array in mode, which the category click listeners replace
 * before calling notifyDataSetChanged; count, items and cells are all read from mode at call time.
 * Each cell is an inflated or recycled ImageView whose click listener captures that cell's
 * drawable id and passes it to callback.onStickerSelected.
 */
package app.collage.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The sticker grid: one cell per drawable of the current category (mode); a tap hands the
 * drawable to the editor.
 */
public class StickerAdapter extends BaseAdapter {
    public final Context context;
    public final int layoutId;
    public int[] mode;
    public final EditorCallback callback;

    public StickerAdapter(Context context, int layoutId, int[] mode, EditorCallback callback) {
        this.context = context;
        this.layoutId = layoutId;
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return mode.length;
    }

    @Override
    public Object getItem(int position) {
        return mode[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view is cast to ImageView as it is, so layoutId's root must be an ImageView;
        // a new listener is set on every bind so a recycled cell never reports the sticker it
        // showed before.
        ImageView cell = (ImageView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutId, parent, false));
        final int sticker = mode[position];
        cell.setImageResource(sticker);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onStickerSelected(sticker);
            }
        });
        return cell;
    }
}
