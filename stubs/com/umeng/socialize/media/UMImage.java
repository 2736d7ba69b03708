// Stand-in for UMImage of the Umeng share SDK (com.umeng.socialize.media), which no registry here
// serves. Written from its callers in this app.
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, given by its URL. */
public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
