/*
 * Drives CollageEditorActivity3 under Robolectric, opened with no extras, through the
 * EditorTestSupport helpers. setUp prepares those helpers, writes one 40×30 red photo, builds the
 * activity and keeps its CollageView, so each test starts from an empty canvas. The main test
 * builds one collage to the save, and its counts depend on the order of its steps. The other tests
 * isolate the draw panel's size and colour, the text texture's opacity, the align tab's cycle, and
 * how photos refit in a frame with fewer slots.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app;

import static family.photo.frame.family.photo.collage.maker.mixer.free.app.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import app.collage.ui.AppPaths;
import app.collage.ui.AppUtils;
import app.collage.ui.PatternFrames;
import app.collage.ui.PhotoSticker;
import app.collage.ui.StickerIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** CollageEditorActivity3 as its home tile opens it, with no extras. */
@RunWith(RobolectricTestRunner.class)
public class CollageEditorActivity3Test {
    CollageEditorActivity3 editor;
    CollageView view;
    File photo;

    @Before
    public void setUp() throws Exception {
        setUpEditor();
        photo = photo("DCIM/Camera/p3.png", 40, 30, Color.RED);
        editor = Robolectric.buildActivity(CollageEditorActivity3.class).setup().get();
        view = editor.collageView;
    }

    /**
     * Picks the shared photo into the given slot index. The index must exist in the current
     * frame's slot list.
     */
    void fillSlot(int slot) {
        pickPhoto(editor, view, view.slots.get(slot), photo);
    }

    /** Opens the sticker dialog, switches to the food category (Editor3FoodStickerClickListener) and takes its first sticker. */
    void pickSticker() {
        Dialog stickers = openStickers(editor, R.id.imgstickerfood);
        // assertSame checks that the adapter holds the very StickerIds.food array, not merely an
        // equal one.
        assertSame(StickerIds.food, editor.stickerAdapter.mode);
        takeFirstSticker(stickers);
    }

