package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.d.b.a.e.a.dq;

/**
 * Stand-in for the Google Mobile Ads SDK's native media view: an empty frame that keeps the media
 * content it is given and draws nothing.
 */
public class MediaView extends FrameLayout {
    public dq mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub only keeps the content; the Mobile Ads SDK's MediaView also shows its image or
     * video.
     */
    public void setMediaContent(dq mediaContent) {
        this.mediaContent = mediaContent;
    }
}
