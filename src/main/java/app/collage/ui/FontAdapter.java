/*
 * Backs a font grid in which each cell is a TextView drawn in the typeface loaded from one asset
 * path. Tapping a cell passes that path to the EditorCallback given at construction.
 */
package app.collage.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The font grid of the text dialog: a sample in each font of fontPaths (asset paths); a tap hands
 * the font's path to the editor.
 */
public class FontAdapter extends BaseAdapter {
    public final Context context;
    public final int layoutId;
    public final String[] fontPaths;
    public final EditorCallback callback;

    public FontAdapter(Context context, int layoutId, String[] fontPaths, EditorCallback callback) {
        this.context = context;
        this.layoutId = layoutId;
        this.fontPaths = fontPaths;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return fontPaths.length;
    }

    @Override
    public Object getItem(int position) {
        return fontPaths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when one is given; the layout's root view must be a TextView,
        // or the cast throws ClassCastException.
        TextView cell = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutId, parent, false));
        final String path = fontPaths[position];
        // The typeface is loaded from the assets again on every bind; nothing here caches it.
        cell.setTypeface(Typeface.createFromAsset(context.getAssets(), path));
        // A fresh listener is set on every bind so that a recycled cell reports the path of its
        // current position, not of an earlier one.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onFontSelected(path);
            }
        });
        return cell;
    }
}
