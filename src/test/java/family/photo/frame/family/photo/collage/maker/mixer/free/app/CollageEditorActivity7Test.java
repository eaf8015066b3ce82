package family.photo.frame.family.photo.collage.maker.mixer.free.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import app.collage.ui.AppConfig;
import app.collage.ui.AppPaths;
import app.collage.ui.AppUtils;
import app.collage.ui.CollageSlot;
import app.collage.ui.LayoutIds;
import app.collage.ui.PhotoSticker;

import com.telvivo.gallery.PhotoSelectionActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollageEditorActivity7Test {

    CollageEditorActivity7 editor;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void touch(int action, float x, float y) {
        editor.magicView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        idle();
    }

    void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    /** Taps an empty slot and answers the photo picker it opens with a photo. */
    void pickPhoto(CollageSlot slot, String path) {
        tap(slot.x, slot.y);
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(PhotoSelectionActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("path", path));
        idle();
    }

    void addSticker(int category) {
        click(R.id.imgstickerclick);
        editor.stickerDialog.findViewById(category).performClick();
        editor.stickerAdapter.getView(0, null, editor.stickerGrid).performClick();
        idle();
    }

    File[] saved() {
        File[] files = new File(AppPaths.rootDir).listFiles((dir, name) -> name.endsWith(".png"));
        return files == null ? new File[0] : files;
    }

    /** Each test has its own shared storage; AppPaths holds the folders of the first one. */
    @Before
    public void pointAppPathsAtThisTestsStorage() {
        AppPaths.rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + AppConfig.folderName;
        AppPaths.tempDir = AppPaths.rootDir + "/temp";
    }

    @Test
    public void makesACollageOpenedFromItsTile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File photo = new File(Environment.getExternalStorageDirectory(), "Pictures/p.png");
        photo.getParentFile().mkdirs();
        Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor = Robolectric.buildActivity(CollageEditorActivity7.class).setup().get();
        idle();

        // The frame strip holds one tile per frame; the second frame has two slots side by side.
        ViewGroup strip = (ViewGroup) editor.findViewById(R.id.linear_frame);
        assertEquals(LayoutIds.brushIds.length, strip.getChildCount());
        strip.getChildAt(1).performClick();
        idle();
        assertEquals(2, editor.magicView.slots.size());
        assertTrue(editor.magicView.slots.get(0).x < editor.magicView.slots.get(1).x);

        // With one slot still empty, save only shows the editor's message.
        pickPhoto(editor.magicView.slots.get(0), photo.getPath());
        click(R.id.imgsaveclick);
        assertEquals("Please Add All photo and than Save Collage !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved().length);
        pickPhoto(editor.magicView.slots.get(1), photo.getPath());
        assertEquals(2, editor.magicView.items.size());
        for (Object item : editor.magicView.items) {
            assertEquals(photo.getPath(), ((PhotoSticker) item).imagePath);
            assertNotNull(((PhotoSticker) item).clipPath);
        }
        assertTrue(editor.magicView.slots.get(1).filled);

        // Two stickers of two categories and a text; the text is deleted by its delete button.
        addSticker(R.id.imgstickerlove);
        addSticker(R.id.imgstickerfood);
        click(R.id.imgtextclick);
        editor.editText.setText("Hello");
        editor.textDoneButton.performClick();
        idle();
        assertEquals(5, editor.magicView.items.size());
        Object text = editor.magicView.selectedPhoto;
        assertTrue(((PhotoSticker) text).userAdded);
        PointF delete = editor.magicView.buttonCenter(text, CollageView.BUTTON_DELETE);
        tap(delete.x, delete.y);
        assertEquals(4, editor.magicView.items.size());
        assertFalse(editor.magicView.items.contains(text));

        // A texture tile sets the background texture; the colour tile fills the frame with the picked colour.
        click(R.id.imgtextureclick);
        ViewGroup textures = (ViewGroup) editor.findViewById(R.id.lintextures);
        int colourTile = 0;
        while (AppUtils.textureIds[colourTile] != R.drawable.text_font_12) {
            colourTile++;
        }
        int textureTile = colourTile == 1 ? 2 : 1;
        textures.getChildAt(textureTile).performClick();
        assertEquals(AppUtils.textureIds[textureTile], editor.textureId);
        textures.getChildAt(colourTile).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0xFFFF0000, editor.magicView.background.getPixel(4, 4));

        // A stroke is drawn, undone and redone.
        click(R.id.imgdrawclick);
        touch(MotionEvent.ACTION_DOWN, 50, 60);
        touch(MotionEvent.ACTION_MOVE, 90, 120);
        touch(MotionEvent.ACTION_UP, 120, 150);
        assertEquals(1, editor.magicView.undoItems.size());
        click(R.id.dummy8);
        assertEquals(0, editor.magicView.undoItems.size());
        assertEquals(1, editor.magicView.redoItems.size());
        click(R.id.dummy10);
        assertEquals(1, editor.magicView.undoItems.size());

        // Save asks first, then writes the PNG and opens the creations screen.
        click(R.id.imgsaveclick);
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
        idle();
        assertEquals(1, saved().length);
        assertEquals(AdShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
