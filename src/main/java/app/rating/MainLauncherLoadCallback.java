/*
 * Keeps the launcher's interstitialAd field in step with a load outcome: a() clears it, and b()
 * stores the received object.
 */
package app.rating;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.ActivityPKG.ActivityMain_Launcher;

public class MainLauncherLoadCallback extends c.d.b.a.a.t.d_2 {

    public final ActivityMain_Launcher launcher;

    @Override
    public void a(c.d.b.a.a.m loadAdError) {
        launcher.interstitialAd = null;
    }

    @Override
    public void b(Object o) {
        // the loaded ad arrives untyped and is cast here
        c.d.b.a.a.t.c_2 interstitialAd = (c.d.b.a.a.t.c_2) o;
        launcher.interstitialAd = interstitialAd;
        // The reset listener gets this callback, so it can reach and clear the same launcher field
        // later.
        interstitialAd.a(new MainLauncherResetListener(this));
    }

    public MainLauncherLoadCallback(ActivityMain_Launcher launcher) {
        this.launcher = launcher;
    }
}
