/*
 * Keeps the second screen's interstitialAd field in step with a load outcome: a() clears it, and
 * b() stores the received object.
 */
package app.rating;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.ActivityPKG.SecondScreen_Activity;

public class SecondScreenLoadCallback extends c.d.b.a.a.t.d_2 {
    public final SecondScreen_Activity activity;

    @Override
    public void a(c.d.b.a.a.m loadAdError) {
        activity.interstitialAd = null;
    }

    @Override
    public void b(Object o) {
        // the loaded ad arrives untyped and is cast here
        c.d.b.a.a.t.c_2 interstitialAd = (c.d.b.a.a.t.c_2) o;
        activity.interstitialAd = interstitialAd;
        // The reset listener gets this callback, so it can reach and clear the same activity field
        // later.
        interstitialAd.a(new SecondScreenResetListener(this));
    }

    public SecondScreenLoadCallback(SecondScreen_Activity activity) {
        this.activity = activity;
    }
}
