// Stand-in for the Weibo SDK's ImageObject (com.sina.weibo.sdk:core): the image part of a share.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    public Bitmap imageData;

    public void setImageObject(Bitmap bitmap) {
        imageData = bitmap;
    }
}
