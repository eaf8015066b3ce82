/*
 * Each swatch is an ImageView inflated from layoutId and recycled through convertView. Each bind
 * attaches a listener that captures that position's value, and choose passes the value to
 * callback.onTextColorSelected. values may mix colours and drawable ids, and getView tells them
 * apart by the top byte. getItem returns the int boxed, and getItemId is just the position.
 */
package app.collage.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The text colour grid of the text dialog: one swatch per colour; a tap hands the colour to the
 * editor as the text colour.
 */
public class ColorAdapter extends BaseAdapter {
    public final Context context;
    public final int layoutId;
    public final int[] values;
    public final EditorCallback callback;

    public ColorAdapter(Context context, int layoutId, int[] values, EditorCallback callback) {
        this.context = context;
        this.layoutId = layoutId;
        this.values = values;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return values.length;
    }

    @Override
    public Object getItem(int position) {
        return values[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root of the inflated layout must be an ImageView, or the cast fails.
        ImageView cell = (ImageView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutId, parent, false));
        // Example: 0xFF000000 >>> 24 is 0xFF, so EditMode.textColors entries, which all have alpha
        // 0xFF, are drawn as colours.
        final int value = values[position];
        // Drawable ids (package 0x7f) show their image, anything else is a colour.
        if (value >>> 24 == 0x7f) {
            // A recycled cell may still carry a background colour, so it is cleared before the
            // image is shown.
            cell.setBackgroundColor(0);
            cell.setImageResource(value);
        } else {
            // Likewise, a recycled cell's old image is removed so that only the colour shows.
            cell.setImageDrawable(null);
            cell.setBackgroundColor(value);
        }
        // A fresh listener on every bind replaces the recycled cell's old one, so a tap always
        // reports this position's value.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(value);
            }
        });
        return cell;
    }

    public void choose(int value) {
        callback.onTextColorSelected(value);
    }
}
