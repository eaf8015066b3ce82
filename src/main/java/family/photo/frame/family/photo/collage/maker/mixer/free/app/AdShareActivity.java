/*
 * onCreate binds the grid to the creations list through PhotoSelectionActivity.PhotoAdapter, with
 * squares half the screen width. onResume refills that same list from AppPaths.rootDir, sorts it
 * with NewestFirst and notifies the adapter. A tap stores the item's path in the static
 * CreationPreviewActivity.imagePath, then starts that activity.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.telvivo.gallery.PhotoSelectionActivity;

import app.collage.ui.AppPaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The creations screen, opened after a save: it lists the collages in the app's save folder,
 * newest first, and a tap opens CreationPreviewActivity on one. The list is read again on each
 * resume, so a creation deleted in the preview is gone on return.
 */
public class AdShareActivity extends Activity {

    public List<File> creations = new ArrayList<>();
    public GridView creationGrid;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_creations);
        creationGrid = findViewById(R.id.creation_grid);
        // The adapter keeps this list object, so onResume clears and refills it rather than
        // assigning a new list.
        creationGrid.setAdapter(new PhotoSelectionActivity.PhotoAdapter(this, creations, getResources().getDisplayMetrics().widthPixels / 2));
        creationGrid.setOnItemClickListener(new CreationClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        creations.clear();
        // Only the folder's top level is read, unlike the recursive walk in
        // PhotoSelectionActivity. A missing folder gives null and an empty list.
        File[] files = new File(AppPaths.rootDir).listFiles();
        if (files != null) {
            for (File f : files) {
                String name = f.getName().toLowerCase();
                if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    creations.add(f);
                }
            }
        }
        Collections.sort(creations, new PhotoSelectionActivity.NewestFirst());
        findViewById(R.id.creation_empty).setVisibility(creations.isEmpty() ? View.VISIBLE : View.GONE);
        ((PhotoSelectionActivity.PhotoAdapter) creationGrid.getAdapter()).notifyDataSetChanged();
    }

    public static class CreationClickListener implements AdapterView.OnItemClickListener {
        public final AdShareActivity owner;

        public CreationClickListener(AdShareActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The path travels through a static field rather than the Intent, so it must be set
            // before startActivity.
            CreationPreviewActivity.imagePath = (String) parent.getItemAtPosition(position);
            owner.startActivity(new Intent(owner, CreationPreviewActivity.class));
        }
    }
}
