/*
 * Listener held by MainLauncherLoadCallback. Its a() and b(adError) reach the launcher through
 * owner.launcher and set interstitialAd to null, so that field no longer holds an ad.
 */
package app.rating;

/**
 * Both a() and b() clear the launcher's stored interstitial; c() leaves it alone.
 */
public class MainLauncherResetListener extends c.d.b.a.a.l {

    public final MainLauncherLoadCallback owner;

    @Override
    public void a() {
        owner.launcher.interstitialAd = null;
    }

    @Override
    public void b(c.d.b.a.a.a_2 adError) {
        owner.launcher.interstitialAd = null;
    }

    @Override
    public void c() {
    }

    public MainLauncherResetListener(MainLauncherLoadCallback owner) {
        this.owner = owner;
    }
}
