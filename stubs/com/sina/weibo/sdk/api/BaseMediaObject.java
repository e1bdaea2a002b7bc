/*
 * Stand-in for the Sina Weibo SDK (not served by any registry reached here): an object to share
 * on Weibo, holding what it is given, under a shrunk build's short names: a the link, c the
 * unique id, d the title, e the description, a(Bitmap) the thumbnail.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public abstract class BaseMediaObject {

    public String a;

    public String c;

    public String d;

    public String e;

    Bitmap thumbImage;

    public void a(Bitmap thumbImage) {
        this.thumbImage = thumbImage;
    }
}
