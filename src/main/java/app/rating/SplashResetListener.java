/*
 * Clears the splash screen's interstitialAd field, reached through the owner callback, when a() or
 * b() runs; c() leaves it alone.
 */
package app.rating;

public class SplashResetListener extends c.d.b.a.a.l {

    public final SplashLoadCallback owner;

    @Override
    public void a() {
        owner.splash.interstitialAd = null;
    }

    @Override
    public void b(c.d.b.a.a.a_2 adError) {
        owner.splash.interstitialAd = null;
    }

    @Override
    public void c() {
    }

    public SplashResetListener(SplashLoadCallback owner) {
        this.owner = owner;
    }
}
