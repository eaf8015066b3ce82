/*
 * Helpers that let the editor tests act as a user on any of the editors. They provide storage
 * setup, control over how the editors' tasks run, touch gestures and clicks that then run the main
 * looper, photo-picker and dialog answers, and PNG fixtures on shared storage. setUpEditor must
 * run before an activity is built. canvasWriters changes the task executor and wraps the view's
 * items list, and the shared flip assertions depend on both. Almost every action ends with idle,
 * because task results and click handlers post work to the main looper.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import app.collage.ui.AppConfig;
import app.collage.ui.AppPaths;
import app.collage.ui.AppUtils;
import app.collage.ui.CollageSlot;
import app.collage.ui.StickerIds;

import com.telvivo.gallery.PhotoSelectionActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/** What the editor tests do to an editor the way a user does: its canvas, buttons, dialogs and shared storage. */
final class EditorTestSupport {
    private EditorTestSupport() {
    }

    /** Each test has its own shared storage; AppPaths holds the folders of the first one. */
    static void useTestStorage() {
        // tempDir is derived from rootDir, so it is set second; both point under this test's fresh
        // DCIM folder.
        AppPaths.rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + AppConfig.folderName;
        AppPaths.tempDir = AppPaths.rootDir + "/temp";
    }

    /**
     * Before an editor starts: storage is granted and this test's, and the editor's tasks run their
     * background part at once; their results still go through the looper.
     */
    static void setUpEditor() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        useTestStorage();
        // Runnable::run runs each task's background part on the calling thread before execute
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * From now on the editor's tasks run their background part on a worker thread, as on a device,
     * and the set that this returns gathers every thread that adds to or removes from the canvas's items.
     */
    static Set<Thread> canvasWriters(CollageView view) {
        // A concurrent set, because both worker threads and the main thread add to it.
        Set<Thread> writers = ConcurrentHashMap.newKeySet();
        // Each task gets its own new thread, which is joined before execute returns, so tests stay
        // in step while the background part runs off the main thread.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            Thread worker = new Thread(task);
            worker.start();
            try {
                worker.join();
            } catch (InterruptedException e) {
                // An interrupted join becomes a test failure, not a silent skip.
                throw new AssertionError(e);
            }
        });
        // The view's list is swapped for a copy that records the calling thread in these four add
        // and remove overloads; set, clear and addAll pass through unrecorded.
        view.items = new ArrayList<Object>(view.items) {
            @Override
            public boolean add(Object item) {
                writers.add(Thread.currentThread());
                return super.add(item);
            }

            @Override
            public void add(int index, Object item) {
                writers.add(Thread.currentThread());
                super.add(index, item);
            }

            @Override
            public boolean remove(Object item) {
                writers.add(Thread.currentThread());
                return super.remove(item);
            }

            @Override
            public Object remove(int index) {
                writers.add(Thread.currentThread());
                return super.remove(index);
            }
        };
        // The set starts empty and fills only with writes made after this call.
        return writers;
    }

    /** Storage that takes no file: a plain file stands where the editors' temp folder goes. */
    static void blockTempFolder() throws IOException {
        File temp = new File(AppPaths.tempDir);
        temp.getParentFile().mkdirs();
        c.d.b.b.a_2.f(AppPaths.tempDir);
        // With a plain file at the temp folder's path, no folder can be made there, so writes into
        // it fail.
        temp.createNewFile();
    }

    /**
     * Runs every task already due on the main looper, including posted task results.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    static void click(Activity editor, int id) {
        click(editor.findViewById(id));
    }

    static void chooseFrame(Activity editor, int index) {
        click(((LinearLayout) editor.findViewById(R.id.linear_frame)).getChildAt(index));
    }

    static void touch(CollageView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same and metaState is 0; the event goes through
        // dispatchTouchEvent as a real touch would.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static void tap(CollageView view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // Down and up at one point with no move in between make a tap.
        touch(view, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    static void drag(CollageView view, float x, float y, float dx, float dy) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // A single move step carries the whole offset, and the up event comes at the end point.
        touch(view, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(view, MotionEvent.ACTION_UP, x + dx, y + dy);
        idle();
    }

    static void longPress(CollageView view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // Advancing the clock by one second fires the long-press callback before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /** Long-presses a photo on the canvas and takes an option of the photo dialog that opens. */
    static void choosePhotoOption(CollageView view, float x, float y, int option) {
        longPress(view, x, y);
        click(ShadowDialog.getLatestDialog().findViewById(option));
    }

    /**
     * Flips the photo in the canvas's first slot, its one item: the flip replaces it and says so,
     * and of the threads that canvasWriters watched only the UI thread changed the canvas.
     */
    static void assertFlipChangesTheCanvasOnTheUiThread(CollageView view, Set<Thread> writers) {
        // The item is held so the assert below can show the flip put a new object in its place.
        Object picked = view.items.get(0);
        choosePhotoOption(view, view.slots.get(0).x, view.slots.get(0).y, R.id.imgflip);
        assertEquals("Flip Photo Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, view.items.size());
        assertNotSame(picked, view.items.get(0));
        // The set must be exactly the main thread: any add or remove made from a worker adds a
        // second thread and fails the assert.
        assertEquals(Collections.singleton(Looper.getMainLooper().getThread()), writers);
    }

    /**
     * Flips the photo in the canvas's first slot, its one item, where storage takes no file: the
     * photo stays, no success is said and the editor's wait dialog closes.
     */
    static void assertAFlipThatCannotBeWrittenKeepsThePhoto(CollageView view, Supplier<Dialog> waitDialog) throws IOException {
        Object picked = view.items.get(0);
        // The folder is blocked before the flip, so the flip's write is the one that fails.
        blockTempFolder();
        choosePhotoOption(view, view.slots.get(0).x, view.slots.get(0).y, R.id.imgflip);
        // The list still holds only the same picked object.
        assertEquals(Collections.singletonList(picked), view.items);
        assertNotEquals("Flip Photo Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(waitDialog.get().isShowing());
    }

    /** A stroke through three points, as the draw tool takes it. */
    static void stroke(CollageView view, float x0, float y0, float x1, float y1, float x2, float y2) {
        // No idle follows the up event; the stroke's undo entry is already checked right after.
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        touch(view, MotionEvent.ACTION_MOVE, x1, y1);
        touch(view, MotionEvent.ACTION_UP, x2, y2);
    }

    /** What the canvas shows (real pixels need the native graphics mode). */
    static Bitmap screen(CollageView view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes a PNG at a path under shared storage. */
    static File writePng(String path, Bitmap bitmap) throws IOException {
        // Paths are relative to the external storage root, and missing parent folders are made
        // first.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A photo of one colour at a path under shared storage. */
    static File photo(String path, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Every pixel gets the one colour.
        bitmap.eraseColor(color);
        return writePng(path, bitmap);
    }

    /** Taps an empty slot and answers the photo picker it opens with the photo. */
    static void pickPhoto(Activity editor, CollageView view, CollageSlot slot, File photo) {
        tap(view, slot.x, slot.y);
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The tap must start PhotoSelectionActivity for a result, and the chosen file goes back in
        // the path extra.
        assertEquals(PhotoSelectionActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", photo.getAbsolutePath()));
        idle();
    }

    /** Opens the sticker dialog on a category's tab. */
    static Dialog openStickers(Activity editor, int category) {
        click(editor, R.id.imgstickerclick);
        Dialog stickers = ShadowDialog.getLatestDialog();
        stickers.findViewById(category).performClick();
        return stickers;
    }

    /** The sticker dialog's category tabs, and each category's stickers. */
    static final int[] STICKER_TABS = { R.id.imgstickeremoji, R.id.imgstickersnap, R.id.imgstickerlove, R.id.imgstickeremoticon,
            R.id.imgstickerfood, R.id.imgstickerflower, R.id.imgstickerhand, R.id.imgstickercomic, R.id.imgstickervector,
            R.id.imgstickerflag, R.id.imgstickerfestival };
    /**
     * Rows line up with STICKER_TABS by index; the emoji tab's row is StickerIds.items.
     */
    static final int[][] STICKER_SETS = { StickerIds.items, StickerIds.snap, StickerIds.love, StickerIds.emoticon, StickerIds.food,
            StickerIds.flower, StickerIds.hand, StickerIds.comic, StickerIds.vector, StickerIds.flag, StickerIds.festival };

    /** Each tab that the editor's sticker dialog shows fills the grid with its own category's stickers. */
    static void assertStickerTabsShowTheirCategory(Activity editor) {
        for (int i = 0; i < STICKER_TABS.length; i++) {
            Dialog stickers = openStickers(editor, STICKER_TABS[i]);
            // Tabs that an editor hides are skipped, but the dialog is still dismissed so the next
            // tab opens a fresh one.
            if (stickers.findViewById(STICKER_TABS[i]).getVisibility() == View.VISIBLE) {
                GridView grid = stickers.findViewById(R.id.gridviewstickers);
                // Only the first grid item is compared with the category's first sticker id.
                assertEquals(STICKER_SETS[i][0], grid.getAdapter().getItem(0));
            }
            stickers.dismiss();
        }
    }

    /** Takes the first sticker of the dialog's grid. */
    static void takeFirstSticker(Dialog stickers) {
        GridView grid = stickers.findViewById(R.id.gridviewstickers);
        // A fresh cell view for position 0 is built and clicked, so the sticker is taken through
        // that cell's own click handling, not the grid's item click.
        click(grid.getAdapter().getView(0, null, grid));
    }

    /** Adds the first sticker of a category through the sticker dialog, and returns the dialog. */
    static Dialog addSticker(Activity editor, int category) {
        Dialog stickers = openStickers(editor, category);
        takeFirstSticker(stickers);
        return stickers;
    }

    /** The texture tile that opens the colour picker. */
    static int colourTile() {
        // A linear search for the tile whose texture id is text_font_12; if no such entry exists,
        // the index runs past the array and throws.
        int tile = 0;
        while (AppUtils.textureIds[tile] != R.drawable.text_font_12) {
            tile++;
        }
        return tile;
    }

    /** Presses OK on the colour picker. */
    static void pressOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Answers "yes" in the latest dialog, such as the save and delete questions. */
    static void answerYes() {
        // Clicking imageviewYes in the latest dialog confirms the pending question.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes));
    }

    /** The PNGs in the save folder. */
    static int savedPngCount() {
        // list returns null when the folder doesn't exist, which counts as zero PNGs.
        String[] files = new File(AppPaths.rootDir).list((dir, name) -> name.endsWith(".png"));
        return files == null ? 0 : files.length;
    }
}
