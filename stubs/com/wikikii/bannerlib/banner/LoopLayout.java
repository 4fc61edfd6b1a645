// Stand-in for the wikikii bannerlib LoopLayout (not on Maven): a banner pager that turns to the
// next page every loop_ms and wraps from the last page to the first. When a page is selected, its
// background from the BannerViewsProvider is brought to the front. No page dots are drawn and the
// page-turn style, duration and scale animation are kept as settings only.
package com.wikikii.bannerlib.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import lib.banner.base.view.provider.BannerViewsProvider;
import loopbanner.BannerImageLoader;
import loopbanner.bean.BannerItem;
import loopbanner.listener.BannerItemClickListener;

public class LoopLayout extends RelativeLayout {
    private ViewPager loopViewPager;
    private final ArrayList<BannerItem<?>> data = new ArrayList<>();
    private BannerImageLoader imageLoader;
    private BannerItemClickListener itemClickListener;
    private BannerViewsProvider bannerBgContainer;
    private int loopMs = 4000;
    private int loopDuration;
    private boolean scaleAnimation;
    private LoopStyle loopStyle = LoopStyle.Empty;
    private IndicatorLocation indicatorLocation = IndicatorLocation.Center;
    private final int[] indicatorMargins = new int[4];
    private boolean showIndicator = true;
    private boolean enableLoop;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (enableLoop && data.size() > 1) {
                loopViewPager.setCurrentItem((loopViewPager.getCurrentItem() + 1) % data.size());
                postDelayed(this, loopMs);
            }
        }
    };

    public LoopLayout(Context context) {
        super(context);
    }

    public LoopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(Context context) {
        loopViewPager = new ViewPager(context);
        addView(loopViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loopViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (bannerBgContainer != null && position < bannerBgContainer.getBannerBgViews().size()) {
                    bannerBgContainer.getBannerBgViews().get(position).bringToFront();
                }
            }
        });
    }

    public ViewPager getLoopViewPager() {
        return loopViewPager;
    }

    public void setLoopData(ArrayList<BannerItem<?>> loopData) {
        data.clear();
        data.addAll(loopData);
        loopViewPager.setAdapter(new LoopAdapter());
        setEnableLoop(enableLoop);
    }

    public void setEnableLoop(boolean enableLoop) {
        this.enableLoop = enableLoop;
        removeCallbacks(loopTask);
        if (enableLoop && data.size() > 1) {
            postDelayed(loopTask, loopMs);
        }
    }

    public void setOnLoadImageViewListener(BannerImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerItemClickListener(BannerItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setBannerBgContainer(BannerViewsProvider container) {
        bannerBgContainer = container;
    }

    public void setLoop_ms(int loopMs) {
        this.loopMs = loopMs;
    }

    public void setLoop_duration(int loopDuration) {
        this.loopDuration = loopDuration;
    }

    public void setLoop_style(LoopStyle loopStyle) {
        this.loopStyle = loopStyle;
    }

    public void setScaleAnimation(boolean scaleAnimation) {
        this.scaleAnimation = scaleAnimation;
    }

    public void setIndicatorLocation(IndicatorLocation indicatorLocation) {
        this.indicatorLocation = indicatorLocation;
    }

    public void setIndicatorMargins(int left, int top, int right, int bottom) {
        indicatorMargins[0] = left;
        indicatorMargins[1] = top;
        indicatorMargins[2] = right;
        indicatorMargins[3] = bottom;
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    private class LoopAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = imageLoader.createView(getContext(), position == data.size() - 1);
            imageLoader.bindView((ImageView) view, data.get(position).url);
            view.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onBannerItemClick(position, data);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
