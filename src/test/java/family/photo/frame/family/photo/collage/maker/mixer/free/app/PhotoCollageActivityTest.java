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
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.collage.ui.AppConfig;
import app.collage.ui.AppPaths;
import app.collage.ui.AppUtils;
import app.collage.ui.CollageSlot;
import app.collage.ui.FrameTemplates;
import app.collage.ui.PhotoSticker;

/** PhotoCollageActivity as its home tile (CollageLayout8Activity) opens it, with no extras. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCollageActivityTest {
    PhotoCollageActivity editor;
    CollageView view;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppPaths.rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + AppConfig.folderName;
        AppPaths.tempDir = AppPaths.rootDir + "/temp";
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        editor = Robolectric.buildActivity(PhotoCollageActivity.class).setup().get();
        view = editor.collageView;
        LinearLayout strip = editor.findViewById(R.id.linear_frame);
        assertEquals(FrameTemplates.stickerResIds.length, strip.getChildCount());
        // The first thumbnail is frame 1: two cells side by side.
        strip.getChildAt(0).performClick();
        assertEquals(R.drawable.frametemplates_1, view.frameId);
        assertEquals(2, view.slots.size());
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Taps an empty cell's marker and answers the photo picker it opens. */
    void pickPhoto(CollageSlot slot, int color) throws Exception {
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), color + ".png");
        photo.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        touch(MotionEvent.ACTION_DOWN, slot.x, slot.y);
        touch(MotionEvent.ACTION_UP, slot.x, slot.y);
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", photo.getAbsolutePath()));
        idle();
    }

    void addSticker(int category) {
        click(R.id.imgstickerclick);
        Dialog stickers = ShadowDialog.getLatestDialog();
        stickers.findViewById(category).performClick();
        GridView grid = stickers.findViewById(R.id.gridviewstickers);
        grid.getAdapter().getView(0, null, grid).performClick();
        idle();
    }

    @Test
    public void makesACollage() throws Exception {
        pickPhoto(view.slots.get(0), Color.BLUE);
        pickPhoto(view.slots.get(1), Color.GREEN);
        assertTrue(view.slots.get(0).filled && view.slots.get(1).filled);
        PhotoSticker left = (PhotoSticker) view.items.get(0);
        assertEquals(view.slots.get(0).x, left.centerX, 1);
        assertEquals(view.slots.get(1).x, ((PhotoSticker) view.items.get(1)).centerX, 1);

        addSticker(R.id.imgstickeremoji);
        addSticker(R.id.imgstickerflag);
        click(R.id.imgtextclick);
        editor.textEditor.setText("Hello");
        editor.textDoneButton.performClick();
        idle();
        assertEquals(5, view.items.size());
        // A long press on the text asks whether to delete it; yes takes it off.
        PhotoSticker text = (PhotoSticker) view.items.get(4);
        touch(MotionEvent.ACTION_DOWN, text.centerX, text.centerY);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(MotionEvent.ACTION_UP, text.centerX, text.centerY);
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
        assertFalse(view.items.contains(text));

        click(R.id.imgtextureclick);
        LinearLayout textures = editor.findViewById(R.id.lintextures);
        Bitmap before = view.background;
        textures.getChildAt(1).performClick();
        assertNotSame(before, view.background);
        textures.getChildAt(AppUtils.textureIds.length - 1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The picker starts on red, which fills the frame's bars.
        assertEquals(Color.RED, view.background.getPixel(300, 5));

        click(R.id.imgdrawclick);
        touch(MotionEvent.ACTION_DOWN, 20, 20);
        touch(MotionEvent.ACTION_MOVE, 80, 90);
        touch(MotionEvent.ACTION_UP, 120, 90);
        assertEquals(1, view.undoItems.size());
        click(R.id.dummy8);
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

    @Test
    public void savingWithAnEmptyCellShowsTheMessage() throws Exception {
        pickPhoto(view.slots.get(0), Color.BLUE);
        click(R.id.imgsaveclick);
        assertEquals("Please Add All photo and than Save Collage !!!", ShadowToast.getTextOfLatestToast());
        String[] saved = new File(AppPaths.rootDir).list((dir, name) -> name.endsWith(".png"));
        assertEquals(0, saved == null ? 0 : saved.length);
    }
}
