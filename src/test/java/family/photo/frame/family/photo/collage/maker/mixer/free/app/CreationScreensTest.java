/*
 * Covers the screens around the editors. The photo editor gets a path in the inputpath extra,
 * applies a strip item and returns the written file. The creations grid lists PNGs in
 * AppPaths.rootDir and opens the preview through the static CreationPreviewActivity.imagePath
 * field. The preview deletes the file after a confirm dialog and finishes. setUp only sets the
 * storage folders, since these screens need neither the permission grant nor the task executor
 * that the editors use.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app;

import static family.photo.frame.family.photo.collage.maker.mixer.free.app.EditorTestSupport.useTestStorage;
import static family.photo.frame.family.photo.collage.maker.mixer.free.app.EditorTestSupport.writePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.GridView;

import app.collage.ui.AppPaths;

import com.telvivo.helper.AppHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CreationScreensTest {

    @Before
    public void setUp() {
        useTestStorage();
    }

    /**
     * A 2 by 1 image, red on the left and blue on the right, shows which way a rotation turned it.
     */
    static Bitmap redThenBlue() {
        Bitmap b = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        b.setPixel(0, 0, Color.RED);
        b.setPixel(1, 0, Color.BLUE);
        return b;
    }

    /** As the editors open it for request 101: an item of the strip edits the photo; done saves it. */
    @Test
    public void photoEditorAppliesAnItemAndReturnsTheSavedFile() throws Exception {
        File photo = writePng("DCIM/Camera/p.png", redThenBlue());

        // The photo editor reads the file to edit from the inputpath extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class).putExtra("inputpath", photo.getAbsolutePath());
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        // A clockwise quarter turn moves the left pixel to the top, which gives the 1 by 2 result
        // with red above blue that the asserts below expect.
        editor.findViewById(R.id.edit_rotate).performClick();
        editor.findViewById(R.id.edit_done).performClick();

        Intent result = shadowOf(editor).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(result.getBooleanExtra("bitmapchanged", false));
        String saved = result.getStringExtra("savepath");
        // The edited copy is written under AppPaths.tempDir and flagged with bitmapchanged.
        assertTrue(saved.startsWith(AppPaths.tempDir));
        Bitmap edited = BitmapFactory.decodeFile(saved);
        assertEquals(1, edited.getWidth());
        assertEquals(Color.RED, edited.getPixel(0, 0));
        assertEquals(Color.BLUE, edited.getPixel(0, 1));
    }

    /** After a save: the creations screen lists the file, the preview opens it and delete removes it. */
    @Test
    public void creationsListSavedFilePreviewOpensAndDeleteRemovesIt() {
        // saveBitmap writes collage_1.png into AppPaths.rootDir, the folder the creations grid
        // reads.
        assertTrue(AppHelper.saveBitmap(RuntimeEnvironment.getApplication(), redThenBlue(), "collage_1"));
        File saved = new File(AppPaths.rootDir, "collage_1.png");

        ActivityController<AdShareActivity> controller = Robolectric.buildActivity(AdShareActivity.class).setup();
        GridView grid = controller.get().findViewById(R.id.creation_grid);
        // The grid's listing lands only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(0), 0, 0);

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CreationPreviewActivity.class.getName(), next.getComponent().getClassName());
        // The preview's file travels in the static imagePath field, not in the intent.
        assertEquals(saved.getAbsolutePath(), CreationPreviewActivity.imagePath);
        CreationPreviewActivity preview = Robolectric.buildActivity(CreationPreviewActivity.class, next).setup().get();
        assertFalse(preview.isFinishing());
        preview.findViewById(R.id.preview_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_yes).performClick();
        assertFalse(saved.exists());
        assertTrue(preview.isFinishing());

        // The grid is refilled on resume, so after the delete it is empty.
        controller.pause().resume();
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void previewOfMissingFileOnlyFinishes() {
        // Set before building, since the preview reads this static field when it starts; a missing
        // file makes it finish at once.
        CreationPreviewActivity.imagePath = new File(AppPaths.rootDir, "gone.png").getAbsolutePath();
        assertTrue(Robolectric.buildActivity(CreationPreviewActivity.class).setup().get().isFinishing());
    }
}
