/*
 * Shows an article's images in a ViewPager with an "n/total" counter beside it. setData swaps in a
 * new article only when it is a different instance or is flagged for refresh, clears the flag, and
 * calls refreshPager. refreshPager installs a fresh ImagePagerAdapter, registers the one shared
 * page listener and resets the counter to "1/total". The listener stores the selected page and
 * rewrites the counter from getArticle(), so an article must be set before pages change.
 * getPagerHeight derives the pager height from the first image's aspect ratio.
 */
package app.community.article.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.databinding.ImageSliderBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.community.article.adapter.ImagePagerAdapter;
import app.util.ScreenUtils;

import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.community.article.model.AbsArticleModel;
import com.teldanex.icy.ui.page.vip.center.model.ItemList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The counter text is built by string concatenation, which this lint check would otherwise flag.
 */
@SuppressLint({"SetTextI18n"})
public final class ArticleImagePagerViewModel extends BaseViewModel<ImageSliderBinding, AbsArticleModel> {

    // A single listener instance is kept so refreshPager can remove and re-add it without stacking
    // duplicates on the pager.
    public final ViewPager.SimpleOnPageChangeListener pageChangeListener;
    public AbsArticleModel article;
    // The list position handed to setData; it is only stored and exposed through getPosition.
    public int position;
    // Zero-based index of the selected page; only the listener updates it, and refreshPager does
    // not reset it.
    public int currentPage;

    public ArticleImagePagerViewModel() {
        new ObservableBoolean(false);
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPage = position;
                TextView textView = binding.indicatorText;
                Intrinsics.checkExpressionValueIsNotNull((Object)textView, "binding.indicatorText");
                // The counter is one-based: page index 2 of an article with 5 images reads "3/5".
                StringBuilder builder = new StringBuilder().append(position + 1).append('/');
                // The article must be non-null by now; setData assigns it before refreshPager
                // attaches this listener, and a null article throws here.
                AbsArticleModel it = getArticle();
                if (it != null) {
                    textView.setText(builder.append(it.getImages().size()).toString());
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        };
    }

    public final int getPosition() {
        return this.position;
    }

    // Height follows the first image's aspect ratio, at least the screen width and at most 4/3 of it.
    public final int getPagerHeight() {
        // With no article, no image list or no first image, both sides fall back to 1, a square
        // ratio that yields exactly the screen width.
        AbsArticleModel articleModel = this.article;
        ItemList<ImageModel> images;
        ImageModel first;
        float pHeight = (articleModel != null && (images = articleModel.getImages()) != null && (first = CollectionsKt.getOrNull(images, 0)) != null) ? first.getHeight() : 1.0F;
        float pWidth = (articleModel != null && (images = articleModel.getImages()) != null && (first = CollectionsKt.getOrNull(images, 0)) != null) ? first.getWidth() : 1.0F;
        // The upper bound is 4/3 of the screen width, e.g. 1440 on a 1080-pixel-wide screen.
        float max = (float)ScreenUtils.getScreenWidth() / (float)3 * 4;
        // The first image is scaled to the screen width: an 800x1200 image on a 1080 screen gives
        // 1620, capped to 1440, while 1200x800 gives 720, raised to 1080. A zero width with a
        // positive height gives Infinity, which the clamp turns into the cap.
        float realH = (float)ScreenUtils.getScreenWidth() / pWidth * pHeight;
        return (int)Math.min(max, Math.max((float)ScreenUtils.getScreenWidth(), realH));
    }

    public final AbsArticleModel getArticle() {
        return this.article;
    }

    // The same instance without the refresh flag is ignored, so rebinding does not rebuild the
    // adapter. The flag is cleared before refreshing, so a later bind of the same model is
    // skipped; notifyChange runs after the pager is rebuilt so bound expressions re-read this
    // model's getters.
    @Override
    public void setData(AbsArticleModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        if (article != model || model.getNeedRefresh()) {
            article = model;
            this.position = position;
            model.setNeedRefresh(false);
            refreshPager();
            notifyChange();
        }
    }

    public final void refreshPager() {
        ViewPager pager = this.binding.pager;
        Intrinsics.checkExpressionValueIsNotNull((Object)pager, "binding.pager");
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull((Object)context, "context");
        // Requires a non-null article; setData assigns it before calling here, and a null one
        // throws.
        AbsArticleModel model = this.article;
        if (model == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ItemList<ImageModel> images = model.getImages();
        // A new adapter is created on every refresh instead of the old one being updated in place.
        pager.setAdapter(new ImagePagerAdapter(context, images, model.getArticleId()));
        // Removing before adding keeps exactly one registration of the listener however often the
        // pager is refreshed.
        this.binding.pager.removeOnPageChangeListener(this.pageChangeListener);
        this.binding.pager.addOnPageChangeListener(this.pageChangeListener);
        TextView countText = this.binding.indicatorText;
        Intrinsics.checkExpressionValueIsNotNull((Object)countText, "binding.indicatorText");
        // The counter restarts at 1 to match the first page of the freshly installed adapter.
        StringBuilder builder = new StringBuilder().append("1/");
        AbsArticleModel current = this.article;
        if (current == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        countText.setText(builder.append(current.getImages().size()).toString());
        ViewPager currentPager = this.binding.pager;
        Intrinsics.checkExpressionValueIsNotNull((Object)currentPager, "binding.pager");
        PagerAdapter adapter = currentPager.getAdapter();
        // This is a checked cast; the notification is sent only when the pager holds an
        // ImagePagerAdapter.
        ImagePagerAdapter imageAdapter = !(adapter instanceof ImagePagerAdapter) ? null : (ImagePagerAdapter)adapter;
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }
}
