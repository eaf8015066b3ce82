/*
 * Video callback for SecondScreen_Activity, the counterpart of MainLauncherVideoCallback for the
 * launcher, with an empty a().
 */
package app.rating;

import c.d.b.a.a.r;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.ActivityPKG.SecondScreen_Activity;

/**
 * a() does nothing, and the activity argument is never stored.
 */
public class SecondScreenVideoCallback extends r.a_2 {
    public SecondScreenVideoCallback(SecondScreen_Activity activity) {
    }

    @Override
    public void a() {
    }
}
