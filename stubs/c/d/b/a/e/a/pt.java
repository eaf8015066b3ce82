package c.d.b.a.e.a;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated native ad options parcel (version, image
 * orientation, choices placement, video options, media aspect ratio...). Nothing here reads it.
 */
public class pt {

    public pt(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, tq videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
