/*
 * Keeps the splash screen's interstitialAd field in step with a load outcome: a() clears it, and
 * b() stores the received object.
 */
package app.rating;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.ActivityPKG.Activity_Splash;

public class SplashLoadCallback extends c.d.b.a.a.t.d_2 {
    public final Activity_Splash splash;

    @Override
    public void a(c.d.b.a.a.m loadAdError) {
        splash.interstitialAd = null;
    }

    @Override
    public void b(Object o) {
        // the loaded ad arrives untyped and is cast here
        c.d.b.a.a.t.c_2 interstitialAd = (c.d.b.a.a.t.c_2) o;
        splash.interstitialAd = interstitialAd;
        // The reset listener gets this callback, so it can clear the same splash field later.
        interstitialAd.a(new SplashResetListener(this));
    }

    public SplashLoadCallback(Activity_Splash splash) {
        this.splash = splash;
    }
}
