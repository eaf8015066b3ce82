/*
 * Shows nine collage tiles, each starting a different editor activity, and fills a placeholder
 * with a native ad when a network is available. onCreate sets the layout first. When a network is
 * present, it asks AppHelper to initialize ads, starts a load for the R.string.ad_interstitial_id
 * unit, and calls loadNativeAd. That load's callback keeps the delivered object in nativeAd and
 * renders it through populateNativeAdView. Each tile click starts its editor and then calls
 * showInterstitialAd, which does nothing while interstitialAd is null. onDestroy releases whatever
 * native ad is still held.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app.ActivityPKG;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.d.b.a.a.a0.b_2;
import c.d.b.a.a.e_2;
import c.d.b.a.a.m;
import c.d.b.a.a.r;
import c.d.b.a.a.s;
import c.d.b.a.a.t.c_2;
import c.d.b.a.e.a.dq;
import c.d.b.a.e.a.pt;
import c.d.b.a.e.a.s40;
import c.d.b.a.e.a.tp;
import c.d.b.a.e.a.tq;
import c.d.b.a.e.a.up;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.rating.SecondScreenLoadCallback;
import app.rating.SecondScreenVideoCallback;
import app.collage.ui.AppUtils;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity2;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity3;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity4;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity5;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity6;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity7;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.PhotoCollageActivity;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.BorderEditorActivity;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

@SuppressLint("SetJavaScriptEnabled")
public class SecondScreen_Activity extends Activity {

    /**
     * Written only by the load callback in loadNativeAd. At most one is held, because a newer
     * delivery calls a() on the older one before replacing it, and onDestroy calls a() on whatever
     * remains.
     */
    public b_2 nativeAd;
    /**
     * No code in this activity assigns it. The field is public, and showInterstitialAd reads it,
     * treating null as nothing to show.
     */
    public c_2 interstitialAd;

    /**
     * Static helper shared by all nine tile listeners. It passes the activity to c on the held
     * object and is a no-op when none is held, so tiles still work offline or before any load
     * finishes.
     */
    public static void showInterstitialAd(SecondScreen_Activity secondScreen_activity) {
        if (secondScreen_activity.interstitialAd != null) {
            secondScreen_activity.interstitialAd.c(secondScreen_activity);
        }
    }

    @SuppressLint("NewApi")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before the findViewById calls below, which would otherwise return null.
        setContentView(R.layout.second_layout_only_photo);


        // Any exception during ad setup is swallowed, so the tile listeners further down are still
        // registered.
        try {
            if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                com.telvivo.helper.AppHelper.initializeAds(SecondScreen_Activity.this, new c.d.b.a.a.w.c_2() {
                    public void a(c.d.b.a.a.w.b_2 initStatus) {
                    }
                });
                c.d.b.a.a.t.a_2.a_3 builder = new c.d.b.a.a.t.a_2.a_3();
                // The outcome of this load goes to SecondScreenLoadCallback, built with this
                // activity, and not to any method of this class.
                c_2.d(SecondScreen_Activity.this, getResources().getString(R.string.ad_interstitial_id), new c.d.b.a.a.t.a_2(builder), new SecondScreenLoadCallback(SecondScreen_Activity.this));
            }
        } catch (Exception e) {

        }
        try {
            // If this view is missing, the NullPointerException from getLayoutParams in the
            // offline branch ends in the empty catch, and the tiles are still wired.
            RelativeLayout relAds = findViewById(R.id.relAds);
            if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                com.telvivo.helper.AppHelper.initializeAds(SecondScreen_Activity.this, new c.d.b.a.a.w.c_2() {
                    public void a(c.d.b.a.a.w.b_2 initStatus) {
                    }
                });
                SecondScreen_Activity.this.loadNativeAd();
            } else {
                // When offline, the ad container is collapsed to zero height before first layout,
                // so the tiles take its space and no native ad is requested.
                relAds.getLayoutParams().height = 0;
            }

        } catch (Exception e) {

        }

        // All nine tiles follow one pattern. For example, the first starts CollageEditorActivity,
        // the eighth PhotoCollageActivity and the ninth BorderEditorActivity.
        findViewById(R.id.PhotoCollagePhotoOne).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(SecondScreen_Activity.this, CollageEditorActivity.class);
                // The editor is started before showInterstitialAd runs, so navigation happens
                // whether or not an ad object is held.
                SecondScreen_Activity.this.startActivity(intent);
                showInterstitialAd(SecondScreen_Activity.this);
            }
        });
        findViewById(R.id.PhotoCollagePhototwo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(SecondScreen_Activity.this, CollageEditorActivity2.class);
                SecondScreen_Activity.this.startActivity(intent);
                showInterstitialAd(SecondScreen_Activity.this);
            }
        });
        findViewById(R.id.PhotoCollagePhotothree).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(SecondScreen_Activity.this, CollageEditorActivity3.class);
                SecondScreen_Activity.this.startActivity(intent);
                showInterstitialAd(SecondScreen_Activity.this);
            }
        });
        findViewById(R.id.PhotoCollagePhotofour).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(SecondScreen_Activity.this, CollageEditorActivity4.class);
                SecondScreen_Activity.this.startActivity(intent);
                showInterstitialAd(SecondScreen_Activity.this);
            }
        });
        findViewById(R.id.PhotoCollagePhotofive).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(SecondScreen_Activity.this, CollageEditorActivity5.class);
                SecondScreen_Activity.this.startActivity(intent);
                showInterstitialAd(SecondScreen_Activity.this);
            }
        });
        findViewById(R.id.PhotoCollagePhotosix).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(SecondScreen_Activity.this, CollageEditorActivity6.class);
                SecondScreen_Activity.this.startActivity(intent);
                showInterstitialAd(SecondScreen_Activity.this);
            }
        });
        findViewById(R.id.PhotoCollagePhotoseven).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(SecondScreen_Activity.this, CollageEditorActivity7.class);
                SecondScreen_Activity.this.startActivity(intent);
                showInterstitialAd(SecondScreen_Activity.this);
            }
        });
        findViewById(R.id.PhotoCollagePhotoeight).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(SecondScreen_Activity.this, PhotoCollageActivity.class);
                SecondScreen_Activity.this.startActivity(intent);
                showInterstitialAd(SecondScreen_Activity.this);
            }
        });
        findViewById(R.id.PhotoCollagePhotonine).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(SecondScreen_Activity.this, BorderEditorActivity.class);
                SecondScreen_Activity.this.startActivity(intent);
                showInterstitialAd(SecondScreen_Activity.this);
            }
        });
    }

    /**
     * Plain delegation: back leaves this screen without any ad call.
     */
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onDestroy() {
        if (this.nativeAd != null) {
            // Released before super.onDestroy. A load finishing after this point is released
            // inside the callback instead, because isDestroyed is then true.
            this.nativeAd.a();
        }
        super.onDestroy();
    }

    /**
     * Builds a loader for the R.string.NativeAdvance_Video unit and attaches a delivery callback,
     * options wrapping videoOptions, and an error listener. It then starts one request. onCreate
     * calls it only when a network was found.
     */
    public final void loadNativeAd() {

        String adUnitId = getResources().getString(R.string.NativeAdvance_Video);
        final e_2.a_2 builder = new e_2.a_2(this, adUnitId);
        builder.b(new b_2.c_2() {
            public void a(b_2 unifiedNativeAd) {
                // A result arriving while the activity is going away or being recreated is
                // released at once and never attached. This keeps views of a dying activity
                // untouched and stops nativeAd from holding an object no one will release.
                if (SecondScreen_Activity.this.isDestroyed() || SecondScreen_Activity.this.isFinishing() || SecondScreen_Activity.this.isChangingConfigurations()) {
                    unifiedNativeAd.a();
                    return;
                }
                // Replacing the field without this call would leave the earlier object live with
                // nothing left to release it.
                if (SecondScreen_Activity.this.nativeAd != null) {
                    SecondScreen_Activity.this.nativeAd.a();
                }

                SecondScreen_Activity.this.nativeAd = unifiedNativeAd;
                FrameLayout frameLayout =  SecondScreen_Activity.this.findViewById(R.id.fl_adplaceholder);
                // Inflated with a null parent and added to the placeholder by hand below.
                NativeAdView adView = (NativeAdView) SecondScreen_Activity.this.getLayoutInflater().inflate(R.layout.ad_unified_188, null);
                populateNativeAdView(unifiedNativeAd, adView);
                // Clearing first means a later delivery replaces the earlier ad view instead of
                // stacking beside it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });
        s.a_2 videoOptionsBuilder = new s.a_2();
        videoOptionsBuilder.a = true;
        s videoOptions = new s(videoOptionsBuilder);

        // Native ad options carrying the video options
        try {
            // The unreachable throw keeps the catch of the checked RemoteException legal in Java
            // whether or not h3 declares it.
            if (false) {
                throw (RemoteException) null;
            }
            // If this throws RemoteException, the failure is logged and the loader is still built
            // and used below, just without these options.
            builder.b.h3(new pt(4, false, -1, false, 1, new tq(videoOptions), false, 0));
        } catch (RemoteException e) {
            com.telvivo.helper.AppHelper.log("Failed to specify native ad options", e);
        }

        c.d.b.a.a.c_2 adLoadListener = new c.d.b.a.a.c_2() {

            public void c(m errorCode) {
                String.format("domain: %s, code: %d, message: %s", errorCode.c_4, errorCode.a, errorCode.b);

            }
        };
        // On failure only adLoadListener.c runs. It touches no views, so the placeholder keeps
        // whatever the layout put there.
        builder.c(adLoadListener);
        e_2 adLoader = builder.a();
        tp requestBuilder = new tp();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        // Starts the single request. A successful delivery comes back to the callback registered
        // through builder.b above.
        adLoader.a(new up(requestBuilder));
    }

    /**
     * Links each asset view into adView, fills the headline and media unconditionally, then shows
     * or hides each optional asset according to whether its getter returns null. Optional text
     * assets are set to INVISIBLE, keeping their space so the layout does not shift. setNativeAd
     * is reached only after every view is settled.
     */
    private void populateNativeAdView(b_2 nativeAd, NativeAdView adView) {

        // Every lookup here assumes R.layout.ad_unified_188 defines the id. The headline and media
        // views are used with no null check, so a missing one throws.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // Set other ad assets.
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

        adView.getMediaView().setMediaContent(nativeAd.f());

        // Missing optional assets are hidden.
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        // The cast assumes the delivered object is an s40; any other type throws
        // ClassCastException here. The icon comes from its c_4 field, whose b supplies the
        // drawable.
        s40 nativeAdImpl = (s40) nativeAd;
        if (nativeAdImpl.c_4 == null) {
            // GONE, unlike the INVISIBLE used for the text assets, removes the icon's space from
            // the layout.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.g() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.g());
        }

        if (nativeAd.i() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.i());
        }

        // h() gives a number converted with floatValue, so 4.5 becomes a 4.5f rating on the bar.
        if (nativeAd.h() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Placed after all assets are filled and their visibility set, so the view holds its final
        // content when the ad is attached.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        r vc = ((dq) nativeAd.f()).a();

        // Register video lifecycle callbacks when the ad has video content.
        if (vc.a()) {
            // The cast above requires f() to return a dq. Each populate call registers a fresh
            // SecondScreenVideoCallback bound to this activity.
            vc.b(new SecondScreenVideoCallback(this));
        }
    }
}
