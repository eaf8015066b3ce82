package family.photo.frame.family.photo.collage.maker.mixer.free.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.LinearLayout;

import app.collage.ui.AppConfig;
import app.collage.ui.AppPaths;
import app.collage.ui.AppUtils;
import app.collage.ui.CollageSlot;
import app.collage.ui.FrameGeometry;

import com.telvivo.gallery.PhotoSelectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CollageEditorActivity2Test {
    CollageEditorActivity2 editor;
    CollageView view;
    File photo;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppPaths.rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + AppConfig.folderName;
        AppPaths.tempDir = AppPaths.rootDir + "/temp";
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // As its tile opens it: no extras.
        editor = Robolectric.buildActivity(CollageEditorActivity2.class).setup().get();
        view = editor.collageView;
        photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/p.png");
        photo.getParentFile().mkdirs();
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    void chooseFrame(int index) {
        ((LinearLayout) editor.findViewById(R.id.linear_frame)).getChildAt(index).performClick();
        idle();
    }

    void pickPhoto(CollageSlot slot) {
        tap(slot.x, slot.y);
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(PhotoSelectionActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", photo.getAbsolutePath()));
        idle();
    }

    void pickSticker(int category) {
        click(R.id.imgstickerclick);
        Dialog stickers = ShadowDialog.getLatestDialog();
        stickers.findViewById(category).performClick();
        GridView grid = stickers.findViewById(R.id.gridviewstickers);
        grid.getAdapter().getView(0, null, grid).performClick();
        idle();
        assertFalse(stickers.isShowing());
    }

    @Test
    public void makesACollageFromItsTile() throws Exception {
        LinearLayout strip = editor.findViewById(R.id.linear_frame);
        assertEquals(50, strip.getChildCount());
        chooseFrame(0);
        assertEquals(FrameGeometry.frameIds[0], view.frameId);
        assertEquals(2, view.slots.size());

        // Saving with an empty slot only shows the message, and no saving dialog opens.
        pickPhoto(view.slots.get(0));
        Dialog before = ShadowDialog.getLatestDialog();
        click(R.id.imgsaveclick);
        assertEquals("Please Add All photo and than Save Collage !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());

        pickPhoto(view.slots.get(1));
        assertEquals(2, view.items.size());
        assertTrue(view.slots.get(0).filled && view.slots.get(1).filled);

        // Stickers from two categories and a text, then the text's delete button removes it.
        pickSticker(R.id.imgstickersnap);
        pickSticker(R.id.imgstickerflag);
        click(R.id.imgtextclick);
        editor.textEditor.setText("Hello");
        editor.textDoneButton.performClick();
        idle();
        assertEquals(5, view.items.size());
        Object text = view.selectedPhoto;
        PointF delete = view.buttonCenter(text, CollageView.BUTTON_DELETE);
        tap(delete.x, delete.y);
        assertEquals(4, view.items.size());
        assertFalse(view.items.contains(text));

        // A texture, then the colour entry with its picker, change the background.
        click(R.id.imgtextureclick);
        LinearLayout textures = editor.findViewById(R.id.lintextures);
        Bitmap background = view.background;
        textures.getChildAt(AppUtils.textureIds[0] == R.drawable.text_font_12 ? 1 : 0).performClick();
        assertNotSame(background, view.background);
        background = view.background;
        for (int i = 0; i < AppUtils.textureIds.length; i++) {
            if (AppUtils.textureIds[i] == R.drawable.text_font_12) {
                textures.getChildAt(i).performClick();
            }
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNotSame(background, view.background);

        // A stroke is drawn, undone and redone.
        click(R.id.imgdrawclick);
        touch(MotionEvent.ACTION_DOWN, 20, 20);
        touch(MotionEvent.ACTION_MOVE, 80, 90);
        touch(MotionEvent.ACTION_UP, 120, 90);
        assertEquals(1, view.undoItems.size());
        click(R.id.dummy8);
        assertEquals(0, view.undoItems.size());
        assertEquals(1, view.redoItems.size());
        click(R.id.dummy10);
        assertEquals(1, view.undoItems.size());
        click(R.id.dummy12);

        click(R.id.imgsaveclick);
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
        idle();
        assertTrue(new File(AppPaths.rootDir, AppUtils.savedFileName + ".png").isFile());
        assertEquals(AdShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    /** Another frame takes the photos in slot order and drops those beyond its slots; stickers stay. */
    @Test
    public void switchingFramesRefitsThePhotos() {
        chooseFrame(2);
        assertEquals(4, view.slots.size());
        for (int i = 0; i < 4; i++) {
            pickPhoto(view.slots.get(i));
        }
        pickSticker(R.id.imgstickerlove);
        Object sticker = view.items.get(4);
        chooseFrame(3);
        assertEquals(3, view.slots.size());
        assertEquals(4, view.items.size());
        assertTrue(view.items.contains(sticker));
    }
}
