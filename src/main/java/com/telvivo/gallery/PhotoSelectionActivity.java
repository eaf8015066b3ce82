/*
 * Builds its list once in onCreate by walking shared storage recursively, then sorts it by
 * last-modified time. The grid's thumbnails are decoded on demand in getView. The adapter shares
 * the same File list object, so later changes to that list show only after notifyDataSetChanged.
 * The adapter's items are absolute path strings, which the click listener passes back to the
 * caller.
 */
package com.telvivo.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.telvivo.helper.AppHelper;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the photos (jpg, jpeg, png) found on shared storage, newest first. A tap returns the
 * photo's path as the "path" extra with RESULT_OK; back leaves RESULT_CANCELED.
 */
public class PhotoSelectionActivity extends Activity {

    public List<File> photos = new ArrayList<>();
    public GridView photoGrid;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photo_selection);
        // A null or unreadable storage root just leaves photos empty, which makes photo_empty
        // visible.
        collectPhotos(Environment.getExternalStorageDirectory(), photos);
        Collections.sort(photos, new NewestFirst());
        findViewById(R.id.photo_empty).setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        photoGrid = findViewById(R.id.photo_grid);
        // The thumbnail side is a third of the screen width in pixels; for example, a 1080 px wide
        // screen gives 360 px squares.
        photoGrid.setAdapter(new PhotoAdapter(this, photos, getResources().getDisplayMetrics().widthPixels / 3));
        photoGrid.setOnItemClickListener(new PhotoClickListener(this));
    }

    /** Walks dir recursively; hidden folders and Android's app-data folder are skipped. */
    public static void collectPhotos(File dir, List<File> out) {
        // listFiles returns null for a non-directory or an I/O error, and both end this branch
        // without adding anything.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Lowercasing makes the extension and folder checks case-insensitive, so IMG.JPG and a
            // folder named Android both match.
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                // A folder named android is skipped at any depth, not only at the storage root.
                if (!name.startsWith(".") && !name.equals("android")) {
                    collectPhotos(f, out);
                }
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                out.add(f);
            }
        }
    }

    public static class NewestFirst implements Comparator<File> {
        @Override
        public int compare(File a, File b) {
            // The arguments are reversed so larger timestamps sort first. Files whose time is
            // unknown report 0 and go last.
            return Long.compare(b.lastModified(), a.lastModified());
        }
    }

    /** Square thumbnails of a list of image files; the creations screen shows its list with it too. */
    public static class PhotoAdapter extends BaseAdapter {
        public final Activity owner;
        public final List<File> photos;
        public final int thumbSize;

        public PhotoAdapter(Activity owner, List<File> photos, int thumbSize) {
            this.owner = owner;
            this.photos = photos;
            this.thumbSize = thumbSize;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            // Items are absolute path strings rather than Files, and both click listeners cast
            // getItemAtPosition to String.
            return photos.get(position).getAbsolutePath();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused as it is, so the size and crop below are set once per view
            // and only the bitmap changes.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(owner);
                imageView.setLayoutParams(new GridView.LayoutParams(thumbSize, thumbSize));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Decodes on each getView call. keepRatio keeps the aspect ratio, and CENTER_CROP
            // fills the square. A null result leaves the cell empty.
            imageView.setImageBitmap(AppHelper.decodeBitmap(owner, thumbSize, thumbSize, true, null, (String) getItem(position)));
            return imageView;
        }
    }

    public static class PhotoClickListener implements AdapterView.OnItemClickListener {
        public final PhotoSelectionActivity owner;

        public PhotoClickListener(PhotoSelectionActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent result = new Intent();
            result.putExtra("path", (String) parent.getItemAtPosition(position));
            owner.setResult(RESULT_OK, result);
            owner.finish();
        }
    }
}
