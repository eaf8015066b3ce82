/*
 * Full-screen callback that InterstitialLoadCallback registers on each loaded ad; it reaches
 * CollageEditorActivity3 through that callback's activity field.
 */
package app.collage.ui;

import c.d.b.a.a.a_2;

/**
 * Both a() and b() clear the owner activity's interstitialAd. c() leaves it as is.
 */
public class InterstitialDismissCallback extends c.d.b.a.a.l {
    public final InterstitialLoadCallback owner;

    public InterstitialDismissCallback(InterstitialLoadCallback activity) {
        this.owner = activity;

    }

    @Override
    public void a() {
        
        this.owner.activity.interstitialAd = null;
    }

    @Override
    public void b(a_2 loadAdError) {
        
        // The error argument is ignored; every failure is handled the same way.
        this.owner.activity.interstitialAd = null;
    }

    @Override
    public void c() {
        
    }
}
