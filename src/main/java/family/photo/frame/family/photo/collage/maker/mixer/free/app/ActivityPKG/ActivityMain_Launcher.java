/*
 * The launcher screen. onCreate records the display size and wires the two buttons to the second
 * screen and the home screen. When the network is up, it calls c_2.d with the interstitial unit id
 * and MainLauncherLoadCallback, then loads a native ad into fl_adplaceholder. The first back
 * press, while the rate-app preference is still true, shows the rating dialog, and the next one
 * leaves. The dialog resets RatingState.rating and hands its stars, submit button and low-rating
 * panel to listener classes that share that state.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app.ActivityPKG;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import c.d.b.a.a.a0.b_2;
import c.d.b.a.a.e_2;
import c.d.b.a.a.r;
import c.d.b.a.a.t.c_2;
import c.d.b.a.e.a.dq;
import c.d.b.a.e.a.tp;
import c.d.b.a.e.a.up;

import com.google.android.gms.ads.nativead.NativeAdView;

import app.collage.ui.AppUtils;
import app.collage.ui.HomeActivity;
import app.rating.DismissDialogClickListener;
import app.rating.MainLauncherLoadCallback;
import app.rating.MainLauncherVideoCallback;
import app.rating.RateLaterClickListener;
import app.rating.RateNowClickListener;
import app.rating.RatingState;
import app.rating.StarRatingClickListener;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

public class ActivityMain_Launcher extends Activity {

    /** Ratings at or above this open the store; lower ones show the thank-you message. */
    public static final int STORE_STARS = 4;

    /**
     * MainLauncherResetListener sets interstitialAd back to null; nativeAd holds the native ad now
     * shown, if any.
     */
    public c_2 interstitialAd;
    public b_2 nativeAd;
    /** The rating dialog has been shown once: the next back press leaves. */
    public boolean ratingAsked;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_launcher);
        // The start records the display size for every later screen, as the home screen does.
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        HomeActivity.screenWidth = size.x;
        AppUtils.screenHeight = size.y;
        findViewById(R.id.btnCollageScreen).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(ActivityMain_Launcher.this, SecondScreen_Activity.class));
            }
        });
        findViewById(R.id.btnHomeScreen).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(ActivityMain_Launcher.this, HomeActivity.class));
            }
        });
        // Any exception during ad set-up is swallowed, so the buttons work without ads.
        try {
            if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                c.d.b.a.a.t.a_2.a_3 builder = new c.d.b.a.a.t.a_2.a_3();
                c_2.d(this, getResources().getString(R.string.ad_interstitial_id), new c.d.b.a.a.t.a_2(builder), new MainLauncherLoadCallback(this));
                loadNativeAd();
            }
        } catch (Exception e) {
        }
    }

    /** Loads the native ad as the second screen does, with MainLauncherVideoCallback as its video callback. */
    public final void loadNativeAd() {
        e_2.a_2 builder = new e_2.a_2(this, getResources().getString(R.string.NativeAdvance_Video));
        builder.b(new b_2.c_2() {
            public void a(b_2 unifiedNativeAd) {
                // If the activity is finishing or destroyed, a() is called on the new ad and
                // nothing is shown.
                if (isDestroyed() || isFinishing()) {
                    unifiedNativeAd.a();
                    return;
                }
                // The previous ad gets a() before it is replaced, so nativeAd holds one ad at a
                // time.
                if (nativeAd != null) {
                    nativeAd.a();
                }
                nativeAd = unifiedNativeAd;
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_188, null);
                adView.setNativeAd(unifiedNativeAd);
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                // Clearing the placeholder first keeps a single ad view in it when a new ad
                // replaces an old one.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
                // The video callback is attached only when the controller's a() returns true.
                r vc = ((dq) unifiedNativeAd.f()).a();
                if (vc.a()) {
                    vc.b(new MainLauncherVideoCallback(ActivityMain_Launcher.this));
                }
            }
        });
        builder.c(new c.d.b.a.a.c_2() {
        });
        builder.a().a(new up(new tp()));
    }

    @Override
    public void onBackPressed() {
        // SP_KEY_RATE_APP turns false once the user has gone through rate-now.
        if (!ratingAsked && getSharedPreferences("SP_RATE_LIBRARY", MODE_PRIVATE).getBoolean("SP_KEY_RATE_APP", true)) {
            ratingAsked = true;
            showRatingDialog();
        } else {
            super.onBackPressed();
        }
    }

    public Dialog showRatingDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_rating);
        // Resetting here stops a star chosen in an earlier dialog from carrying over to submit.
        RatingState.rating = 0;
        ImageButton[] stars = new ImageButton[] { dialog.findViewById(R.id.star1), dialog.findViewById(R.id.star2),
                dialog.findViewById(R.id.star3), dialog.findViewById(R.id.star4), dialog.findViewById(R.id.star5) };
        AppCompatButton submit = dialog.findViewById(R.id.btnRateNow);
        LinearLayout lowRating = dialog.findViewById(R.id.layoutLowRating);
        // One listener instance serves all five stars and receives the stars array, the submit
        // button, its label text and the low-rating layout.
        StarRatingClickListener starListener = new StarRatingClickListener(stars, submit, getString(R.string.rate_submit), lowRating);
        for (ImageButton star : stars) {
            star.setOnClickListener(starListener);
        }
        // RateNowClickListener receives the STORE_STARS threshold, the thank-you text and the
        // dialog.
        submit.setOnClickListener(new RateNowClickListener(this, STORE_STARS, getString(R.string.rate_thanks), dialog));
        dialog.findViewById(R.id.btnRateLater).setOnClickListener(new RateLaterClickListener(this, dialog));
        dialog.findViewById(R.id.btnRateClose).setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.show();
        return dialog;
    }
}
