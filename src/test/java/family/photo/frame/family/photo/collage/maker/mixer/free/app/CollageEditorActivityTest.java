/*
 * Tests the home editor, CollageEditorActivity, whose canvas is collageView. A frame tile creates
 * the slots, a picked photo is clipped to its slot, and a long press or edit button replaces a
 * photo while it keeps that slot's clip Path object. Changing frames keeps the photos in order and
 * the stickers. Stickers and text move and are deleted through their buttons, a texture or picked
 * colour sets the background, strokes undo and redo, and save needs every slot filled plus a yes
 * answer. Points given in frame coordinates go through view.mapPoint with the view's screenSize
 * before they are compared with slots.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app;

import static family.photo.frame.family.photo.collage.maker.mixer.free.app.EditorTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Set;

import app.collage.ui.AppPaths;
import app.collage.ui.AppUtils;
import app.collage.ui.FrameCollageApp;
import app.collage.ui.PhotoSticker;

/** CollageEditorActivity as its home tile opens it, with no extras. */
@RunWith(RobolectricTestRunner.class)
public class CollageEditorActivityTest {
    CollageEditorActivity editor;
    CollageView view;

    @Before
    public void setUp() {
        setUpEditor();
        editor = Robolectric.buildActivity(CollageEditorActivity.class).setup().get();
        view = editor.collageView;
    }

    /** A blue photo on shared storage. */
    File bluePhoto() throws Exception {
        return photo("Pictures/blue.png", 50, 50, Color.BLUE);
    }

    /**
     * This is rebuilt on each call from AppPaths.rootDir, which setUp points at the current test's
     * storage.
     */
    File saveFolder() {
        return new File(AppPaths.rootDir);
    }

    @Test
    public void opensWithItsFrameStrip() {
        LinearLayout strip = editor.findViewById(R.id.linear_frame);
        // One tile per FrameCollageApp.frameIds entry, and there are no slots until a frame is
        // chosen.
        assertEquals(FrameCollageApp.frameIds.length, strip.getChildCount());
        assertEquals(0, view.slots.size());
    }

    @Test
    public void choosingAFrameShowsItsSlots() {
        chooseFrame(editor, 1);
        assertEquals(R.drawable.framecollage2, view.frameId);
        assertEquals(8, view.slots.size());
        // Slot positions are stored in view coordinates: the frame point (292, 116) is mapped with
        // screenSize and must match the first slot within 0.01.
        PointF first = view.mapPoint(view.screenSize, 292, 116);
        assertEquals(first.x, view.slots.get(0).x, 0.01);
        assertEquals(first.y, view.slots.get(0).y, 0.01);
    }

    @Test
    public void aPickedPhotoIsPlacedInItsSlotAndClipped() throws Exception {
        chooseFrame(editor, 0);
        pickPhoto(editor, view, view.slots.get(0), bluePhoto());
        assertTrue(view.slots.get(0).filled);
        PhotoSticker placed = (PhotoSticker) view.items.get(0);
        assertTrue(placed.imagePath.endsWith("blue.png"));
        // The photo is clipped to the slot's outline: its centre is inside, a point of the
        // photo's square above the outline is not.
        PointF inside = view.mapPoint(view.screenSize, 104, 148);
        PointF outside = view.mapPoint(view.screenSize, 110, 45);
        RectF clip = new RectF();
        // The bounds are computed exactly, and the check runs on the bounding box, so the outside
        // point must also lie outside the box and not only outside the outline.
        placed.clipPath.computeBounds(clip, true);
        assertTrue(clip.contains(inside.x, inside.y));
        assertFalse(clip.contains(outside.x, outside.y));
    }

