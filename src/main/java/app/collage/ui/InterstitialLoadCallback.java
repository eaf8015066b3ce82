/*
 * Load-result callback for CollageEditorActivity3's interstitial. b() receives the loaded ad as an
 * Object, stores it on the editor and registers a dismiss callback, and a() drops any stored ad.
 */
package app.collage.ui;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity3;

/**
 * Interstitial load callback of CollageEditorActivity3: keeps the loaded ad on the editor for the
 * save to show, and hands it InterstitialDismissCallback, which clears it again.
 */
public class InterstitialLoadCallback extends c.d.b.a.a.t.d_2 {
    public final CollageEditorActivity3 activity;

    @Override
    public void a(c.d.b.a.a.m loadAdError) {
        // A failed load leaves the editor with no ad.
        activity.interstitialAd = null;
    }

    @Override
    public void b(Object o) {
        // The cast expects the loader to deliver a c_2; any other type throws ClassCastException.
        c.d.b.a.a.t.c_2 interstitialAd = (c.d.b.a.a.t.c_2) o;
        activity.interstitialAd = interstitialAd;
        // The dismiss callback holds this object and reaches the editor through its activity field
        // to clear the stored ad later.
        interstitialAd.a(new InterstitialDismissCallback(this));
    }

    public InterstitialLoadCallback(CollageEditorActivity3 activity) {
        this.activity = activity;
    }
}
