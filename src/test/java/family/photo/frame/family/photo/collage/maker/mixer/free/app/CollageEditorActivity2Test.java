/*
 * Exercises CollageEditorActivity2 under Robolectric, opened with no extras, through the
 * EditorTestSupport helpers. setUp prepares those helpers, builds the activity, and keeps its
 * CollageView and one 40×30 red photo file that every test reuses. The main test follows one
 * collage from frame choice to save, and each step's item count depends on the steps before it.
 * The smaller tests check how photos refit when the frame changes, the thread that writes the
 * canvas, a flip that cannot be stored, and which long presses offer the photo options.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app;

import static family.photo.frame.family.photo.collage.maker.mixer.free.app.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.widget.LinearLayout;

import app.collage.ui.AppPaths;
import app.collage.ui.AppUtils;
import app.collage.ui.FrameGeometry;
import app.collage.ui.PhotoSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CollageEditorActivity2Test {
    CollageEditorActivity2 editor;
    CollageView view;
    File photo;

    @Before
    public void setUp() throws Exception {
        setUpEditor();
        // As its tile opens it: no extras.
        editor = Robolectric.buildActivity(CollageEditorActivity2.class).setup().get();
        view = editor.collageView;
        photo = photo("DCIM/Camera/p.png", 40, 30, Color.RED);
    }

    /**
     * Uses the support addSticker and asserts the dialog it returns has closed, so taking a
     * sticker must dismiss the dialog.
     */
    void pickSticker(int category) {
        assertFalse(addSticker(editor, category).isShowing());
    }

    @Test
    public void makesACollageFromItsTile() throws Exception {
        LinearLayout strip = editor.findViewById(R.id.linear_frame);
        // The strip is expected to hold exactly 50 frame tiles.
        assertEquals(50, strip.getChildCount());
        chooseFrame(editor, 0);
        assertEquals(FrameGeometry.frameIds[0], view.frameId);
        assertEquals(2, view.slots.size());

        // Saving with an empty slot only shows the message, and no saving dialog opens.
        pickPhoto(editor, view, view.slots.get(0), photo);
        // The latest dialog is remembered so the refused save can be shown to open none: the
        // latest dialog must still be this same one afterwards.
        Dialog before = ShadowDialog.getLatestDialog();
        click(editor, R.id.imgsaveclick);
        assertEquals("Please Add All photo and than Save Collage !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());

        pickPhoto(editor, view, view.slots.get(1), photo);
        assertEquals(2, view.items.size());
        assertTrue(view.slots.get(0).filled && view.slots.get(1).filled);

        // Stickers from two categories and a text, then the text's delete button removes it.
        pickSticker(R.id.imgstickersnap);
        pickSticker(R.id.imgstickerflag);
        click(editor, R.id.imgtextclick);
        editor.textEditor.setText("Hello");
        click(editor.textDoneButton);
        // 5 items = 2 slot photos + the snap sticker + the flag sticker + the text.
        assertEquals(5, view.items.size());
        Object text = view.selectedPhoto;
        // The text is still selected after being added, so its delete button's centre is looked up
        // and tapped.
        PointF delete = view.buttonCenter(text, CollageView.BUTTON_DELETE);
        tap(view, delete.x, delete.y);
        assertEquals(4, view.items.size());
        assertFalse(view.items.contains(text));

        // A texture, then the colour entry with its picker, change the background.
        click(editor, R.id.imgtextureclick);
        LinearLayout textures = editor.findViewById(R.id.lintextures);
        Bitmap background = view.background;
        // Picks a texture tile that is not the colour tile: index 1 when the colour tile is 0,
        // otherwise 0.
        textures.getChildAt(colourTile() == 0 ? 1 : 0).performClick();
        // assertNotSame compares references, so each click must install a new background bitmap.
        assertNotSame(background, view.background);
        background = view.background;
        textures.getChildAt(colourTile()).performClick();
        // pressOk accepts the colour picker that the colour tile opens.
        pressOk();
        assertNotSame(background, view.background);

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
        // This editor asks before saving, and the PNG and the AdShareActivity start follow only
        // the yes.
        answerYes();
        assertTrue(new File(AppPaths.rootDir, AppUtils.savedFileName + ".png").isFile());
        assertEquals(AdShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    /** Another frame takes the photos in slot order and drops those beyond its slots; stickers stay. */
    @Test
    public void switchingFramesRefitsThePhotos() {
        // Frame 2 has four slots. All four are filled, then a sticker is added, giving 5 items
        // with the sticker at index 4.
        chooseFrame(editor, 2);
        assertEquals(4, view.slots.size());
        for (int i = 0; i < 4; i++) {
            pickPhoto(editor, view, view.slots.get(i), photo);
        }
        pickSticker(R.id.imgstickerlove);
        Object sticker = view.items.get(4);
        // Frame 3 has three slots. 4 items = three refitted photos + the sticker, so the fourth
        // photo is dropped.
        chooseFrame(editor, 3);
        assertEquals(3, view.slots.size());
        assertEquals(4, view.items.size());
        assertTrue(view.items.contains(sticker));
    }

    /** A slot's photo and its flip reach the canvas on the UI thread, which draws it, while the tasks run on a worker. */
    @Test
    public void photosChangeTheCanvasOnTheUiThread() {
        chooseFrame(editor, 0);
        // The writer set is taken before the pick, so the flip check below also covers the pick's
        // writes.
        Set<Thread> writers = canvasWriters(view);
        pickPhoto(editor, view, view.slots.get(0), photo);
        assertFlipChangesTheCanvasOnTheUiThread(view, writers);
    }

    /** A flip that storage can't take leaves the photo, says no success and closes its wait dialog. */
    @Test
    public void aFlipThatCannotBeWrittenKeepsThePhoto() throws Exception {
        chooseFrame(editor, 0);
        pickPhoto(editor, view, view.slots.get(0), photo);
        // The lambda defers the read of progressDialog until the helper needs it.
        assertAFlipThatCannotBeWrittenKeepsThePhoto(view, () -> editor.progressDialog);
    }

    /** A long press on a sticker or a text opens no photo options; one on a slot's photo does. */
    @Test
    public void onlyASlotPhotoOffersThePhotoOptions() {
        chooseFrame(editor, 0);
        pickPhoto(editor, view, view.slots.get(0), photo);
        pickSticker(R.id.imgstickersnap);
        // After one slot photo, the sticker is item 1 and the text added next is item 2; both are
        // pressed at their centres.
        PhotoSticker sticker = (PhotoSticker) view.items.get(1);
        longPress(view, sticker.centerX, sticker.centerY);
        click(editor, R.id.imgtextclick);
        editor.textEditor.setText("Hello");
        click(editor.textDoneButton);
        PhotoSticker text = (PhotoSticker) view.items.get(2);
        longPress(view, text.centerX, text.centerY);
        // The slot's own corner point is pressed so the press hits the slot photo rather than the
        // sticker or text.
        longPress(view, view.slots.get(0).x, view.slots.get(0).y);
        // Of all dialogs shown, exactly one contains the flip control, and it can only come from
        // the slot press.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.imgflip) != null).count());
    }
}
