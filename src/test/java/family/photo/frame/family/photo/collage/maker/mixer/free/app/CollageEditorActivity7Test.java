/*
 * Drives CollageEditorActivity7, whose canvas is magicView, through a whole collage. The frame
 * strip is counted by LayoutIds.brushIds, and photos, stickers and a text end up as PhotoSticker
 * items. Unlike editor 6, save asks a question that answerYes must answer before the PNG is
 * written. setUp only prepares storage and task execution, so each test builds its own activity
 * and stores it in editor. onSecondFrame gives the flip tests the same two-slot starting point.
 * The sticker-tab check also runs on editor 2 through the shared helper.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app;

import static family.photo.frame.family.photo.collage.maker.mixer.free.app.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.ViewGroup;

import app.collage.ui.AppPaths;
import app.collage.ui.AppUtils;
import app.collage.ui.LayoutIds;
import app.collage.ui.PhotoSticker;

import java.io.File;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollageEditorActivity7Test {

    /**
     * Each test assigns this field, either directly or through onSecondFrame, so the helpers'
     * dialog supplier can read it.
     */
    CollageEditorActivity7 editor;

    @Before
    public void setUp() {
        setUpEditor();
    }

    /** Editor 2's and editor 7's sticker tabs each show their own category. */
    @Test
    public void stickerTabsShowTheirCategory() {
        // Tabs that an editor hides are skipped by the helper, so both editors can share the same
        // tab table.
        assertStickerTabsShowTheirCategory(Robolectric.buildActivity(CollageEditorActivity2.class).setup().get());
        assertStickerTabsShowTheirCategory(Robolectric.buildActivity(CollageEditorActivity7.class).setup().get());
    }

    @Test
    public void makesACollageOpenedFromItsTile() throws Exception {
        File photo = photo("Pictures/p.png", 40, 30, Color.BLUE);
        editor = Robolectric.buildActivity(CollageEditorActivity7.class).setup().get();
        // idle lets the work posted during setup run before the frame strip is read.
        idle();

        // The frame strip holds one tile per frame; the second frame has two slots side by side.
        ViewGroup strip = (ViewGroup) editor.findViewById(R.id.linear_frame);
        // This editor has one frame tile per entry of LayoutIds.brushIds.
        assertEquals(LayoutIds.brushIds.length, strip.getChildCount());
        chooseFrame(editor, 1);
        assertEquals(2, editor.magicView.slots.size());
        // Side by side means the first slot's centre lies further left than the second slot's.
        assertTrue(editor.magicView.slots.get(0).x < editor.magicView.slots.get(1).x);

        // With one slot still empty, save only shows the editor's message.
        pickPhoto(editor, editor.magicView, editor.magicView.slots.get(0), photo);
        click(editor, R.id.imgsaveclick);
        assertEquals("Please Add All photo and than Save Collage !!!", ShadowToast.getTextOfLatestToast());
        // No PNG exists in the save folder, so the refused save wrote nothing.
        assertEquals(0, savedPngCount());
        pickPhoto(editor, editor.magicView, editor.magicView.slots.get(1), photo);
        assertEquals(2, editor.magicView.items.size());
        // Both photos carry the picked file's path and a clip path taken from their slot.
        for (Object item : editor.magicView.items) {
            assertEquals(photo.getPath(), ((PhotoSticker) item).imagePath);
            assertNotNull(((PhotoSticker) item).clipPath);
        }
        assertTrue(editor.magicView.slots.get(1).filled);

        // Two stickers of two categories and a text; the text is deleted by its delete button.
        addSticker(editor, R.id.imgstickerlove);
        addSticker(editor, R.id.imgstickerfood);
        click(editor, R.id.imgtextclick);
        editor.editText.setText("Hello");
        click(editor.textDoneButton);
        // Two photos, two stickers and the text make five items; the text is selected and flagged
        // userAdded.
        assertEquals(5, editor.magicView.items.size());
        Object text = editor.magicView.selectedPhoto;
        assertTrue(((PhotoSticker) text).userAdded);
        PointF delete = editor.magicView.buttonCenter(text, CollageView.BUTTON_DELETE);
        tap(editor.magicView, delete.x, delete.y);
        assertEquals(4, editor.magicView.items.size());
        assertFalse(editor.magicView.items.contains(text));

        // A texture tile sets the background texture; the colour tile fills the frame with the picked colour.
        click(editor, R.id.imgtextureclick);
        ViewGroup textures = (ViewGroup) editor.findViewById(R.id.lintextures);
        int colourTile = colourTile();
        // A texture tile other than the colour tile is chosen: tile 2 when the colour tile is 1,
        // and tile 1 otherwise.
        int textureTile = colourTile == 1 ? 2 : 1;
        textures.getChildAt(textureTile).performClick();
        // The editor records the AppUtils.textureIds entry of the clicked tile.
        assertEquals(AppUtils.textureIds[textureTile], editor.textureId);
        textures.getChildAt(colourTile).performClick();
        pressOk();
        // The picker starts on red, so after OK the background's pixel at (4, 4) is opaque red,
        // 0xFFFF0000.
        assertEquals(0xFFFF0000, editor.magicView.background.getPixel(4, 4));

        // A stroke is drawn, undone and redone.
        click(editor, R.id.imgdrawclick);
        stroke(editor.magicView, 50, 60, 90, 120, 120, 150);
        assertEquals(1, editor.magicView.undoItems.size());
        click(editor, R.id.dummy8);
        assertEquals(0, editor.magicView.undoItems.size());
        assertEquals(1, editor.magicView.redoItems.size());
        click(editor, R.id.dummy10);
        assertEquals(1, editor.magicView.undoItems.size());

        // Save asks first, then writes the PNG and opens the creations screen.
        click(editor, R.id.imgsaveclick);
        // Without this yes, no PNG is written.
        answerYes();
        // Exactly one PNG is in the folder, so the earlier refused save left nothing behind.
        assertEquals(1, savedPngCount());
        assertEquals(AdShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    /** The editor on its second frame, whose two slots stand side by side. */
    CollageView onSecondFrame() {
        editor = Robolectric.buildActivity(CollageEditorActivity7.class).setup().get();
        idle();
        chooseFrame(editor, 1);
        return editor.magicView;
    }

    /** A slot's photo and its flip reach the canvas on the UI thread, which draws it, while the tasks run on a worker. */
    @Test
    public void photosChangeTheCanvasOnTheUiThread() throws Exception {
        CollageView view = onSecondFrame();
        Set<Thread> writers = canvasWriters(view);
        pickPhoto(editor, view, view.slots.get(0), photo("Pictures/p.png", 40, 30, Color.BLUE));
        assertFlipChangesTheCanvasOnTheUiThread(view, writers);
    }

    /** A flip that storage can't take leaves the photo, says no success and closes its wait dialog. */
    @Test
    public void aFlipThatCannotBeWrittenKeepsThePhoto() throws Exception {
        CollageView view = onSecondFrame();
        pickPhoto(editor, view, view.slots.get(0), photo("Pictures/p.png", 40, 30, Color.BLUE));
        // The supplier is read after the flip, when the editor's wait dialog exists.
        assertAFlipThatCannotBeWrittenKeepsThePhoto(view, () -> editor.progressDialog);
    }

    /** The saved collage shows the frame's bar between its two photos. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSavedCollageShowsTheBarBetweenThePhotos() throws Exception {
        File photo = photo("Pictures/p.png", 40, 30, Color.BLUE);
        editor = Robolectric.buildActivity(CollageEditorActivity7.class).setup().get();
        idle();
        chooseFrame(editor, 1);
        pickPhoto(editor, editor.magicView, editor.magicView.slots.get(0), photo);
        pickPhoto(editor, editor.magicView, editor.magicView.slots.get(1), photo);
        click(editor, R.id.imgsaveclick);
        answerYes();
        Bitmap saved = BitmapFactory.decodeFile(new File(AppPaths.rootDir, AppUtils.savedFileName + ".png").getPath());
        // The samples lie on the middle row at a quarter, half and three quarters of the width;
        // for a width of 400 that is x = 100, 200 and 300. The outer two fall in the blue photos
        // and the middle one on the bar.
        int middle = saved.getHeight() / 2;
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 4, middle));
        assertNotEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, middle));
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() * 3 / 4, middle));
    }
}