    @Test
    public void makesACollageFromItsTile() {
        // The frame strip has one tile per PatternFrames frame id.
        assertEquals(PatternFrames.frameIds.length, ((LinearLayout) editor.findViewById(R.id.linear_frame)).getChildCount());
        chooseFrame(editor, 1);
        assertEquals(PatternFrames.frameIds[1], view.frameId);
        assertEquals(2, view.slots.size());

        // Saving with an empty slot only shows the message.
        fillSlot(0);
        // savedFileName is cleared so the refused save can be seen to leave it unset. The real
        // save at the end sets it, and the saved file is found by that name.
        AppUtils.savedFileName = null;
        click(editor, R.id.imgsaveclick);
        assertEquals("Please Add All photo and than Save Collage !!!", ShadowToast.getTextOfLatestToast());
        assertNull(AppUtils.savedFileName);
        fillSlot(1);
        assertTrue(view.slots.get(0).filled && view.slots.get(1).filled);
        assertEquals(2, view.items.size());

        // A sticker; a long press offers to remove it (RemoveItemClickListener); then another one.
        pickSticker();
        // With two slot photos in place, the first sticker is item 2.
        PhotoSticker sticker = (PhotoSticker) view.items.get(2);
        longPress(view, sticker.centerX, sticker.centerY);
        // Confirming in the long-press dialog removes that sticker from the canvas.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.remove_yes));
        assertFalse(view.items.contains(sticker));
        pickSticker();
        // 3 items = 2 photos + the second sticker; the first sticker is gone.
        assertEquals(3, view.items.size());

        // A text: keyboard tab, texture tab with its grid, align tab, done.
        click(editor, R.id.imgtextclick);
        editor.customEditText.setText("Hello");
        // The shadow of the input method manager reports whether the soft keyboard is showing. The
        // keyboard tab shows it, and the texture tab hides it and swaps the font grid for the
        // colour grid.
        InputMethodManager keyboard = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
        click(editor.keyboardButton);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        click(editor.textureButton);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertEquals(View.VISIBLE, editor.freeColorGrid.getVisibility());
        assertEquals(View.GONE, editor.fontGrid.getVisibility());
        Drawable plain = editor.customEditText.getBackground();
        // The first grid cell's view is built straight from the adapter and clicked, with no need
        // for the grid to be laid out.
        click(editor.freeColorGrid.getAdapter().getView(0, null, editor.freeColorGrid));
        // A new background drawable on the edit box shows that the texture was applied.
        assertNotSame(plain, editor.customEditText.getBackground());
        click(editor.alignButton);
        // One press of align moves the text from centre to left. The mask keeps only the
        // horizontal bits of the gravity.
        assertEquals(Gravity.LEFT, editor.customEditText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(editor.textDoneButton);
        assertEquals(4, view.items.size());
        // The text lands at item 3, after the two photos and the sticker, and is flagged as user
        // added.
        assertTrue(((PhotoSticker) view.items.get(3)).userAdded);

        // A texture, then the colour tile with its picker (ItemSelectClickListener).
        click(editor, R.id.imgtextureclick);
        LinearLayout textures = editor.findViewById(R.id.lintextures);
        Bitmap before = view.background;
        click(textures.getChildAt(1));
        // Texture row 1 records textureIds[1] as the chosen texture resource.
        assertEquals(AppUtils.textureIds[1], editor.textureResId);
        assertNotSame(before, view.background);
        before = view.background;
        // The colour tile is the last row, at textureIds.length - 1. It opens the picker, which
        // pressOk accepts.
        click(textures.getChildAt(AppUtils.textureIds.length - 1));
        pressOk();
        assertNotSame(before, view.background);

        // A stroke, undone and redone.
        click(editor, R.id.imgdrawclick);
        stroke(view, 20, 20, 80, 90, 120, 90);
        assertEquals(1, view.undoItems.size());
        click(editor, R.id.dummy8);
        assertEquals(0, view.undoItems.size());
        assertEquals(1, view.redoItems.size());
        click(editor, R.id.dummy10);
        assertEquals(1, view.undoItems.size());
        click(editor, R.id.dummy12);

        // No confirmation is answered here: one save click already writes the PNG and starts
        // AdShareActivity.
        click(editor, R.id.imgsaveclick);
        assertTrue(new File(AppPaths.rootDir, AppUtils.savedFileName + ".png").isFile());
        assertEquals(AdShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    /** Size hides and shows the size bar; the next stroke takes the bar's width and the colour the picker's OK hands back. */
    @Test
    public void drawPanelSetsTheNextStrokesSizeAndColour() {
        click(editor, R.id.imgdrawclick);
        // Right after the draw panel opens the size bar is showing, so the first dummy4 hides it
        // and the second shows it again.
        click(editor, R.id.dummy4);
        assertFalse(editor.sizeBar.isShown());
        click(editor, R.id.dummy4);
        assertTrue(editor.sizeBar.isShown());
        editor.sizeBar.setProgress(30);
        // dummy6 opens the colour picker, and its OK hands back Color.RED for the next stroke.
        click(editor, R.id.dummy6);
        pressOk();
        stroke(view, 20, 20, 80, 90, 120, 90);
        Paint paint = view.undoItems.get(0).paint;
        // A progress of 30 becomes a stroke width of exactly 30 (delta 0).
        assertEquals(30, paint.getStrokeWidth(), 0);
        assertEquals(Color.RED, paint.getColor());
    }

    /** The opacity bar of the texture tab sets the alpha of the text box's texture, and so of the text added next. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void opacityBarSetsTheTextBackgroundsAlpha() {
        click(editor, R.id.imgtextclick);
        editor.customEditText.setText("Hello");
        click(editor.textureButton);
        click(editor.freeColorGrid.getAdapter().getView(0, null, editor.freeColorGrid));
        // The opacity is set after the texture, and a progress of 100 shows up as alpha 100 at the
        // bitmap's corner pixel.
        editor.opacityBar.setProgress(100);
        click(editor.textDoneButton);
        // With no photos, the text is item 0.
        assertEquals(100, Color.alpha(((PhotoSticker) view.items.get(0)).bitmap.getPixel(0, 0)));
    }

    /** The align tab cycles centre, left, right, centre. */
    @Test
    public void alignTabCyclesTheTextAlignment() {
        click(editor, R.id.imgtextclick);
        // Starting from centre, three presses give left, right, then centre again.
        int[] expected = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL};
        for (int i = 0; i < 3; i++) {
            click(editor.alignButton);
            assertEquals(expected[i], editor.customEditText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        // After the full cycle the gravity state reads 1.
        assertEquals(1, editor.gravityState);
    }

    /** Frames turn their regions; a frame with fewer slots keeps the first photos and the stickers. */
    @Test
    public void anotherFrameRefitsThePhotosThatFit() {
        // Frame 3 has four slots. Three are filled and a sticker follows, so the sticker is item
        // 3.
        chooseFrame(editor, 3);
        assertEquals(4, view.slots.size());
        for (int i = 0; i < 3; i++) {
            fillSlot(i);
        }
        pickSticker();
        Object sticker = view.items.get(3);
        // Frame 5 has two slots, both filled from the first two photos. 3 items = 2 photos + the
        // sticker, so the third photo is dropped.
        chooseFrame(editor, 5);
        assertEquals(2, view.slots.size());
        assertTrue(view.slots.get(0).filled && view.slots.get(1).filled);
        assertEquals(3, view.items.size());
        assertTrue(view.items.contains(sticker));
    }
}
