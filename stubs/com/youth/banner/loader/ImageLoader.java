// Stand-in for youth5201314 Banner 1.4.x ImageLoader (com.youth.banner:banner): makes the view of
// one page and loads its picture.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
