/*
 * Covers the splash-to-launcher hand-off and the rating dialog that a back press on the launcher
 * raises. Each rating test builds a fresh launcher and presses back to get the newest dialog. It
 * then taps star buttons and the submit or later button, checking the static RatingState, the star
 * images, toasts, started intents and the launcher's rate preferences.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app.ActivityPKG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.rating.RatingState;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void splashOpensLauncherAndFinishes() {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        assertFalse(splash.isFinishing());
        // Idling the main looper for exactly SPLASH_MILLIS runs the splash's delayed start; the
        // splash must not be finishing before that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Activity_Splash.SPLASH_MILLIS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityMain_Launcher.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnSplashOpensNothing() {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        // A back press during the wait must cancel the pending start, so nothing is queued even
        // after the full delay.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Activity_Splash.SPLASH_MILLIS));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * On the launcher, back shows the rating dialog instead of leaving, and this returns the
     * newest dialog.
     */
    private Dialog backPress(ActivityMain_Launcher launcher) {
        launcher.onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void starsLightUpAndLowRatingShowsMessage() {
        ActivityMain_Launcher launcher = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();
        Dialog dialog = backPress(launcher);
        assertTrue(dialog.isShowing());
        View submit = dialog.findViewById(R.id.btnRateNow);
        // Submit stays disabled until a star is chosen.
        assertFalse(submit.isEnabled());
        dialog.findViewById(R.id.star2).performClick();
        // RatingState.rating is static, so it holds the last star tapped anywhere in this process.
        assertEquals(2, RatingState.rating);
        assertTrue(submit.isEnabled());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layoutLowRating).getVisibility());
        // Choosing star 2 lights the stars up to 2 and leaves star 3 dim; each check reads the
        // resource the drawable was made from.
        assertEquals(R.drawable.ic_star_active, shadowOf(((ImageButton) dialog.findViewById(R.id.star2)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_star_deactive, shadowOf(((ImageButton) dialog.findViewById(R.id.star3)).getDrawable()).getCreatedFromResId());
        submit.performClick();
        assertEquals(launcher.getString(R.string.rate_thanks), ShadowToast.getTextOfLatestToast());
        // A low rating only thanks the user and closes the dialog; no store page opens.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void highRatingOpensStoreAndStopsAsking() {
        ActivityMain_Launcher launcher = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();
        Dialog dialog = backPress(launcher);
        dialog.findViewById(R.id.star5).performClick();
        // Five stars hides the low-rating message.
        assertEquals(View.GONE, dialog.findViewById(R.id.layoutLowRating).getVisibility());
        dialog.findViewById(R.id.btnRateNow).performClick();
        Intent store = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + launcher.getPackageName(), store.getData().toString());
        // After a rating, back leaves at once, so the dialog is not shown again.
        launcher.onBackPressed();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void laterClosesDialogAndNextBackLeaves() {
        ActivityMain_Launcher launcher = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();
        Dialog dialog = backPress(launcher);
        dialog.findViewById(R.id.btnRateLater).performClick();
        assertFalse(dialog.isShowing());
        // Later stores -1 as the last-ask time; the value is read with a default of 0, so a
        // missing key would fail the check.
        SharedPreferences prefs = launcher.getSharedPreferences("SP_RATE_LIBRARY", 0);
        assertEquals(-1, prefs.getLong("SP_KEY_LAST_ASK_TIME", 0));
        assertFalse(launcher.isFinishing());
        // Only the first back asks; the second finishes the launcher.
        launcher.onBackPressed();
        assertTrue(launcher.isFinishing());
    }
}
