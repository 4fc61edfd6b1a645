/*
 * Makes each banner slot an ICYDraweeView and fills it from an ImageModel. displayImage casts the
 * path object to ImageModel and loads its image through UIUtils, passing 600, so every banner item
 * must be an ImageModel.
 */
package com.teldanex.icy.base;

import android.content.Context;
import android.widget.ImageView;

import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.util.UIUtils;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageModel imageModel = (ImageModel) path;
        UIUtils.loadImageWithBgColorMedium(imageModel.getImage(),(ICYDraweeView) imageView, 600);
    }

    @Override
    public ImageView createImageView(Context context) {
        return new ICYDraweeView(context);
    }

}
