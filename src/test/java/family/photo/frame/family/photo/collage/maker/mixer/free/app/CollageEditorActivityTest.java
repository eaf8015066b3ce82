package family.photo.frame.family.photo.collage.maker.mixer.free.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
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
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.LinearLayout;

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
import java.time.Duration;

import app.collage.ui.AppConfig;
import app.collage.ui.AppPaths;
import app.collage.ui.AppUtils;
import app.collage.ui.CollageSlot;
import app.collage.ui.FrameCollageApp;
import app.collage.ui.PhotoSticker;

/** CollageEditorActivity as its home tile opens it, with no extras. */
@RunWith(RobolectricTestRunner.class)
public class CollageEditorActivityTest {
    CollageEditorActivity editor;
    CollageView view;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppPaths.rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + AppConfig.folderName;
        AppPaths.tempDir = AppPaths.rootDir + "/temp";
        // The editor's tasks run their background part at once; their results still go through the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        editor = Robolectric.buildActivity(CollageEditorActivity.class).setup().get();
        view = editor.collageView;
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

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        idle();
    }

    void drag(float x, float y, float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
        idle();
    }

    void chooseFrame(int position) {
        ((LinearLayout) editor.findViewById(R.id.linear_frame)).getChildAt(position).performClick();
        idle();
    }

    /** A blue photo on shared storage. */
    File photo() throws Exception {
        return photo("blue.png", Color.BLUE);
    }

    File photo(String name, int color) throws Exception {
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        photo.getParentFile().mkdirs();
        Bitmap blue = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        blue.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    /** Taps an empty slot and answers the photo picker it opens. */
    void pickPhoto(CollageSlot slot, File photo) {
        tap(slot.x, slot.y);
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(PhotoSelectionActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", photo.getAbsolutePath()));
        idle();
    }

    /** Opens the sticker dialog and takes the first sticker of a category. */
    void addSticker(int category) {
        click(R.id.imgstickerclick);
        Dialog stickers = ShadowDialog.getLatestDialog();
        stickers.findViewById(category).performClick();
        GridView grid = stickers.findViewById(R.id.gridviewstickers);
        grid.getAdapter().getView(0, null, grid).performClick();
        idle();
    }

    File saveFolder() {
        return new File(AppPaths.rootDir);
    }

    @Test
    public void opensWithItsFrameStrip() {
        LinearLayout strip = editor.findViewById(R.id.linear_frame);
        assertEquals(FrameCollageApp.frameIds.length, strip.getChildCount());
        assertEquals(0, view.slots.size());
    }

    @Test
    public void choosingAFrameShowsItsSlots() {
        chooseFrame(1);
        assertEquals(R.drawable.framecollage2, view.frameId);
        assertEquals(8, view.slots.size());
        PointF first = view.mapPoint(view.screenSize, 292, 116);
        assertEquals(first.x, view.slots.get(0).x, 0.01);
        assertEquals(first.y, view.slots.get(0).y, 0.01);
    }

    @Test
    public void aPickedPhotoIsPlacedInItsSlotAndClipped() throws Exception {
        chooseFrame(0);
        pickPhoto(view.slots.get(0), photo());
        assertTrue(view.slots.get(0).filled);
        PhotoSticker placed = (PhotoSticker) view.items.get(0);
        assertTrue(placed.imagePath.endsWith("blue.png"));
        // The photo is clipped to the slot's outline: its centre is inside, a point of the
        // photo's square above the outline is not.
        PointF inside = view.mapPoint(view.screenSize, 104, 148);
        PointF outside = view.mapPoint(view.screenSize, 110, 45);
        RectF clip = new RectF();
        placed.clipPath.computeBounds(clip, true);
        assertTrue(clip.contains(inside.x, inside.y));
        assertFalse(clip.contains(outside.x, outside.y));
    }

    /** A long press on a slot's photo offers another photo, which takes the old one's place. */
    @Test
    public void aLongPressedPhotoIsReplacedInItsSlot() throws Exception {
        chooseFrame(0);
        pickPhoto(view.slots.get(0), photo());
        PhotoSticker old = (PhotoSticker) view.items.get(0);
        PointF center = view.mapPoint(view.screenSize, 104, 148);
        touch(MotionEvent.ACTION_DOWN, center.x, center.y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(MotionEvent.ACTION_UP, center.x, center.y);
        ShadowDialog.getLatestDialog().findViewById(R.id.imgpickphoto).performClick();
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        File red = photo("red.png", Color.RED);
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", red.getAbsolutePath()));
        idle();
        assertEquals(1, view.items.size());
        PhotoSticker replaced = (PhotoSticker) view.items.get(0);
        assertEquals(red.getAbsolutePath(), replaced.imagePath);
        assertSame(old.clipPath, replaced.clipPath);
    }

    /** A frame with fewer slots takes the photos in order and drops the rest; stickers stay. */
    @Test
    public void anotherFrameRefitsThePhotosAndKeepsTheStickers() throws Exception {
        chooseFrame(0);
        pickPhoto(view.slots.get(0), photo());
        pickPhoto(view.slots.get(1), photo("red.png", Color.RED));
        addSticker(R.id.imgstickerlove);
        Object sticker = view.items.get(2);
        chooseFrame(19);
        assertEquals(1, view.slots.size());
        assertTrue(view.slots.get(0).filled);
        assertEquals(2, view.items.size());
        assertTrue(view.items.contains(sticker));
        assertTrue(((PhotoSticker) view.items.get(1)).imagePath.endsWith("blue.png"));
    }

    @Test
    public void aStickerAndATextAreAddedMovedAndDeleted() {
        addSticker(R.id.imgstickeremoji);
        click(R.id.imgtextclick);
        editor.textEditor.setText("Hello");
        editor.textDoneView.performClick();
        idle();
        assertEquals(2, view.items.size());
        // Both start in the middle; the text, added last, is on top.
        for (int i = 1; i >= 0; i--) {
            PhotoSticker sticker = (PhotoSticker) view.items.get(i);
            float x = sticker.centerX;
            drag(x, sticker.centerY, 40, 30);
            assertEquals(x + 40, sticker.centerX, 0.01);
            assertTrue(sticker.selected);
            PointF delete = view.buttonCenter(sticker, CollageView.BUTTON_DELETE);
            tap(delete.x, delete.y);
            assertFalse(view.items.contains(sticker));
        }
        assertEquals(0, view.items.size());
    }

    @Test
    public void aTextureAndAPickedColourChangeTheBackground() {
        click(R.id.imgtextureclick);
        LinearLayout textures = editor.findViewById(R.id.lintextures);
        Bitmap before = view.background;
        textures.getChildAt(0).performClick();
        assertNotSame(before, view.background);
        textures.getChildAt(AppUtils.textureIds.length - 1).performClick();
        // The colour tile's picker starts on red; OK applies it to the frame's shape.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.RED, view.background.getPixel(300, 300));
    }

    @Test
    public void aStrokeIsDrawnUndoneAndRedone() {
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
        assertEquals(0, view.redoItems.size());
    }

    @Test
    public void saveWritesAPngAndOpensTheCreations() throws Exception {
        chooseFrame(0);
        File photo = photo();
        for (int i = 0; i < 4; i++) {
            pickPhoto(view.slots.get(i), photo);
        }
        click(R.id.imgsaveclick);
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
        idle();
        File saved = new File(saveFolder(), AppUtils.savedFileName + ".png");
        assertTrue(saved.isFile());
        assertEquals(AdShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savingBeforeEverySlotHasAPhotoSavesNothing() throws Exception {
        chooseFrame(0);
        pickPhoto(view.slots.get(0), photo());
        String[] before = saveFolder().list();
        click(R.id.imgsaveclick);
        assertEquals("Please Add All photo and than Save Collage !!!", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(before, saveFolder().list());
        for (Intent next; (next = shadowOf(editor).getNextStartedActivity()) != null; ) {
            assertNotEquals(AdShareActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
