/*
 * Drives BorderEditorActivity through Robolectric the way a user would, with the EditorTestSupport
 * helpers doing the clicks, photo picks, strokes and dialog answers. setUp only prepares those
 * helpers, so each test builds its own activity with no extras and reads its CollageView. The long
 * test walks one collage from start to save in a fixed order: frame, photos, stickers and text,
 * background, drawing, then save. Each step's item or undo counts depend on the steps before it.
 * The two short tests check that photo and flip work reaches the canvas on the UI thread, and that
 * a failed flip leaves the photo in place.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app;

import static family.photo.frame.family.photo.collage.maker.mixer.free.app.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.ViewGroup;

import app.collage.ui.AppPaths;
import app.collage.ui.AppUtils;
import app.collage.ui.LayoutIds;
import app.collage.ui.PhotoSticker;
import app.collage.ui.StickerIds;

import java.io.File;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** BorderEditorActivity as its home tile (CollageLayout9Activity) opens it, with no extras. */
@RunWith(RobolectricTestRunner.class)
public class BorderEditorActivityTest {

    /**
     * Assigned by each test rather than by setUp, because setUp only prepares the shared support.
     */
    BorderEditorActivity editor;

    @Before
    public void setUp() {
        setUpEditor();
    }

    /**
     * Opens the sticker dialog for one category button and takes its first sticker, which adds one
     * item to the canvas. assertEquals on two int arrays falls back to Object equality, which for
     * arrays is identity. So the check passes only when the adapter holds that very StickerIds
     * array, not an equal copy.
     */
    void addSticker(int category, int[] stickers) {
        Dialog dialog = openStickers(editor, category);
        assertEquals(stickers, editor.stickerAdapter.mode);
        takeFirstSticker(dialog);
    }

    /** A slot's photo and its flip reach the canvas on the UI thread, which draws it, while the tasks run on a worker. */
    @Test
    public void photosChangeTheCanvasOnTheUiThread() throws Exception {
        editor = Robolectric.buildActivity(BorderEditorActivity.class).setup().get();
        CollageView view = editor.collageView;
        chooseFrame(editor, 1);
        // The writer set is taken before the photo is picked, so the check below covers both the
        // pick and the flip.
        Set<Thread> writers = canvasWriters(view);
        pickPhoto(editor, view, view.slots.get(0), photo("Pictures/b.png", 40, 30, Color.BLUE));
        assertTrue(view.slots.get(0).filled);
        assertFlipChangesTheCanvasOnTheUiThread(view, writers);
    }

    /** A flip that storage can't take leaves the photo, says no success and closes its wait dialog. */
    @Test
    public void aFlipThatCannotBeWrittenKeepsThePhoto() throws Exception {
        editor = Robolectric.buildActivity(BorderEditorActivity.class).setup().get();
        CollageView view = editor.collageView;
        chooseFrame(editor, 1);
        pickPhoto(editor, view, view.slots.get(0), photo("Pictures/b.png", 40, 30, Color.BLUE));
        // The progress dialog is passed as a lambda, so the helper reads the field after the flip
        // has run rather than its value at this point.
        assertAFlipThatCannotBeWrittenKeepsThePhoto(view, () -> editor.progressDialog);
    }

    @Test
    public void makesACollageOpenedFromItsTile() throws Exception {
        // One file fills both slots, so every photo item should carry this same path.
        File photo = photo("Pictures/b.png", 40, 30, Color.BLUE);
        editor = Robolectric.buildActivity(BorderEditorActivity.class).setup().get();
        idle();
        CollageView view = editor.collageView;

        // The frame strip holds one tile per frame; the second frame has two slots side by side.
        ViewGroup strip = (ViewGroup) editor.findViewById(R.id.linear_frame);
        assertEquals(LayoutIds.borderIds.length, strip.getChildCount());
        assertEquals(0, view.slots.size());
        chooseFrame(editor, 1);
        assertEquals(2, view.slots.size());
        assertTrue(view.slots.get(0).x < view.slots.get(1).x);

        // With one slot still empty, save only shows the editor's message.
        int before = savedPngCount();
        pickPhoto(editor, view, view.slots.get(0), photo);
        click(editor, R.id.imgsaveclick);
        assertEquals("Please Add All photo and than Save Collage !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, savedPngCount());
        pickPhoto(editor, view, view.slots.get(1), photo);
        // One item per slot: each is a PhotoSticker with the picked file's path and a non-null
        // clip path.
        assertEquals(2, view.items.size());
        for (Object item : view.items) {
            assertEquals(photo.getPath(), ((PhotoSticker) item).imagePath);
            assertNotNull(((PhotoSticker) item).clipPath);
        }
        assertTrue(view.slots.get(1).filled);

        // Stickers of two categories and a text; the text is deleted by its delete button.
        addSticker(R.id.imgstickerlove, StickerIds.love);
        addSticker(R.id.imgstickerflag, StickerIds.flag);
        click(editor, R.id.imgtextclick);
        editor.textSticker_edittext.setText("Hello");
        click(editor.imgtextdone);
        // 5 items = 2 slot photos + the love sticker + the flag sticker + the text.
        assertEquals(5, view.items.size());
        // The text just added is the selected item, so its delete button is found from it and
        // tapped; the count drops back to 4.
        Object text = view.selectedPhoto;
        assertTrue(((PhotoSticker) text).userAdded);
        PointF delete = view.buttonCenter(text, CollageView.BUTTON_DELETE);
        tap(view, delete.x, delete.y);
        assertEquals(4, view.items.size());
        assertFalse(view.items.contains(text));

        // A texture row sets the background texture; the colour row fills the frame with the picked colour.
        click(editor, R.id.imgtextureclick);
        ViewGroup textures = (ViewGroup) editor.findViewById(R.id.lintextures);
        // The texture row is 1 unless that is the colour row, in which case it is 2, so the two
        // clicks never land on the same row. For example, colourTile() == 1 gives textureRow 2.
        int colourRow = colourTile();
        int textureRow = colourRow == 1 ? 2 : 1;
        Bitmap background = view.background;
        textures.getChildAt(textureRow).performClick();
        assertEquals(AppUtils.textureIds[textureRow], editor.textureResId);
        // This compares references: the texture click must install a new background bitmap.
        assertTrue(background != view.background);
        textures.getChildAt(colourRow).performClick();
        pressOk();
        // The picker's OK hands back opaque red, and the frame is filled with it, read here at
        // pixel (4, 4).
        assertEquals(0xFFFF0000, view.background.getPixel(4, 4));

        // A stroke is drawn, undone and redone.
        click(editor, R.id.imgdrawclick);
        // A single three-point stroke makes exactly one undo entry.
        stroke(view, 50, 60, 90, 120, 120, 150);
        assertEquals(1, view.undoItems.size());
        // dummy8 moves the stroke from the undo list to the redo list, and dummy10 moves it back.
        click(editor, R.id.dummy8);
        assertEquals(0, view.undoItems.size());
        assertEquals(1, view.redoItems.size());
        click(editor, R.id.dummy10);
        assertEquals(1, view.undoItems.size());

        // Save asks first, then writes the PNG into the save folder and opens the creations screen.
        click(editor, R.id.imgsaveclick);
        // Save first asks, and answering yes lets it write exactly one more PNG and start
        // AdShareActivity.
        answerYes();
        assertEquals(before + 1, savedPngCount());
        assertTrue(new File(AppPaths.rootDir, AppUtils.savedFileName + ".png").isFile());
        assertEquals(AdShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
