/*
 * Shows the splash layout. When the network is up, it calls c_2.d with the interstitial unit id
 * and SplashLoadCallback. After two seconds on the main looper, it opens the launcher and
 * finishes. If interstitialAd has been set by then, its c is called with this activity right after
 * the launcher is started.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app.ActivityPKG;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import c.d.b.a.a.t.c_2;

import app.collage.ui.AppUtils;
import app.rating.SplashLoadCallback;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

public class Activity_Splash extends Activity {

    /** How long the splash shows before the launcher opens. */
    public static final long SPLASH_MILLIS = 2000;

    public c_2 interstitialAd;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // An ad failure never stops the splash from moving on.
        try {
            if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                c.d.b.a.a.t.a_2.a_3 builder = new c.d.b.a.a.t.a_2.a_3();
                c_2.d(this, getResources().getString(R.string.ad_interstitial_id), new c.d.b.a.a.t.a_2(builder), new SplashLoadCallback(this));
            }
        } catch (Exception e) {
        }
        // The delay is fixed, so an ad that has not arrived within SPLASH_MILLIS is not used here.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                // Back pressed on the splash finished it: it opens nothing.
                if (isFinishing()) {
                    return;
                }
                startActivity(new Intent(Activity_Splash.this, ActivityMain_Launcher.class));
                if (interstitialAd != null) {
                    interstitialAd.c(Activity_Splash.this);
                }
                finish();
            }
        }, SPLASH_MILLIS);
    }
}