    /** A long press on a slot's photo offers another photo, which takes the old one's place. */
    @Test
    public void aLongPressedPhotoIsReplacedInItsSlot() throws Exception {
        chooseFrame(editor, 0);
        pickPhoto(editor, view, view.slots.get(0), bluePhoto());
        PhotoSticker old = (PhotoSticker) view.items.get(0);
        PointF center = view.mapPoint(view.screenSize, 104, 148);
        // The long press lands on the slot's photo, at the mapped frame point (104, 148), and
        // opens the photo dialog whose pick option starts the picker.
        longPress(view, center.x, center.y);
        ShadowDialog.getLatestDialog().findViewById(R.id.imgpickphoto).performClick();
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        File red = photo("Pictures/red.png", 50, 50, Color.RED);
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", red.getAbsolutePath()));
        idle();
        // The replacement takes the old photo's place instead of adding an item.
        assertEquals(1, view.items.size());
        PhotoSticker replaced = (PhotoSticker) view.items.get(0);
        assertEquals(red.getAbsolutePath(), replaced.imagePath);
        // The new photo reuses the very Path object of the old one, so it stays clipped to the
        // same slot.
        assertSame(old.clipPath, replaced.clipPath);
    }

    /** A slot's photo and its flip reach the canvas on the UI thread, which draws it, while the tasks run on a worker. */
    @Test
    public void photosChangeTheCanvasOnTheUiThread() throws Exception {
        chooseFrame(editor, 0);
        Set<Thread> writers = canvasWriters(view);
        pickPhoto(editor, view, view.slots.get(0), bluePhoto());
        assertFlipChangesTheCanvasOnTheUiThread(view, writers);
    }

    /** A flip that storage can't take leaves the photo, says no success and closes its wait dialog. */
    @Test
    public void aFlipThatCannotBeWrittenKeepsThePhoto() throws Exception {
        chooseFrame(editor, 0);
        pickPhoto(editor, view, view.slots.get(0), bluePhoto());
        assertAFlipThatCannotBeWrittenKeepsThePhoto(view, () -> editor.progressDialog);
    }

    /** A photo dragged in its slot and edited through its edit button is replaced by the edit in that slot. */
    @Test
    public void anEditAfterADragReplacesTheDraggedPhoto() throws Exception {
        chooseFrame(editor, 1);
        pickPhoto(editor, view, view.slots.get(0), bluePhoto());
        pickPhoto(editor, view, view.slots.get(1), bluePhoto());
        PhotoSticker dragged = (PhotoSticker) view.items.get(0);
        // The first slot's photo is dragged 30 pixels to the right.
        drag(view, view.slots.get(0).x, view.slots.get(0).y, 30, 0);
        // The edit button is looked up after the drag, so its position follows the moved photo.
        PointF edit = view.buttonCenter(dragged, CollageView.BUTTON_EDIT);
        tap(view, edit.x, edit.y);
        Intent photoEditor = shadowOf(editor).getNextStartedActivityForResult().intent;
        File green = photo("Pictures/green.png", 50, 50, Color.GREEN);
        // The photo editor answers with a savepath extra, while the picker answers with path.
        shadowOf(editor).receiveResult(photoEditor, Activity.RESULT_OK, new Intent().putExtra("savepath", green.getAbsolutePath()));
        idle();
        // The edit ends up at index 1, after the other slot's photo, and the shared clip path
        // shows it sits in the dragged photo's slot.
        PhotoSticker edited = (PhotoSticker) view.items.get(1);
        assertEquals(green.getAbsolutePath(), edited.imagePath);
        assertSame(dragged.clipPath, edited.clipPath);
    }

    /** A frame with fewer slots takes the photos in order and drops the rest; stickers stay. */
    @Test
    public void anotherFrameRefitsThePhotosAndKeepsTheStickers() throws Exception {
        chooseFrame(editor, 0);
        pickPhoto(editor, view, view.slots.get(0), bluePhoto());
        pickPhoto(editor, view, view.slots.get(1), photo("Pictures/red.png", 50, 50, Color.RED));
        addSticker(editor, R.id.imgstickerlove);
        Object sticker = view.items.get(2);
        // Frame 19 has one slot, so only the first photo fits and the red one is dropped.
        chooseFrame(editor, 19);
        assertEquals(1, view.slots.size());
        assertTrue(view.slots.get(0).filled);
        assertEquals(2, view.items.size());
        assertTrue(view.items.contains(sticker));
        // After the refit the sticker comes first and the kept blue photo is at index 1.
        assertTrue(((PhotoSticker) view.items.get(1)).imagePath.endsWith("blue.png"));
    }

