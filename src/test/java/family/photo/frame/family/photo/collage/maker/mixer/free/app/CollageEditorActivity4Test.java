/*
 * Runs CollageEditorActivity4 under Robolectric with no extras, using the EditorTestSupport
 * helpers for every user action. setUp prepares the helpers, builds the activity and keeps its
 * CollageView; each test makes its own photo file. The main test goes from frame choice to the
 * confirmed save, and each step relies on the item counts left by the steps before. The other
 * tests cover refitting photos into a frame with fewer slots, the UI-thread canvas writes, and a
 * flip that cannot be stored.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app;

import static family.photo.frame.family.photo.collage.maker.mixer.free.app.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.widget.LinearLayout;

import app.collage.ui.AppPaths;
import app.collage.ui.AppUtils;
import app.collage.ui.FrameProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CollageEditorActivity4Test {
    CollageEditorActivity4 editor;
    CollageView view;

    @Before
    public void setUp() {
        setUpEditor();
        editor = Robolectric.buildActivity(CollageEditorActivity4.class).setup().get();
        view = editor.collageView;
    }

    @Test
    public void makesACollageFromItsTile() throws Exception {
        LinearLayout strip = editor.findViewById(R.id.linear_frame);
        // The strip holds one tile per FrameProvider frame id.
        assertEquals(FrameProvider.frameIds.length, strip.getChildCount());
        chooseFrame(editor, 1);
        assertEquals(FrameProvider.frameIds[1], view.frameId);
        assertEquals(2, view.slots.size());

        // Saving with an empty slot only shows the message.
        click(editor, R.id.imgsaveclick);
        assertEquals("Please Add All photo and than Save Collage !!!", ShadowToast.getTextOfLatestToast());

        File photo = photo("DCIM/Camera/p.png", 40, 30, Color.RED);
        pickPhoto(editor, view, view.slots.get(0), photo);
        pickPhoto(editor, view, view.slots.get(1), photo);
        assertEquals(2, view.items.size());
        assertTrue(view.slots.get(0).filled && view.slots.get(1).filled);

        // Stickers from two categories and a text, then the text's delete button removes it.
        addSticker(editor, R.id.imgstickersnap);
        addSticker(editor, R.id.imgstickerflag);
        click(editor, R.id.imgtextclick);
        editor.customEditText.setText("Hello");
        click(editor.textDoneButton);
        // 5 items = 2 slot photos + the snap sticker + the flag sticker + the text.
        assertEquals(5, view.items.size());
        // The new text is the selected item, so its delete button's centre is tapped to remove it.
        Object text = view.selectedPhoto;
        PointF delete = view.buttonCenter(text, CollageView.BUTTON_DELETE);
        tap(view, delete.x, delete.y);
        assertEquals(4, view.items.size());
        assertFalse(view.items.contains(text));

        // A texture, then the colour entry with its picker, change the background.
        click(editor, R.id.imgtextureclick);
        LinearLayout textures = editor.findViewById(R.id.lintextures);
        Bitmap before = view.background;
        // Picks a texture tile that is not the colour tile: index 1 when the colour tile is 0,
        // otherwise 0.
        textures.getChildAt(colourTile() == 0 ? 1 : 0).performClick();
        // Reference comparison: each change must install a new background bitmap.
        assertNotSame(before, view.background);
        before = view.background;
        textures.getChildAt(colourTile()).performClick();
        pressOk();
        assertNotSame(before, view.background);

        // A stroke is drawn, undone and redone.
        click(editor, R.id.imgdrawclick);
        stroke(view, 20, 20, 80, 90, 120, 90);
        assertEquals(1, view.undoItems.size());
        // dummy8 undoes the stroke onto the redo list, and dummy10 redoes it.
        click(editor, R.id.dummy8);
        assertEquals(0, view.undoItems.size());
        assertEquals(1, view.redoItems.size());
        click(editor, R.id.dummy10);
        assertEquals(1, view.undoItems.size());
        click(editor, R.id.dummy12);

        click(editor, R.id.imgsaveclick);
        // Save asks first, and only the yes writes the PNG and starts AdShareActivity.
        answerYes();
        File saved = new File(AppPaths.rootDir, AppUtils.savedFileName + ".png");
        assertTrue(saved.isFile());
        assertEquals(AdShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    /** A frame with fewer slots takes the photos in order and leaves the rest out; stickers stay. */
    @Test
    public void switchingFramesMovesPhotosIntoTheNewSlots() throws Exception {
        // Frame 3 has four slots. All four get a photo, then a sticker follows at item 4.
        chooseFrame(editor, 3);
        // A fully transparent 20×20 photo is enough here, since only counts and membership are
        // checked.
        File photo = photo("DCIM/Camera/q.png", 20, 20, Color.TRANSPARENT);
        for (int i = 0; i < 4; i++) {
            pickPhoto(editor, view, view.slots.get(i), photo);
        }
        addSticker(editor, R.id.imgstickerlove);
        Object sticker = view.items.get(4);
        chooseFrame(editor, 1);
        // Frame 1 has two slots. 3 items = 2 refitted photos + the sticker, so two photos are
        // dropped.
        assertEquals(2, view.slots.size());
        assertEquals(3, view.items.size());
        assertTrue(view.items.contains(sticker));
    }

    /** A slot's photo and its flip reach the canvas on the UI thread, which draws it, while the tasks run on a worker. */
    @Test
    public void photosChangeTheCanvasOnTheUiThread() throws Exception {
        chooseFrame(editor, 1);
        // The writer set is taken before the pick, so the flip check below also covers the pick's
        // writes.
        Set<Thread> writers = canvasWriters(view);
        pickPhoto(editor, view, view.slots.get(0), photo("DCIM/Camera/p.png", 40, 30, Color.RED));
        assertFlipChangesTheCanvasOnTheUiThread(view, writers);
    }

    /** A flip that storage can't take leaves the photo, says no success and closes its wait dialog. */
    @Test
    public void aFlipThatCannotBeWrittenKeepsThePhoto() throws Exception {
        chooseFrame(editor, 1);
        pickPhoto(editor, view, view.slots.get(0), photo("DCIM/Camera/p.png", 40, 30, Color.RED));
        // The lambda reads progressDialog only when the helper calls it, after the flip has run.
        assertAFlipThatCannotBeWrittenKeepsThePhoto(view, () -> editor.progressDialog);
    }
}
