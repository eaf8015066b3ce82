/*
 * Drives the photo picker end to end from a collage editor under Robolectric. It seeds shared
 * storage with two images and two files that must be left out, then taps an empty slot to get the
 * editor's request and starts the picker with that intent. It checks what the picker's grid lists
 * and in what order, taps one photo, and feeds the picker's result back to the editor so the slot
 * fills.
 */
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

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.collage.ui.CollageSlot;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoSelectionActivityTest {

    /**
     * Creates an empty file under external storage, making its folders first, and sets its
     * modification time so the listing order can be tested.
     */
    static File put(String dir, String name, long time) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), dir + "/" + name);
        f.getParentFile().mkdirs();
        new FileOutputStream(f).close();
        f.setLastModified(time);
        return f;
    }

    /** An editor's tap on an empty slot starts the picker (request 100), which hands back "path". */
    @Test
    public void listsSharedStoragePhotosAndReturnsTheTappedOne() throws Exception {
        File older = put("DCIM/Camera", "a.png", 1000000L);
        // An upper-case extension still counts as a photo.
        File newer = put("Pictures/trip", "b.PNG", 2000000L);
        // The non-image file and the file under a dot-folder are the newest of all, so the count
        // of 2 below shows both are skipped, not merely sorted last.
        put("Download", "notes.txt", 3000000L);
        put(".thumbnails", "c.jpg", 3000000L);
        // Only the older file gets real PNG content, since it is the one picked and decoded;
        // writing to it moves its time, so the next line restores it.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(older));
        older.setLastModified(1000000L);

        // The editor loads the picked photo in an AsyncTask: run it at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CollageEditorActivity editor = Robolectric.buildActivity(CollageEditorActivity.class).setup().get();
        ((LinearLayout) editor.findViewById(R.id.linear_frame)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CollageSlot slot = editor.collageView.slots.get(0);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the slot's own point, with no movement between them, make a tap.
        editor.collageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, slot.x, slot.y, 0));
        editor.collageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, slot.x, slot.y, 0));
        ShadowActivity.IntentForResult fromEditor = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(100, fromEditor.requestCode);

        PhotoSelectionActivity picker = Robolectric.buildActivity(PhotoSelectionActivity.class, fromEditor.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = picker.findViewById(R.id.photo_grid);
        assertEquals(2, grid.getAdapter().getCount());
        // The list is newest first: b.PNG at 2000000 comes before a.png at 1000000.
        assertEquals(newer.getAbsolutePath(), grid.getAdapter().getItem(0));

        // Position 1 is therefore the older a.png.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(older.getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra("path"));
        shadowOf(editor).receiveResult(fromEditor.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Idling lets the editor's load, which the overridden executor runs synchronously, finish
        // before the slot is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(slot.filled);
    }
}
