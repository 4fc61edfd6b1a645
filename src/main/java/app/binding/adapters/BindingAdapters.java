/*
 * Data-binding adapters that map custom layout attributes onto views: image loading through
 * UIUtils, throttled and plain click listeners, paint flags and text styling, margins, padding and
 * sizes, GradientDrawable backgrounds, and adapters or layout managers for RecyclerView, ViewPager
 * and RecyclerPtrFrameLayout. Every method is static and the class keeps no fields, so nothing
 * carries over from one binding call to the next. Several methods bind the same attribute name,
 * such as adapter and layout_manager, and data binding picks among them by the view and value
 * types. The unannotated methods at the end only forward to the annotated setters.
 */
package app.binding.adapters;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.widget.FitWidthImageView;
import com.teldanex.icy.widget.ShapeTextView;

import app.loadmore.listener.RefreshListener;
import app.util.ScreenUtils;

import app.navibar.NavibarListener;
import app.common.ui.recycler.DebouncedClickListener;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class BindingAdapters {
    @BindingAdapter("image_url")
    public static void setImageUrl(@NonNull ICYDraweeView imageView, String imageUrl) {
        // Passes a fixed width of 600 to UIUtils.loadImage; the image_width variants below let the
        // layout choose the width instead.
        UIUtils.loadImage(imageUrl, imageView, 600);
    }

    @BindingAdapter({"image_url", "image_width"})
    public static void setImageUrlWithWidth(@NonNull ICYDraweeView imageView, String imageUrl, int imageWidth) {
        UIUtils.loadImage(imageUrl, imageView, imageWidth);
    }

    @BindingAdapter({"image_url", "image_width", "image_placeholder"})
    public static void setImageWithPlaceholder(@NonNull ICYDraweeView imageView, String imageUrl, int imageWidth, @DrawableRes int placeholder) {
        // A placeholder id of 0 means none was given, so the plain load is used instead of the
        // placeholder overload.
        if (placeholder == 0) {
            UIUtils.loadImage(imageUrl, imageView, imageWidth);
        } else {
            UIUtils.loadImageWithPlaceholder(imageUrl, imageView, imageWidth, placeholder, null);
        }
    }

    @BindingAdapter("avatar_url")
    public static void setAvatarUrl(@NonNull ICYDraweeView icyDraweeView, String avatarUrl) {
        // Avatars use a fixed width of 400 rather than the 600 used for plain images.
        UIUtils.loadImage(avatarUrl, icyDraweeView, 400);
    }

    @BindingAdapter({"image_url", "image_width", "radio_width", "radio_height"})
    public static void setFitWidthImage(@NonNull FitWidthImageView imageView, String imageUrl, int imageWidth, int radioWidth, int radioHeight) {
        // The ratio is set on the view before the load starts, and the grey drawable is the
        // default placeholder when the layout gives none.
        imageView.setImageSize(radioWidth, radioHeight);
        UIUtils.loadImageWithPlaceholder(imageUrl, imageView, imageWidth, R.drawable.bitmap_drawable_grey, null);
    }

    @BindingAdapter({"image_url", "image_width", "radio_width", "radio_height", "image_placeholder"})
    public static void setFitWidthImageWithPlaceholder(@NonNull FitWidthImageView imageView, String imageUrl, int imageWidth, int radioWidth, int radioHeight,
            @DrawableRes int placeholder) {
        imageView.setImageSize(radioWidth, radioHeight);
        UIUtils.loadImageWithPlaceholder(imageUrl, imageView, imageWidth, placeholder, null);
    }

    @BindingAdapter("image_resource")
    public static void setImageResource(@NonNull ImageView imageView, @DrawableRes int imageRes) {
        // Resource id 0 is treated as no image and clears the drawable instead of passing 0 to
        // setImageResource.
        if (imageRes != 0) {
            imageView.setImageResource(imageRes);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    /**
     * 加载动画的时间
     *
     * @param icyDraweeView icyDraweeView
     * @param time          时间
     */
    @BindingAdapter("fadeDuration")
    public static void setFadeDuration(@NonNull ICYDraweeView icyDraweeView, @DrawableRes int time) {
        // A hierarchy with the grey placeholder, centered, is built only when the view has none,
        // so the getHierarchy call below does not return null.
        if (null == icyDraweeView.getHierarchy()) {
            icyDraweeView.setHierarchy(GenericDraweeHierarchyBuilder.newInstance(ICYApplication.baseContext.getResources())
                    .setPlaceholderImage(ContextCompat.getDrawable(icyDraweeView.getContext(), R.drawable.bitmap_drawable_grey), ScalingUtils.ScaleType.CENTER)
                    .build());
        }
        // Fresco reads the fade duration in milliseconds.
        icyDraweeView.getHierarchy().setFadeDuration(time);
    }

    //禁止多次点击事件
    @BindingAdapter(value = {"timeout", "onClick"}, requireAll = true)
    public static void setClickWithTimeout(@NonNull View view, int timeout, @NonNull View.OnClickListener clickListener) {
        // ViewClickObservable replaces any click listener already on the view. throttleFirst lets
        // through the first click in each timeout window and drops the rest: with a timeout of
        // 600, clicks at 0, 300 and 700 ms reach clickListener at 0 and 700.
        Observable//
                .create(new ViewClickObservable(view))
                .throttleFirst(timeout, TimeUnit.MILLISECONDS)
                .subscribe(clickListener::onClick).isDisposed();

    }

    @BindingAdapter("underline")
    public static void setUnderline(@NonNull TextView textView, boolean isUnderline) {
        if (isUnderline) {
            // OR adds the underline bit and keeps the other paint flags as they are; anti-aliasing
            // is switched on along with it.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            textView.getPaint().setAntiAlias(true);
        } else {
            // AND with the complement clears only the underline bit.
            textView.setPaintFlags(textView.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        }
    }

    @BindingAdapter("maxHeight")
    public static void setMaxHeight(@NonNull View view, int maxHeight) {
        // Inside a ConstraintLayout the limit is written into the parent's constraints for this
        // view's id: the current set is cloned, the max height is set, and the set is applied
        // back.
        if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams && view.getParent() instanceof ConstraintLayout) {
            ConstraintLayout parentLayout = (ConstraintLayout) view.getParent();
            try {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(parentLayout);
                constraintSet.constrainMaxHeight(view.getId(), maxHeight);
                constraintSet.applyTo(parentLayout);
                parentLayout.requestLayout();
            } catch (RuntimeException exception) {
                exception.printStackTrace();
            }
        } else {
            // Outside a ConstraintLayout only TextView and ImageView get the limit; other view
            // types are left unchanged.
            if (view instanceof TextView) {
                ((TextView) view).setMaxHeight(maxHeight);
            } else if (view instanceof ImageView) {
                ((ImageView) view).setMaxHeight(maxHeight);
            }
        }
    }

    @BindingAdapter("layout_height")
    public static void setLayoutHeight(@NonNull View targetView, int height) {
        // Views without layout params are skipped.
        if (targetView.getLayoutParams() != null) {
            targetView.getLayoutParams().height = height;
            // Setting the same params object back makes the view request a new layout; changing
            // the field alone would not.
            targetView.setLayoutParams(targetView.getLayoutParams());
        }
    }

    @BindingAdapter("layout_width")
    public static void setLayoutWidth(@NonNull View view, int width) {
        if (view.getLayoutParams() != null) {
            view.getLayoutParams().width = width;
            view.setLayoutParams(view.getLayoutParams());
        }
    }


    @BindingAdapter({"radius", "solidColor"})
    public static void setRadiusSolidColor(@NonNull View targetView, float radius, @ColorInt int solidColor) {
        // A missing background becomes a new GradientDrawable; a background of any other drawable
        // type makes the method do nothing.
        if (targetView.getBackground() == null) {
            targetView.setBackground(new GradientDrawable());
        }
        // A radius of 0 or less gives square corners; the color is still applied.
        if (targetView.getBackground() instanceof GradientDrawable) {

            // The radius arrives in dp and is converted with ScreenUtils.dpToPx.
            radius = ScreenUtils.dpToPx(radius);
            GradientDrawable gradientDrawable = (GradientDrawable) targetView.getBackground();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(radius);
            // Bounds come from the measured size, which is 0 by 0 before the first measure pass.
            gradientDrawable.setBounds(0, 0, targetView.getMeasuredWidth(), targetView.getMeasuredHeight());
            gradientDrawable.setColor(solidColor);
        }
    }

    @BindingAdapter({"radiusPx", "solidColor"})
    public static void setRadiusPxSolidColor(@NonNull View targetView, @DimenRes int radius, @ColorInt int solidColor) {
        if (targetView.getBackground() == null) {
            targetView.setBackground(new GradientDrawable());
        }
        if (targetView.getBackground() instanceof GradientDrawable) {
            // radius is a dimen resource id, not a value. getDimension gives pixels, and adding
            // 0.5 before the cast rounds: 7.6 becomes 8 and 7.4 becomes 7.
            int pixelRadius = (int) (targetView.getResources().getDimension(radius) + 0.5f);
            GradientDrawable gradientDrawable = (GradientDrawable) targetView.getBackground();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(pixelRadius);
            gradientDrawable.setBounds(0, 0, targetView.getMeasuredWidth(), targetView.getMeasuredHeight());
            gradientDrawable.setColor(solidColor);
        }
    }

    @BindingAdapter({"topLeftRadius", "topRightRadius", "bottomRightRadius", "bottomLeftRadius", "solidColor"})
    public static void setCornerRadiiSolidColor(@NonNull View targetView, float topLeftRadius, float topRightRadius, float bottomRightRadius, float
            bottomLeftRadius, @ColorInt int solidColor) {
        if (targetView.getBackground() == null) {
            targetView.setBackground(new GradientDrawable());
        }

        if (targetView.getBackground() instanceof GradientDrawable) {

            // Each corner is given in dp and converted on its own.
            topLeftRadius = ScreenUtils.dpToPx(topLeftRadius);
            topRightRadius = ScreenUtils.dpToPx(topRightRadius);
            bottomRightRadius = ScreenUtils.dpToPx(bottomRightRadius);
            bottomLeftRadius = ScreenUtils.dpToPx(bottomLeftRadius);

            GradientDrawable gradientDrawable = (GradientDrawable) targetView.getBackground();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // GradientDrawable reads eight values as x and y radius pairs for top-left, top-right,
            // bottom-right and bottom-left; each pair repeats one value, so every corner is
            // circular.
            gradientDrawable.setCornerRadii(new float[]{
                    topLeftRadius,
                    topLeftRadius,
                    topRightRadius,
                    topRightRadius,
                    bottomRightRadius,
                    bottomRightRadius,
                    bottomLeftRadius,
                    bottomLeftRadius
            });

            gradientDrawable.setBounds(0, 0, targetView.getMeasuredWidth(), targetView.getMeasuredHeight());
            gradientDrawable.setColor(solidColor);
        }
    }

    @BindingAdapter({"strokeWidth", "strokeColor"})
    public static void setStrokeWidthAndColor(@NonNull View targetView, float strokeWidth, @ColorInt int strokeColor) {
        if (targetView.getBackground() == null) {
            targetView.setBackground(new GradientDrawable());
        }
        if (targetView.getBackground() instanceof GradientDrawable) {

            // The dp width is converted here, and the int cast in setStroke then truncates it.
            strokeWidth = ScreenUtils.dpToPx(strokeWidth);

            GradientDrawable drawable = (GradientDrawable) targetView.getBackground();
            drawable.setBounds(0, 0, targetView.getMeasuredWidth(), targetView.getMeasuredHeight());
            drawable.setShape(GradientDrawable.RECTANGLE);
            // A dash width and gap of 0 draw a solid line. Only the stroke is set, so the existing
            // fill color stays.
            drawable.setStroke((int) strokeWidth, strokeColor, 0, 0);
        }
    }

    @BindingAdapter("solidColor")
    public static void setSolidColor(@NonNull View targetView, @ColorInt int color) {
        if (targetView.getBackground() == null) {
            targetView.setBackground(new GradientDrawable());
        }
        // Corner radius and stroke set by the other adapters are not touched here; only the fill
        // color is written.
        if (targetView.getBackground() instanceof GradientDrawable) {
            GradientDrawable drawable = (GradientDrawable) targetView.getBackground();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setBounds(0, 0, targetView.getMeasuredWidth(), targetView.getMeasuredHeight());
            drawable.setColor(color);
        }
    }

    @BindingAdapter("solidColorT")
    public static void setShapeSolidColor(@NonNull ShapeTextView targetView, @ColorInt int color) {
        // ShapeTextView takes its colors through its own setters instead of a GradientDrawable
        // background.
        targetView.setSolidColor(color);
    }

    @BindingAdapter("strokeColorT")
    public static void setStrokeColor(@NonNull ShapeTextView targetView, @ColorInt int color) {
        targetView.setStrokeColor(color);
    }

    @BindingAdapter("bold")
    public static void setBold(@NonNull TextView targetView, boolean isBold) {
        // Fake bold thickens the glyphs on the paint without changing the typeface.
        targetView.getPaint().setFakeBoldText(isBold);
    }

    @BindingAdapter("strike")
    public static void setStrike(@NonNull TextView targetView, boolean isStrike) {
        if (isStrike) {
            // Same flag arithmetic as underline, applied to the strike-through bit.
            targetView.setPaintFlags(targetView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            targetView.setPaintFlags(targetView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }

    @BindingAdapter("textSize")
    public static void setTextSize(@NonNull TextView targetView, float textSize) {
        // TextView.setTextSize(float) reads the value as sp.
        targetView.setTextSize(textSize);
    }

    @BindingAdapter({"span_text", "span_color", "span_start", "span_end"})
    public static void setSpanText(@NonNull TextView targetView, String text, @ColorInt int color, int start, int end) {
        // Null or empty text clears the view and skips the span.
        if (TextUtils.isEmpty(text)) {
            targetView.setText("");
            return;
        }

        SpannableString spannableString = new SpannableString(text);
        // Both ends are capped at the text length, so for "Hello" with start 2 and end 10 the
        // color covers indices 2 to 5. INCLUSIVE_EXCLUSIVE lets text typed at the span start take
        // the color.
        spannableString.setSpan(new ForegroundColorSpan(color), Math.min(start, text.length()), Math.min(end, text.length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        targetView.setText(spannableString);
    }

    @BindingAdapter("textStyle")
    public static void setTextStyle(@NonNull TextView textView, String style) {
        // Only "normal" and "bold" are matched exactly; any other value, null included, gives
        // italic. A null typeface keeps the default family.
        if ("normal".equals(style)) {
            textView.setTypeface(null, Typeface.NORMAL);
        } else if ("bold".equals(style)) {
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.ITALIC);
        }
    }

    @BindingAdapter("onKeyListener")
    public static void setOnKeyListener(@NonNull TextView textView, View.OnKeyListener onKeyListener) {
        textView.setOnKeyListener(onKeyListener);
    }

    @BindingAdapter("background_res")
    public static void setBackgroundRes(@NonNull View targetView, int backgroundRes) {
        // An id of 0 removes the background.
        targetView.setBackgroundResource(backgroundRes);
    }

    @BindingAdapter("onClick")
    public static void setOnClick(@NonNull View targetView, DebouncedClickListener clickListener) {
        // Accepts only a DebouncedClickListener, unlike onClickJump, which throttles any
        // OnClickListener.
        targetView.setOnClickListener(clickListener);
    }

    @BindingAdapter("onTouch")
    public static void setOnTouch(@NonNull View targetView, View.OnTouchListener clickListener) {
        targetView.setOnTouchListener(clickListener);
    }

    @BindingAdapter("onClickJump")
    public static void setOnClickJump(@NonNull View targetView, @Nullable View.OnClickListener clickListener) {
        // A null listener clears click handling directly, because the throttled path needs a
        // listener to call.
        if (clickListener == null) {
            targetView.setOnClickListener(null);
            return;
        }
        // Routes through setClickWithTimeout with a fixed 600 ms window.
        setClickWithTimeout(targetView, 600, clickListener);
    }

    @BindingAdapter("longClick")
    public static void setOnLongClick(@NonNull View targetView, View.OnLongClickListener clickListener) {
        targetView.setOnLongClickListener(clickListener);
    }

    @BindingAdapter({"topMarginPx"})
    public static void setTopMarginPx(View view, @DimenRes int margin) {
        // Only views whose params carry margins are changed. Resource id 0 means a zero margin;
        // any other id is read with getDimension and rounded by adding 0.5, so 4.5 px becomes 5.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = margin == 0 ? 0 : (int) (view.getResources().getDimension(margin) + 0.5f);
            view.setLayoutParams(view.getLayoutParams());
        }
    }

    @BindingAdapter({"bottomMarginPx"})
    public static void setBottomMarginPx(View view, @DimenRes int margin) {
        // Same rules as topMarginPx, applied to the bottom margin.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = margin == 0 ? 0 : (int) (view.getResources().getDimension(margin) + 0.5f);
            view.setLayoutParams(view.getLayoutParams());
        }
    }

    @BindingAdapter({"leftMarginPx"})
    public static void setLeftMarginPx(View view, @DimenRes int margin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = margin == 0 ? 0 : (int) (view.getResources().getDimension(margin) + 0.5f);
            view.setLayoutParams(view.getLayoutParams());
        }
    }

    @BindingAdapter({"rightMarginPx"})
    public static void setRightMarginPx(View view, @DimenRes int margin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin = margin == 0 ? 0 : (int) (view.getResources().getDimension(margin) + 0.5f);
            view.setLayoutParams(view.getLayoutParams());
        }
    }

    @BindingAdapter({"topPaddingPx"})
    public static void setTopPaddingPx(View view, @DimenRes int padding) {
        // Only the top padding changes; the other three are read back and passed unchanged. Id 0
        // gives zero, and any other id gives rounded pixels from the dimen.
        view.setPadding(view.getPaddingLeft(), padding == 0 ? 0 : (int) (view.getResources().getDimension(padding) + 0.5f), view.getPaddingRight(), view.getPaddingBottom());
    }

    @BindingAdapter({"bottomPaddingPx"})
    public static void setBottomPaddingPx(View view, @DimenRes int padding) {
        // Mirrors topPaddingPx for the bottom edge.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding == 0 ? 0 : (int) (view.getResources().getDimension(padding) + 0.5f));
    }

    @BindingAdapter({"topMargin"})
    public static void setTopMargin(View view, int margin) {
        // Takes a raw int margin in pixels, with no dimen lookup and no dp conversion.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = margin;
            view.setLayoutParams(view.getLayoutParams());
        }
    }

    @BindingAdapter({"bottomMargin"})
    public static void setBottomMargin(View view, int margin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = margin;
            view.setLayoutParams(view.getLayoutParams());
        }
    }

    @BindingAdapter({"leftMargin"})
    public static void setLeftMargin(View view, int margin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = margin;
            view.setLayoutParams(view.getLayoutParams());
        }
    }

    @BindingAdapter({"rightMargin"})
    public static void setRightMargin(View view, int margin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin = margin;
            view.setLayoutParams(view.getLayoutParams());
        }
    }

    @BindingAdapter({"marginLeft", "marginTop", "marginRight", "marginBottom"})
    public static void setMargins(@NonNull View view, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        // Sets all four margins in one call, in the order left, top, right, bottom, in pixels.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(marginLeft, marginTop, marginRight, marginBottom);
            view.setLayoutParams(view.getLayoutParams());
        }
    }

    @BindingAdapter("navibar_listener")
    public static void setNavibarListener(@NonNull NavibarGradientView navibarGradientView, NavibarListener listener) {
        navibarGradientView.setNavibarViewListener(listener);
    }

    /**
     * Four methods bind adapter, and data binding chooses by view and value types: RecyclerView
     * with RecyclerView.Adapter, ViewPager with FragmentPagerAdapter or FragmentStatePagerAdapter,
     * and RecyclerPtrFrameLayout with RecyclerLoadMoreAdapter.
     */
    @BindingAdapter("adapter")
    public static void setRecyclerAdapter(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter("adapter")
    public static void setFragmentPagerAdapter(@NonNull ViewPager viewPager, @NonNull FragmentPagerAdapter fragmentPagerAdapter) {
        viewPager.setAdapter(fragmentPagerAdapter);
    }

    @BindingAdapter("layout_manager")
    public static void setLayoutManager(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    @BindingAdapter({"display_height", "width", "height"})
    public static void setDisplayHeight(@NonNull ICYDraweeView imageView, int width, int radiowidth, int radiohigh) {
        // Forwards all three values unchanged to setDefwidth.
        imageView.setDefwidth(width, radiowidth, radiohigh);
    }

    @BindingAdapter({"display_width", "width", "height"})
    public static void setDisplayWidth(@NonNull ICYDraweeView imageView, int width, int radiowidth, int radiohigh) {
        // Forwards all three values unchanged to setDefheight.
        imageView.setDefheight(width, radiowidth, radiohigh);
    }

    @BindingAdapter("adapter")
    public static void setStatePagerAdapter(@NonNull ViewPager viewPager, @NonNull FragmentStatePagerAdapter fragmentPagerAdapter) {
        viewPager.setAdapter(fragmentPagerAdapter);
    }


    @BindingAdapter({"item_decoration"})
    public static void addItemDecoration(@NonNull RecyclerPtrFrameLayout recyclerView, @NonNull RecyclerView.ItemDecoration itemDecoration) {
        // The decoration goes to the inner RecyclerView, and each call adds one rather than
        // replacing an earlier one.
        recyclerView.getRecyclerView().addItemDecoration(itemDecoration);
    }

    @BindingAdapter("layout_manager")
    public static void setLayoutManager(@NonNull RecyclerPtrFrameLayout recyclerView, @NonNull RecyclerView.LayoutManager layoutManager) {
        // RecyclerPtrFrameLayout overload of layout_manager, applied to its inner RecyclerView.
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
    }

    @BindingAdapter("loading_listener")
    public static void setLoadingListener(@NonNull RecyclerPtrFrameLayout recyclerView, @NonNull RefreshListener refreshListener) {
        // The listener is set on the layout itself, not on the inner RecyclerView.
        recyclerView.setLoadingListener(refreshListener);
    }

    @BindingAdapter("adapter")
    public static void setLoadMoreAdapter(@NonNull RecyclerPtrFrameLayout recyclerView, @NonNull RecyclerLoadMoreAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter("nestedScrollingEnabled")
    public static void setNestedScrollingEnabled(@NonNull RecyclerView recyclerView, boolean enabled) {
        ViewCompat.setNestedScrollingEnabled(recyclerView, enabled);
    }

    // Names the generated bindings call for the setters above.


    public static void setLayoutManager2(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.LayoutManager layoutManager) {
        // Forwards to the RecyclerView overload of setLayoutManager.
        setLayoutManager(recyclerView, layoutManager);
    }





    public static void setAdapter(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.Adapter adapter) {
        setRecyclerAdapter(recyclerView, adapter);
    }




    /**
     * Both this name and setOnClickListener reach setOnClick, with no throttling.
     */
    public static void setOnViewClick(@NonNull View targetView, DebouncedClickListener clickListener) {
        setOnClick(targetView, clickListener);
    }




    public static void setOnClickListener(@NonNull View targetView, DebouncedClickListener clickListener) {
        setOnClick(targetView, clickListener);
    }


    public static void setResizedImageUrl(@NonNull ICYDraweeView imageView, String imageUrl, int imageWidth) {
        setImageUrlWithWidth(imageView, imageUrl, imageWidth);
    }





    public static void bindImageUrl(@NonNull ICYDraweeView imageView, String imageUrl) {
        setImageUrl(imageView, imageUrl);
    }




    /**
     * The setRoundBackground overloads differ by argument count: three for one radius on all
     * corners, six for four separate corners.
     */
    public static void setRoundBackground(@NonNull View targetView, float radius, @ColorInt int solidColor) {
        setRadiusSolidColor(targetView, radius, solidColor);
    }

    public static void setRoundBackground(@NonNull View targetView, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius, @ColorInt int solidColor) {
        setCornerRadiiSolidColor(targetView, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius, solidColor);
    }

    /**
     * The setImageUrl overloads are told apart by view type and argument count; this one takes a
     * placeholder and keeps its rule that 0 means none.
     */
    public static void setImageUrl(@NonNull ICYDraweeView imageView, String imageUrl, int imageWidth, @DrawableRes int placeholder) {
        setImageWithPlaceholder(imageView, imageUrl, imageWidth, placeholder);
    }

    public static void setImageUrl(@NonNull FitWidthImageView imageView, String imageUrl, int imageWidth, int radioWidth, int radioHeight) {
        setFitWidthImage(imageView, imageUrl, imageWidth, radioWidth, radioHeight);
    }

    /**
     * This setRecyclerAdapter overload takes a RecyclerPtrFrameLayout and reaches
     * setLoadMoreAdapter, not the RecyclerView adapter setter.
     */
    public static void setRecyclerAdapter(@NonNull RecyclerPtrFrameLayout recyclerView, @NonNull RecyclerLoadMoreAdapter adapter) {
        setLoadMoreAdapter(recyclerView, adapter);
    }



}
