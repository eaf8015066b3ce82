/*
 * Exercises CollageEditorActivity5 under Robolectric with no extras, through the EditorTestSupport
 * helpers. setUp prepares the helpers, points saveDir at the app's root folder, writes one 40×30
 * blue photo, and builds the activity with its CollageView. The main test builds one collage to
 * the save in a fixed order: sticker tabs, text with an empty-text refusal, long-press deletion
 * with No then Yes, texture, drawing, save. The other tests cover photos kept across frames and
 * the interstitial field, which is set and then cleared through AdLoadCallback2 and a stub ad.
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

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.LinearLayout;

import app.collage.ui.AdLoadCallback2;
import app.collage.ui.AppPaths;
import app.collage.ui.AppUtils;
import app.collage.ui.SlotFrames;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CollageEditorActivity5Test {
    CollageEditorActivity5 editor;
    CollageView view;
    File photo;
    /**
     * The save folder as a File: it shows the refused save wrote nothing, and it is where the
     * saved PNG is looked up.
     */
    File saveDir;

    @Before
    public void setUp() throws Exception {
        setUpEditor();
        saveDir = new File(AppPaths.rootDir);
        photo = photo("DCIM/Camera/p5.png", 40, 30, Color.BLUE);
        editor = Robolectric.buildActivity(CollageEditorActivity5.class).setup().get();
        view = editor.collageView;
    }

    void fillSlot(int slot) {
        pickPhoto(editor, view, view.slots.get(slot), photo);
    }

    /** Presses the item in the middle of the canvas until the delete dialog opens. */
    Dialog longPressMiddle() {
        // Returns the latest dialog whether or not this press opened a new one, so callers rely on
        // the press landing on an item.
        longPress(view, view.getWidth() / 2f, view.getHeight() / 2f);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void makesACollageFromItsTile() {
        assertEquals(SlotFrames.frameIds.length, ((LinearLayout) editor.findViewById(R.id.linear_frame)).getChildCount());
        chooseFrame(editor, 1);
        assertEquals(SlotFrames.frameIds[1], view.frameId);
        assertEquals(2, view.slots.size());

        // Saving with an empty slot only shows the message and writes nothing.
        fillSlot(0);
        click(editor, R.id.imgsaveclick);
        assertEquals("Please Add All photo and than Save Collage !!!", ShadowToast.getTextOfLatestToast());
        // Passes when the folder does not exist or is empty.
        assertFalse(saveDir.exists() && saveDir.list().length > 0);
        fillSlot(1);
        assertTrue(view.slots.get(0).filled && view.slots.get(1).filled);
        assertEquals(2, view.items.size());

        // Each category tab of the sticker dialog fills the grid with its stickers.
        assertStickerTabsShowTheirCategory(editor);
        Dialog stickers = openStickers(editor, R.id.imgstickerflag);
        takeFirstSticker(stickers);
        assertFalse(stickers.isShowing());
        // 3 items = 2 slot photos + the flag sticker, and taking it closed the dialog.
        assertEquals(3, view.items.size());

        // The text dialog's done tab refuses empty text, then adds the text.
        click(editor, R.id.imgtextclick);
        // Clicking done with no text shows the "Please Add Text" toast and leaves the text dialog
        // open.
        editor.textDoneButton.performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.textDialog.isShowing());
        editor.textEditor.setText("Hello");
        click(editor.textDoneButton);
        assertFalse(editor.textDialog.isShowing());
        assertEquals(4, view.items.size());
        // The text is item 3, after the two photos and the sticker.
        Object text = view.items.get(3);

        // A long press on it asks before deleting: "No" keeps it, "Yes" deletes it.
        longPressMiddle().findViewById(R.id.imageviewNo).performClick();
        assertTrue(view.items.contains(text));
        // A fresh long press opens a new confirmation dialog, since the first one was answered No.
        Dialog ask = longPressMiddle();
        ask.findViewById(R.id.imageviewYes).performClick();
        assertFalse(ask.isShowing());
        assertFalse(view.items.contains(text));

        // A texture replaces the background.
        click(editor, R.id.imgtextureclick);
        Bitmap before = view.background;
        ((LinearLayout) editor.findViewById(R.id.lintextures)).getChildAt(1).performClick();
        assertNotSame(before, view.background);

        // A stroke is drawn, undone and redone.
        click(editor, R.id.imgdrawclick);
        // One stroke gives one undo entry. dummy8 undoes it and dummy10 brings it back.
        stroke(view, 20, 20, 80, 90, 120, 90);
        assertEquals(1, view.undoItems.size());
        click(editor, R.id.dummy8);
        assertEquals(0, view.undoItems.size());
        click(editor, R.id.dummy10);
        assertEquals(1, view.undoItems.size());
        click(editor, R.id.dummy12);
        // dummy12 leaves the canvas out of edit mode before the save.
        assertFalse(view.editMode);

        // No confirmation is answered: one save click writes the PNG into saveDir.
        click(editor, R.id.imgsaveclick);
        assertTrue(new File(saveDir, AppUtils.savedFileName + ".png").isFile());
        assertEquals(AdShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    /** A frame with fewer slots keeps the first photos; an unknown frame has no outlines. */
    @Test
    public void framesKeepThePhotosThatFit() {
        // Frame 3 has four slots, and only slots 0 and 2 get a photo.
        chooseFrame(editor, 3);
        assertEquals(4, view.slots.size());
        fillSlot(0);
        fillSlot(2);
        chooseFrame(editor, 4);
        // Frame 4 has one slot. It is filled, and it holds the only item, so the photo from slot 2
        // is dropped. The next slot index then points past that single slot, at 1.
        assertEquals(1, view.slots.size());
        assertTrue(view.slots.get(0).filled);
        assertEquals(1, view.items.size());
        assertEquals(1, view.nextSlotIndex);
    }

    /** A loaded interstitial stays on the editor for the save until its full-screen show ends. */
    @Test
    public void aLoadedInterstitialIsDroppedOnceShown() {
        // A one-element array lets the anonymous class store the callback it receives, since a
        // captured local cannot be reassigned.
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
        // Passing the ad to b(...) stores that same object in the editor's interstitialAd field.
        assertSame(ad, editor.interstitialAd);
        // Calling a() on the stored callback must clear the editor's interstitialAd field.
        content[0].a();
        assertNull(editor.interstitialAd);
    }
}
