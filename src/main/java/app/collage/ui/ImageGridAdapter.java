package app.collage.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

import java.util.ArrayList;

/**
 * Shows a grid of drawable resource ids. Each list element is a resource id that getView puts into
 * the image_view of a newly inflated gridlayoutitem row.
 */
public class ImageGridAdapter extends ArrayAdapter<Integer> {
    public ImageGridAdapter(Context context, int textViewResourceId, ArrayList<Integer> imageUris) {
        super(context, textViewResourceId, imageUris);

    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null element in the list would throw a NullPointerException when it is unboxed by
        // intValue.
        Integer imageUri = getItem(position);
        // A new view is inflated on every call and convertView is ignored, which is why the
        // ViewHolder lint check is suppressed.
        convertView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.gridlayoutitem, parent, false);
        ((ImageView) convertView.findViewById(R.id.image_view)).setImageResource(imageUri.intValue());
        return convertView;
    }
}
