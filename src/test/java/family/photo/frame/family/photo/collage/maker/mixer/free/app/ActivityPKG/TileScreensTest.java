/*
 * Checks the two nine-tile screens the launcher opens and the editor each tile starts. Tile arrays
 * are paired by index with EDITORS, so the same nine editors sit behind both screens in the same
 * order. Home tiles need storage permissions: tests either grant them or deny them through the
 * shadow's permission request to reach the explanation dialog. One test resets the static display
 * sizes, goes through the launcher, and opens the font grid in the first two editors of each
 * screen to show the sizes were recorded.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app.ActivityPKG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.collage.ui.AppUtils;
import app.collage.ui.HomeActivity;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.BorderEditorActivity;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity2;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity3;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity4;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity5;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity6;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity7;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.PhotoCollageActivity;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/** The launcher's way to the two screens of nine tiles, and the editors their tiles open. */
@RunWith(RobolectricTestRunner.class)
public class TileScreensTest {

    /**
     * Order matters: EDITORS[i] is the editor that the i-th tile of either screen must open.
     */
    static final Class<?>[] EDITORS = { CollageEditorActivity.class, CollageEditorActivity2.class,
            CollageEditorActivity3.class, CollageEditorActivity4.class, CollageEditorActivity5.class,
            CollageEditorActivity6.class, CollageEditorActivity7.class, PhotoCollageActivity.class,
            BorderEditorActivity.class };

    static void assertTilesOpenEditors(Activity screen, int[] tiles) {
        for (int i = 0; i < tiles.length; i++) {
            // Each click's started intent is taken off the queue, so the next tile's check sees
            // only its own.
            screen.findViewById(tiles[i]).performClick();
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals(EDITORS[i].getName(), started.getComponent().getClassName());
            // The editor the tile names really opens.
            assertFalse(Robolectric.buildActivity(EDITORS[i].asSubclass(Activity.class), started).setup().get().isFinishing());
        }
    }

    @Test
    public void launcherOpensBothScreens() {
        ActivityMain_Launcher launcher = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();
        launcher.findViewById(R.id.btnCollageScreen).performClick();
        // getNextStartedActivity consumes this intent, so the second check reads only the home
        // screen's.
        assertEquals(SecondScreen_Activity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        launcher.findViewById(R.id.btnHomeScreen).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondScreenTilesOpenTheirEditors() {
        SecondScreen_Activity screen = Robolectric.buildActivity(SecondScreen_Activity.class).setup().get();
        assertTilesOpenEditors(screen, new int[] { R.id.PhotoCollagePhotoOne, R.id.PhotoCollagePhototwo,
                R.id.PhotoCollagePhotothree, R.id.PhotoCollagePhotofour, R.id.PhotoCollagePhotofive,
                R.id.PhotoCollagePhotosix, R.id.PhotoCollagePhotoseven, R.id.PhotoCollagePhotoeight,
                R.id.PhotoCollagePhotonine });
    }

    @Test
    public void homeTilesOpenTheirEditorsWithPermission() {
        // With both storage permissions already held, home tiles open editors directly instead of
        // requesting permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTilesOpenEditors(home, new int[] { R.id.collage1, R.id.collage2, R.id.collage3, R.id.collage4,
                R.id.collage5, R.id.collage6, R.id.collage7, R.id.collage8, R.id.collage9 });
    }

    /** Tile 1's editor sizes its text grids from the display's width, tile 2's from its height. */
    static void assertTextGridsShow(Activity screen, int... tiles) {
        // Only as many editors as tiles passed are checked, matched to EDITORS from index 0.
        for (int i = 0; i < tiles.length; i++) {
            screen.findViewById(tiles[i]).performClick();
            Intent started = shadowOf(screen).getNextStartedActivity();
            Activity editor = Robolectric.buildActivity(EDITORS[i].asSubclass(Activity.class), started).setup().get();
            // imgtextclick opens the text dialog, taken as the newest dialog; imgfont then shows
            // the font grid.
            editor.findViewById(R.id.imgtextclick).performClick();
            Dialog text = ShadowDialog.getLatestDialog();
            text.findViewById(R.id.imgfont).performClick();
            // Idling runs pending layout, so the grid's height is its measured size.
            shadowOf(Looper.getMainLooper()).idle();
            GridView fonts = text.findViewById(R.id.gridviewfont);
            // Each grid must have both a measured height and at least one font.
            assertTrue(fonts.getHeight() > 0);
            assertTrue(fonts.getAdapter().getCount() > 0);
        }
    }

    /** The launcher records the display's size, whichever screen then opens the editors. */
    @Test
    public void textToolShowsItsGridsFromEitherScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The sizes the app has at its start, before any screen records the display's.
        HomeActivity.screenWidth = 480;
        // With the height at 0, tile 2's editor only gets a usable grid if the launcher records
        // the display's height before either screen opens.
        AppUtils.screenHeight = 0;
        ActivityMain_Launcher launcher = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();
        launcher.findViewById(R.id.btnCollageScreen).performClick();
        // The second screen is built from the intent the launcher started, so the test follows the
        // launcher's path rather than starting the screen fresh.
        assertTextGridsShow(Robolectric.buildActivity(SecondScreen_Activity.class, shadowOf(launcher).getNextStartedActivity()).setup().get(),
                R.id.PhotoCollagePhotoOne, R.id.PhotoCollagePhototwo);
        launcher.findViewById(R.id.btnHomeScreen).performClick();
        // Home is checked after the second screen and uses the same recorded sizes.
        assertTextGridsShow(Robolectric.buildActivity(HomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get(),
                R.id.collage1, R.id.collage2);
    }

    @Test
    public void homeTileWithoutPermissionAsksAndDenialShowsDialog() {
        // No permissions are granted here, so a tile tap starts a permission request.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.collage4).performClick();
        ShadowActivity shadow = shadowOf(home);
        // deny consumes the request, so only intents started after it remain queued.
        deny(shadow);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Later closes the dialog and starts nothing, not even a new request.
        dialog.findViewById(R.id.permitionbtnLater).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadow.peekNextStartedActivity());

        // A second tap asks again, so a denial is not treated as final.
        home.findViewById(R.id.collage4).performClick();
        deny(shadow);
        Dialog again = ShadowDialog.getLatestDialog();
        // Lets-do closes the dialog and issues a fresh permission request.
        again.findViewById(R.id.permitionbtnletsdo).performClick();
        assertFalse(again.isShowing());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.peekNextStartedActivity().getAction());
    }

    /** The system's answer to the pending permission request (the only thing the tap started): denied. */
    static void deny(ShadowActivity shadow) {
        // peek leaves the request queued until it is answered.
        Intent request = shadow.peekNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Exactly two permissions must be requested.
        assertEquals(2, names.length);
        // -1 is PackageManager.PERMISSION_DENIED for each name; the names are echoed back so the
        // activity's result callback sees matching arrays.
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] { -1, -1 }));
        // Idling lets the activity react to the denial, so the dialog it shows exists before the
        // caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        // The answered request is then removed from the queue.
        shadow.getNextStartedActivity();
    }

    @Test
    public void rateUsOpensStore() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Rate us must start a view of the app's own store page.
        home.findViewById(R.id.btnRateUs).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=" + home.getPackageName(), store.getData().toString());
    }
}