    @Test
    public void aStickerAndATextAreAddedMovedAndDeleted() {
        addSticker(editor, R.id.imgstickeremoji);
        click(editor, R.id.imgtextclick);
        editor.textEditor.setText("Hello");
        click(editor.textDoneView);
        assertEquals(2, view.items.size());
        // Both start in the middle; the text, added last, is on top.
        for (int i = 1; i >= 0; i--) {
            PhotoSticker sticker = (PhotoSticker) view.items.get(i);
            float x = sticker.centerX;
            drag(view, x, sticker.centerY, 40, 30);
            // The drag moves the item's centre by exactly dx and selects it, which shows its
            // delete button.
            assertEquals(x + 40, sticker.centerX, 0.01);
            assertTrue(sticker.selected);
            PointF delete = view.buttonCenter(sticker, CollageView.BUTTON_DELETE);
            tap(view, delete.x, delete.y);
            assertFalse(view.items.contains(sticker));
        }
        assertEquals(0, view.items.size());
    }

    @Test
    public void aTextureAndAPickedColourChangeTheBackground() {
        click(editor, R.id.imgtextureclick);
        LinearLayout textures = editor.findViewById(R.id.lintextures);
        Bitmap before = view.background;
        textures.getChildAt(0).performClick();
        assertNotSame(before, view.background);
        // In this editor the colour tile is the last texture tile.
        textures.getChildAt(AppUtils.textureIds.length - 1).performClick();
        // The colour tile's picker starts on red; OK applies it to the frame's shape.
        pressOk();
        // The point (300, 300) lies inside the frame's shape, where the picked red is painted.
        assertEquals(Color.RED, view.background.getPixel(300, 300));
    }

    @Test
    public void aStrokeIsDrawnUndoneAndRedone() {
        click(editor, R.id.imgdrawclick);
        stroke(view, 20, 20, 80, 90, 120, 90);
        assertEquals(1, view.undoItems.size());
        click(editor, R.id.dummy8);
        assertEquals(0, view.undoItems.size());
        assertEquals(1, view.redoItems.size());
        click(editor, R.id.dummy10);
        assertEquals(1, view.undoItems.size());
        // Redo moves the stroke back and empties the redo list.
        assertEquals(0, view.redoItems.size());
    }

    @Test
    public void saveWritesAPngAndOpensTheCreations() throws Exception {
        chooseFrame(editor, 0);
        File photo = bluePhoto();
        // Frame 0 has four slots, and save only proceeds when all of them hold a photo.
        for (int i = 0; i < 4; i++) {
            pickPhoto(editor, view, view.slots.get(i), photo);
        }
        click(editor, R.id.imgsaveclick);
        answerYes();
        File saved = new File(saveFolder(), AppUtils.savedFileName + ".png");
        assertTrue(saved.isFile());
        assertEquals(AdShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savingBeforeEverySlotHasAPhotoSavesNothing() throws Exception {
        chooseFrame(editor, 0);
        pickPhoto(editor, view, view.slots.get(0), bluePhoto());
        // The listing is compared in order, and a save folder that doesn't exist lists as null
        // both times, which still compares equal.
        String[] before = saveFolder().list();
        click(editor, R.id.imgsaveclick);
        assertEquals("Please Add All photo and than Save Collage !!!", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(before, saveFolder().list());
        // Every started activity is drained, so a creations screen started anywhere in the queue
        // fails the test.
        for (Intent next; (next = shadowOf(editor).getNextStartedActivity()) != null; ) {
            assertNotEquals(AdShareActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
