/*
 * Drives PhotoCollageActivity under Robolectric and checks the collage editor end to end through
 * its public fields. setUp runs setUpEditor, builds the activity and clicks the first frame
 * thumbnail, so every test starts on frame 1 with two empty cells. fillSlot hands a solid-colour
 * 40 by 40 photo to the shared pickPhoto helper. Tests then click toolbar buttons by id and read
 * CollageView's slots, items, background and undo and redo lists. Dialog answers, gestures, screen
 * capture and file counts come from the EditorTestSupport helpers.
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Set;

import app.collage.ui.AppPaths;
import app.collage.ui.AppUtils;
import app.collage.ui.FrameTemplates;
import app.collage.ui.PhotoSticker;

/** PhotoCollageActivity as its home tile (CollageLayout8Activity) opens it, with no extras. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCollageActivityTest {
    PhotoCollageActivity editor;
    CollageView view;

    @Before
    public void setUp() {
        setUpEditor();
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and clickable before any step below.
        editor = Robolectric.buildActivity(PhotoCollageActivity.class).setup().get();
        view = editor.collageView;
        LinearLayout strip = editor.findViewById(R.id.linear_frame);
        // One thumbnail is expected per entry of FrameTemplates.stickerResIds, so child 0 is the
        // first template.
        assertEquals(FrameTemplates.stickerResIds.length, strip.getChildCount());
        // The first thumbnail is frame 1: two cells side by side.
        strip.getChildAt(0).performClick();
        assertEquals(R.drawable.frametemplates_1, view.frameId);
        assertEquals(2, view.slots.size());
    }

    /** Fills a cell with a photo of one colour. */
    void fillSlot(int slot, int color) throws Exception {
        // The file name carries the colour's int value, so photos of two colours get two distinct
        // paths.
        pickPhoto(editor, view, view.slots.get(slot), photo("Pictures/" + color + ".png", 40, 40, color));
    }

    @Test
    public void makesACollage() throws Exception {
        fillSlot(0, Color.BLUE);
        fillSlot(1, Color.GREEN);
        assertTrue(view.slots.get(0).filled && view.slots.get(1).filled);
        PhotoSticker left = (PhotoSticker) view.items.get(0);
        // A photo is placed centred on its cell; the delta of 1 allows a pixel of rounding.
        assertEquals(view.slots.get(0).x, left.centerX, 1);
        assertEquals(view.slots.get(1).x, ((PhotoSticker) view.items.get(1)).centerX, 1);

        addSticker(editor, R.id.imgstickeremoji);
        addSticker(editor, R.id.imgstickerflag);
        click(editor, R.id.imgtextclick);
        editor.textEditor.setText("Hello");
        click(editor.textDoneButton);
        // Two photos, two stickers and the text make five items, so the text sits at index 4.
        assertEquals(5, view.items.size());
        // A long press on the text asks whether to delete it; yes takes it off.
        PhotoSticker text = (PhotoSticker) view.items.get(4);
        longPress(view, text.centerX, text.centerY);
        answerYes();
        assertFalse(view.items.contains(text));

        click(editor, R.id.imgtextureclick);
        LinearLayout textures = editor.findViewById(R.id.lintextures);
        Bitmap before = view.background;
        textures.getChildAt(1).performClick();
        // The texture tile must swap in a new Bitmap object; drawing into the old one would fail
        // this check.
        assertNotSame(before, view.background);
        // The last texture tile opens the colour picker, which pressOk accepts.
        textures.getChildAt(AppUtils.textureIds.length - 1).performClick();
        pressOk();
        // The picker starts on red, which fills the frame's bars.
        assertEquals(Color.RED, view.background.getPixel(300, 5));

        click(editor, R.id.imgdrawclick);
        stroke(view, 20, 20, 80, 90, 120, 90);
        // One stroke is one undo step; dummy8 then moves it to the redo list and dummy10 brings it
        // back.
        assertEquals(1, view.undoItems.size());
        click(editor, R.id.dummy8);
        assertEquals(1, view.redoItems.size());
        click(editor, R.id.dummy10);
        assertEquals(1, view.undoItems.size());
        click(editor, R.id.dummy12);

        click(editor, R.id.imgsaveclick);
        answerYes();
        // The save writes AppUtils.savedFileName plus ".png" under AppPaths.rootDir, then the
        // editor starts AdShareActivity.
        assertTrue(new File(AppPaths.rootDir, AppUtils.savedFileName + ".png").isFile());
        assertEquals(AdShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    /** A cell's photo and its flip reach the canvas on the UI thread, which draws it, while the tasks run on a worker. */
    @Test
    public void photosChangeTheCanvasOnTheUiThread() throws Exception {
        // The set is taken before the photo goes in, so it is in place for the fill's canvas
        // change as well as the flip's.
        Set<Thread> writers = canvasWriters(view);
        fillSlot(0, Color.BLUE);
        assertTrue(view.slots.get(0).filled);
        assertFlipChangesTheCanvasOnTheUiThread(view, writers);
    }

    /** A flip that storage can't take leaves the photo, says no success and closes its wait dialog. */
    @Test
    public void aFlipThatCannotBeWrittenKeepsThePhoto() throws Exception {
        fillSlot(0, Color.BLUE);
        // The dialog is passed as a lambda so the helper reads editor.progressDialog when it
        // checks it, not its value now, which may not be the flip's dialog yet.
        assertAFlipThatCannotBeWrittenKeepsThePhoto(view, () -> editor.progressDialog);
    }

    /** A texture, then a picked colour, show on the frame's bars in place of its colour; the photos stay. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTextureAndAPickedColourShowOnTheFramesBars() throws Exception {
        // Native graphics mode lets Robolectric draw real pixels, so screen(view) holds what the
        // canvas shows; both cells get blue photos, so only the bars can show the texture or the
        // colour.
        fillSlot(0, Color.BLUE);
        fillSlot(1, Color.BLUE);
        // On the top bar, inside one square of the stretched texture's checks.
        PointF bar = view.mapPoint(view.screenSize, 150, 6);
        click(editor, R.id.imgtextureclick);
        LinearLayout textures = editor.findViewById(R.id.lintextures);
        click(textures.getChildAt(3));
        // The screen pixel at the mapped point must equal the background's own pixel at (150, 6),
        // so the texture reaches the bar unchanged.
        assertEquals(view.background.getPixel(150, 6), screen(view).getPixel((int) bar.x, (int) bar.y));
        // colourTile() gives the picker's tile index; pressOk keeps the red it starts on.
        click(textures.getChildAt(colourTile()));
        pressOk();
        Bitmap screen = screen(view);
        assertEquals(Color.RED, screen.getPixel((int) bar.x, (int) bar.y));
        // The cell centre still shows its blue photo, so the picked colour went to the bars only.
        assertEquals(Color.BLUE, screen.getPixel((int) view.slots.get(0).x, (int) view.slots.get(0).y));
    }

    @Test
    public void savingWithAnEmptyCellShowsTheMessage() throws Exception {
        fillSlot(0, Color.BLUE);
        click(editor, R.id.imgsaveclick);
        // Saving needs every cell filled; with cell 1 empty only this toast appears and no PNG is
        // written.
        assertEquals("Please Add All photo and than Save Collage !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, savedPngCount());
    }
}
