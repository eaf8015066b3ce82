package family.photo.frame.family.photo.collage.maker.mixer.free.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.LinearLayout;

import app.collage.ui.AdLoadCallback2;
import app.collage.ui.AppConfig;
import app.collage.ui.AppPaths;
import app.collage.ui.AppUtils;
import app.collage.ui.AssetLists;
import app.collage.ui.DrawableSets;
import app.collage.ui.EditMode;
import app.collage.ui.SlotFrames;

import com.telvivo.gallery.PhotoSelectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CollageEditorActivity5Test {
    CollageEditorActivity5 editor;
    CollageView view;
    File photo;
    File saveDir;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppPaths.rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + AppConfig.folderName;
        saveDir = new File(AppPaths.rootDir);
        photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/p5.png");
        photo.getParentFile().mkdirs();
        Bitmap blue = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor = Robolectric.buildActivity(CollageEditorActivity5.class).setup().get();
        view = editor.collageView;
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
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

    /** Taps an empty slot and answers the photo picker it opens. */
    void pickPhoto(int slot) {
        touch(MotionEvent.ACTION_DOWN, view.slots.get(slot).x, view.slots.get(slot).y);
        touch(MotionEvent.ACTION_UP, view.slots.get(slot).x, view.slots.get(slot).y);
        idle();
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(PhotoSelectionActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", photo.getAbsolutePath()));
        idle();
    }

    /** Presses the item in the middle of the canvas until the delete dialog opens. */
    Dialog longPressMiddle() {
        touch(MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
        touch(MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void makesACollageFromItsTile() {
        assertEquals(SlotFrames.frameIds.length, ((LinearLayout) editor.findViewById(R.id.linear_frame)).getChildCount());
        chooseFrame(1);
        assertEquals(SlotFrames.frameIds[1], view.frameId);
        assertEquals(2, view.slots.size());

        // Saving with an empty slot only shows the message and writes nothing.
        pickPhoto(0);
        click(R.id.imgsaveclick);
        assertEquals("Please Add All photo and than Save Collage !!!", ShadowToast.getTextOfLatestToast());
        assertFalse(saveDir.exists() && saveDir.list().length > 0);
        pickPhoto(1);
        assertTrue(view.slots.get(0).filled && view.slots.get(1).filled);
        assertEquals(2, view.items.size());

        // Each category tab of the sticker dialog fills the grid with its stickers.
        click(R.id.imgstickerclick);
        Dialog stickers = ShadowDialog.getLatestDialog();
        int[] tabs = {R.id.imgstickersnap, R.id.imgstickeremoticon, R.id.imgstickerflower, R.id.imgstickerlove,
                R.id.imgstickerfestival, R.id.imgstickerflag};
        int[][] sets = {EditMode.eraseMode, DrawableSets.editorCStickers, EditMode.sizeMode, EditMode.styleMode,
                AssetLists.editor5ItemsSecondary, AssetLists.editor5ItemsPrimary};
        for (int i = 0; i < tabs.length; i++) {
            stickers.findViewById(tabs[i]).performClick();
            assertArrayEquals(sets[i], editor.stickerAdapter.mode);
        }
        GridView grid = stickers.findViewById(R.id.gridviewstickers);
        grid.getAdapter().getView(0, null, grid).performClick();
        idle();
        assertFalse(stickers.isShowing());
        assertEquals(3, view.items.size());

        // The text dialog's done tab refuses empty text, then adds the text.
        click(R.id.imgtextclick);
        editor.textDoneButton.performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.textDialog.isShowing());
        editor.textEditor.setText("Hello");
        editor.textDoneButton.performClick();
        idle();
        assertFalse(editor.textDialog.isShowing());
        assertEquals(4, view.items.size());
        Object text = view.items.get(3);

        // A long press on it asks before deleting: "No" keeps it, "Yes" deletes it.
        longPressMiddle().findViewById(R.id.imageviewNo).performClick();
        assertTrue(view.items.contains(text));
        Dialog ask = longPressMiddle();
        ask.findViewById(R.id.imageviewYes).performClick();
        assertFalse(ask.isShowing());
        assertFalse(view.items.contains(text));

        // A texture replaces the background.
        click(R.id.imgtextureclick);
        Bitmap before = view.background;
        ((LinearLayout) editor.findViewById(R.id.lintextures)).getChildAt(1).performClick();
        assertNotSame(before, view.background);

        // A stroke is drawn, undone and redone.
        click(R.id.imgdrawclick);
        touch(MotionEvent.ACTION_DOWN, 20, 20);
        touch(MotionEvent.ACTION_MOVE, 80, 90);
        touch(MotionEvent.ACTION_UP, 120, 90);
        assertEquals(1, view.undoItems.size());
        click(R.id.dummy8);
        assertEquals(0, view.undoItems.size());
        click(R.id.dummy10);
        assertEquals(1, view.undoItems.size());
        click(R.id.dummy12);
        assertFalse(view.editMode);

        click(R.id.imgsaveclick);
        assertTrue(new File(saveDir, AppUtils.savedFileName + ".png").isFile());
        assertEquals(AdShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    /** A frame with fewer slots keeps the first photos; an unknown frame has no outlines. */
    @Test
    public void framesKeepThePhotosThatFit() {
        assertNull(SlotFrames.outlinesFor(0));
        chooseFrame(3);
        assertEquals(4, view.slots.size());
        pickPhoto(0);
        pickPhoto(2);
        chooseFrame(4);
        assertEquals(1, view.slots.size());
        assertTrue(view.slots.get(0).filled);
        assertEquals(1, view.items.size());
        assertEquals(1, view.nextSlotIndex);
    }

    /** A loaded interstitial stays on the editor for the save until its full-screen show ends. */
    @Test
    public void aLoadedInterstitialIsDroppedOnceShown() {
        final c.d.b.a.a.l[] content = new c.d.b.a.a.l[1];
        c.d.b.a.a.t.c_2 ad = new c.d.b.a.a.t.c_2() {
            @Override
            public void a(c.d.b.a.a.l callback) {
                content[0] = callback;
            }

            @Override
            public void c(Activity activity) {
            }
        };
        new AdLoadCallback2(editor).b(ad);
        assertSame(ad, editor.interstitialAd);
        content[0].a();
        assertNull(editor.interstitialAd);
    }
}
