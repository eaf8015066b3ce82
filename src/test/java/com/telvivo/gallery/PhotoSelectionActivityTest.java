package com.telvivo.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoSelectionActivityTest {

    static File put(String dir, String name, long time) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), dir + "/" + name);
        f.getParentFile().mkdirs();
        new FileOutputStream(f).close();
        f.setLastModified(time);
        return f;
    }

    /** The editors start the picker with a plain intent (request 100 or 105) and read "path". */
    @Test
    public void listsSharedStoragePhotosAndReturnsTheTappedOne() throws Exception {
        File older = put("DCIM/Camera", "a.jpg", 1000000L);
        File newer = put("Pictures/trip", "b.PNG", 2000000L);
        put("Download", "notes.txt", 3000000L);
        put(".thumbnails", "c.jpg", 3000000L);

        Intent fromEditor = new Intent(RuntimeEnvironment.getApplication(), PhotoSelectionActivity.class);
        PhotoSelectionActivity picker = Robolectric.buildActivity(PhotoSelectionActivity.class, fromEditor).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) picker.findViewById(R.id.photo_grid);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(newer.getAbsolutePath(), grid.getAdapter().getItem(0));

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(older.getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra("path"));
    }
}
