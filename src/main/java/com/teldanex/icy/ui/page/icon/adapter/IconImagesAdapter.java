/*
 * Pager adapter that inflates one page view per image when setImages is called, then hands those
 * same views to the ViewPager. setImages must be called before the pager shows pages, because
 * instantiateItem only looks up views already built.
 */
package com.teldanex.icy.ui.page.icon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class IconImagesAdapter extends PagerAdapter {

    public final Context context;
    public List<ImageModel> images = new ArrayList<>();
    public final LayoutInflater inflater;

    public IconImagesAdapter(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        views = new ArrayList<>();
    }

    public final ArrayList<View> views;



    public final void setImages(ViewGroup container, List<ImageModel> images) {
        // Images are appended and never cleared, but views are rebuilt for the whole list. So
        // after calls with 3 and then 2 images there are 5 images and 5 views, and getCount stays
        // in step with views.
        views.clear();
        this.images.addAll(images);
        for (Object item : this.images) {
            ImageModel imageModel = (ImageModel) item;
            // The view is not attached here; the container only supplies layout params.
            // instantiateItem attaches it later.
            View view = inflater.inflate(R.layout.icon_images_adapter, container, false);
            ICYDraweeView imageView = (ICYDraweeView) view.findViewById(R.id.imageView);
            UIUtils.loadImageWithBgColorMedium(imageModel.getImage(), imageView, 600);
            views.add(view);
        }
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        View view = views.get(position);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the view itself, so identity comparison is enough.
        return view == object;
    }

}
