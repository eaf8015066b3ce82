/*
 * Drives CollageEditorActivity6 under Robolectric the way a user would, using the
 * EditorTestSupport helpers for clicks, taps, photo picks and dialogs. setUp prepares storage,
 * permissions and task execution before the activity is built. It then writes one red 40 by 30
 * PNG, so every slot that fillSlot fills shares that file. Each test chooses a frame first,
 * because slots exist only after a frame tile is clicked. The tests then check the view's slots,
 * items, background, undo and redo lists, and the PNG that save writes.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app;

import static family.photo.frame.family.photo.collage.maker.mixer.free.app.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.widget.LinearLayout;

import app.collage.ui.AppPaths;
import app.collage.ui.AppUtils;
import app.collage.ui.LayoutProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CollageEditorActivity6Test {
    CollageEditorActivity6 editor;
    CollageView view;
    File photo;

    @Before
    public void setUp() throws Exception {
        // This must run before buildActivity: it grants the storage permissions, points AppPaths
        // at this test's storage and makes the editor's tasks run their background part at once.
        setUpEditor();
        photo = photo("DCIM/Camera/p6.png", 40, 30, Color.RED);
        editor = Robolectric.buildActivity(CollageEditorActivity6.class).setup().get();
        // The collage view is kept once; every helper below acts on this same view.
        view = editor.collageView;
    }

    /**
     * The slot index must exist in the current frame, or slots.get throws, so a frame has to be
     * chosen before this is called.
     */
    void fillSlot(int slot) {
        pickPhoto(editor, view, view.slots.get(slot), photo);
    }

    @Test
    public void makesACollageFromItsTile() throws Exception {
        LinearLayout strip = editor.findViewById(R.id.linear_frame);
        // There is one tile per entry of LayoutProvider.frameThumbs, and choosing tile 1 records
        // that same thumbnail entry as the view's frameId.
        assertEquals(LayoutProvider.frameThumbs.length, strip.getChildCount());
        chooseFrame(editor, 1);
        assertEquals(LayoutProvider.frameThumbs[1], view.frameId);
        assertEquals(2, view.slots.size());

        // Saving with an empty slot only shows the message.
        fillSlot(0);
        // Only one of the two slots holds a photo at this point.
        click(editor, R.id.imgsaveclick);
        assertEquals("Please Add All photo and than Save Collage !!!", ShadowToast.getTextOfLatestToast());
        fillSlot(1);
        assertEquals(2, view.items.size());
        assertTrue(view.slots.get(0).filled && view.slots.get(1).filled);

        // Stickers from two categories and a text; then the text's delete button removes it.
        addSticker(editor, R.id.imgstickerhand);
        addSticker(editor, R.id.imgstickerfestival);
        click(editor, R.id.imgtextclick);
        editor.customEditText.setText("Hello");
        click(editor.textDoneIcon);
        // Two photos, two stickers and one text make five items.
        assertEquals(5, view.items.size());
        // The text just added is the selected item, so buttonCenter gives its delete button.
        Object text = view.selectedPhoto;
        PointF delete = view.buttonCenter(text, CollageView.BUTTON_DELETE);
        tap(view, delete.x, delete.y);
        assertEquals(4, view.items.size());
        assertFalse(view.items.contains(text));

        // A texture, then the colour tile with its picker, change the background.
        click(editor, R.id.imgtextureclick);
        LinearLayout textures = editor.findViewById(R.id.lintextures);
        Bitmap before = view.background;
        // Any texture tile except the colour tile works here: tile 1 when the colour tile is 0,
        // tile 0 otherwise. assertNotSame checks that a new background bitmap object was set, not
        // its pixels.
        textures.getChildAt(colourTile() == 0 ? 1 : 0).performClick();
        assertNotSame(before, view.background);
        before = view.background;
        textures.getChildAt(colourTile()).performClick();
        // The colour tile opens a picker dialog, and only OK applies its colour.
        pressOk();
        assertNotSame(before, view.background);

        // A stroke is drawn, undone and redone.
        click(editor, R.id.imgdrawclick);
        stroke(view, 20, 20, 80, 90, 120, 90);
        // One stroke of three points is one undo entry.
        assertEquals(1, view.undoItems.size());
        // In this layout dummy8 undoes and dummy10 redoes.
        click(editor, R.id.dummy8);
        assertEquals(0, view.undoItems.size());
        assertEquals(1, view.redoItems.size());
        click(editor, R.id.dummy10);
        assertEquals(1, view.undoItems.size());
        // dummy12 is clicked with nothing checked afterwards; the save below must still work after
        // it.
        click(editor, R.id.dummy12);

        // With every slot filled, this editor writes the PNG straight away, without the yes answer
        // that editor 7 and the home editor need.
        click(editor, R.id.imgsaveclick);
        File saved = new File(AppPaths.rootDir, AppUtils.savedFileName + ".png");
        assertTrue(saved.isFile());
        assertEquals(AdShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    /** The frames' outlines alternate columns and rows; a frame with fewer slots keeps the first photos. */
    @Test
    public void framesChangeSlotsAndKeepThePhotosThatFit() {
        // Frame 2 has at least three slots, since slots 0 to 2 are all filled.
        chooseFrame(editor, 2);
        for (int i = 0; i < 3; i++) {
            fillSlot(i);
        }
        addSticker(editor, R.id.imgstickeremoji);
        chooseFrame(editor, 5);
        assertEquals(2, view.slots.size());
        // The two-slot frame keeps two photos plus the emoji sticker, so the third photo is
        // dropped.
        assertEquals(3, view.items.size());
        assertTrue(view.slots.get(1).filled);
    }

    /** The saved collage holds no selection: the selected text's outline and buttons are not in it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSavedCollageShowsNoSelection() {
        chooseFrame(editor, 1);
        fillSlot(0);
        fillSlot(1);
        // The screen draws the canvas before the text comes (a frame change deselects on the next draw).
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        click(editor, R.id.imgtextclick);
        editor.customEditText.setText("Hello");
        click(editor.textDoneIcon);
        click(editor, R.id.imgsaveclick);
        Bitmap saved = BitmapFactory.decodeFile(new File(AppPaths.rootDir, AppUtils.savedFileName + ".png").getPath());
        // Every pixel of the saved PNG is checked, so one pixel of the button's colour anywhere
        // fails the test.
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                // The delete button's red, drawn with the outline of the selected item.
                assertNotEquals(Color.rgb(211, 47, 47), saved.getPixel(x, y));
            }
        }
    }

    /** A cell's photo and its flip reach the canvas on the UI thread, which draws it, while the tasks run on a worker. */
    @Test
    public void photosChangeTheCanvasOnTheUiThread() {
        chooseFrame(editor, 1);
        // The watcher is set up before the pick, so the pick's task also runs on a worker and its
        // canvas writes are recorded.
        Set<Thread> writers = canvasWriters(view);
        fillSlot(0);
        assertFlipChangesTheCanvasOnTheUiThread(view, writers);
    }

    /** A flip that storage can't take leaves the photo, says no success and closes its wait dialog. */
    @Test
    public void aFlipThatCannotBeWrittenKeepsThePhoto() throws Exception {
        chooseFrame(editor, 1);
        fillSlot(0);
        // The supplier is read only after the flip, so it sees whatever dialog the editor holds at
        // that point.
        assertAFlipThatCannotBeWrittenKeepsThePhoto(view, () -> editor.progressDialog);
    }
}
