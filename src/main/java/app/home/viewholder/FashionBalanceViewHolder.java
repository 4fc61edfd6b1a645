/*
 * Binds a balance hotspot module: the same title bar, more link, divider lines and spacer as the
 * designer hotspot row, followed by a stack of images, each with an optional auto-sized text label
 * placed over a percentage rectangle of the image. setData skips rebinding when the model equals
 * the last one and the first item's account balance is unchanged, so a change in that balance
 * forces a full rebind. Otherwise it refills the header, rebuilds every row in container and
 * attaches a BalanceLinkClickListener to each image. findView must run before setData, because
 * most view fields throw NullPointerException when unset.
 */
package app.home.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.media.model.RectModel;
import com.teldanex.icy.ui.page.tab.fashion.model.BalanceHotspotModel;
import com.teldanex.icy.ui.page.tab.fashion.model.BalanceRectModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionBalanceHotspotModel;
import com.teldanex.icy.ui.page.tab.fashion.model.TextRect;
import com.teldanex.icy.util.UIUtils;
import com.yourdream.common.utils.StringUtils;

import app.base.adapter.holder.BaseViewHolder;
import app.binding.adapters.BindingAdapters;
import app.media.DeepLinkRouter;
import app.util.ScreenUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FashionBalanceViewHolder extends BaseViewHolder<FashionBalanceHotspotModel> {
    public TextView titleView;
    public TextView subTitleView;
    public TextView moreTitleView;
    public ImageView moreArrowView;
    public View topLine;
    public View bottomLine;
    public View marginView;
    public View titleBar;
    /**
     * Last bound model; it is compared with the next one in setData and read again while building
     * rows.
     */
    public FashionBalanceHotspotModel model;
    public LinearLayout container;

    public FashionBalanceViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.fashion_balance_hotspot_model);
    }

    // Gives BalanceLinkClickListener access to the holder's context.
    public static final Context contextOf(FashionBalanceViewHolder holder) {
        return holder.mContext;
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

    @Override
    public void setData(FashionBalanceHotspotModel data) {
        FashionBalanceHotspotModel model = this.model;
        // Null-safe equality on the models themselves; if they differ, the balance check is
        // skipped and everything is rebound.
        if (Intrinsics.areEqual(model, data)) {
            // The balance is read from the first list item's text rect; on the old model a missing
            // list, item or rect yields null, and two nulls count as equal.
            BalanceHotspotModel first = model != null && model.getList() != null ? CollectionsKt.getOrNull(model.getList(), 0) : null;
            BalanceRectModel textRect = first != null ? first.getTextRect() : null;
            Double balance = textRect != null ? textRect.getAccountBalanceAmount() : null;
            BalanceHotspotModel newFirst = CollectionsKt.getOrNull(data.getList(), 0);
            BalanceRectModel newTextRect = newFirst != null ? newFirst.getTextRect() : null;
            Double newBalance = newTextRect != null ? newTextRect.getAccountBalanceAmount() : null;
            // 同一模型且余额未变时不重复绑定
            if (Intrinsics.areEqual(balance, newBalance)) {
                return;
            }
        }

        this.model = data;
        TextView titleText = titleView;
        // Each view field is null-checked this way and throws NullPointerException if findView has
        // not set it.
        if (titleText == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        titleText.setText(data.getTitle());

        TextView subTitleText = subTitleView;
        if (subTitleText == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        subTitleText.setText(data.getSubTitle());

        TextView sizedTitleText = titleView;
        if (sizedTitleText == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int screenWidth = ScreenUtils.getScreenWidth();
        Context context = mContext;
        Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
        sizedTitleText.setMaxWidth(screenWidth - (int) context.getResources().getDimension(R.dimen.main_title_margin));
        // The more title and arrow appear together, and only when both the title and the link are
        // non-empty.
        if (TextUtils.isEmpty(data.getMoreTitle()) || TextUtils.isEmpty(data.getMoreLink())) {
            View moreTitle = moreTitleView;
            if (moreTitle == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            moreTitle.setVisibility(View.GONE);

            View moreArrow = moreArrowView;
            if (moreArrow == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            moreArrow.setVisibility(View.GONE);
        } else {
            TextView moreTitleText = moreTitleView;
            if (moreTitleText == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            moreTitleText.setText(data.getMoreTitle());

            View moreTitle = moreTitleView;
            if (moreTitle == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            moreTitle.setVisibility(View.VISIBLE);

            View moreArrow = moreArrowView;
            if (moreArrow == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            moreArrow.setVisibility(View.VISIBLE);

        }

        View topLineView = topLine;
        if (topLineView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        topLineView.setVisibility(data.isShowTopLine() == 1 ? View.VISIBLE : View.GONE);

        View titleBarView = titleBar;
        if (titleBarView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        titleBarView.setVisibility(data.isShowTitle() == 1 ? View.VISIBLE : View.GONE);

        View bottomLineView = bottomLine;
        if (bottomLineView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        bottomLineView.setVisibility(data.isShowTopLine() == 1 ? View.VISIBLE : View.GONE);

        View spacer = marginView;
        if (spacer == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ViewGroup.LayoutParams layoutParams = spacer.getLayoutParams();
        Context spacingContext = mContext;
        Intrinsics.checkExpressionValueIsNotNull(spacingContext, "mContext");
        layoutParams.height = (int) (spacingContext.getResources().getDimension(R.dimen.main_item_spacing) * data.getMarginTop());

        View updatedSpacer = marginView;
        if (updatedSpacer == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Setting the params back makes the view apply the new height; changing the field alone
        // does not request a new layout.
        updatedSpacer.setLayoutParams(updatedSpacer.getLayoutParams());

        TextView moreText = moreTitleView;
        if (moreText == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The listener reads data.getMoreLink at click time, from the model bound in this call.
        BindingAdapters.setOnClickJump(moreText, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DeepLinkRouter.openUri(data.getMoreLink(), mContext);
            }
        });
        // The horizontal inset is main_single_padding when the model has margin, otherwise
        // main_padding. It sets both container margins and shrinks the image width below.
        int dimension = (int) mContext.getResources().getDimension(this.model.getHasMargin() ? R.dimen.main_single_padding : R.dimen.main_padding);
        LinearLayout leftTarget = container;
        ViewGroup.LayoutParams leftParams = leftTarget != null ? leftTarget.getLayoutParams() : null;
        // Margins are written only when the container's params are MarginLayoutParams; otherwise
        // the inset is skipped.
        if (!(leftParams instanceof ViewGroup.MarginLayoutParams)) {
            leftParams = null;
        }

        ViewGroup.MarginLayoutParams leftMarginParams = (ViewGroup.MarginLayoutParams) leftParams;
        if (leftMarginParams != null) {
            leftMarginParams.leftMargin = dimension;
        }

        LinearLayout rightTarget = container;
        ViewGroup.LayoutParams rightParams = rightTarget != null ? rightTarget.getLayoutParams() : null;
        if (!(rightParams instanceof ViewGroup.MarginLayoutParams)) {
            rightParams = null;
        }

        ViewGroup.MarginLayoutParams rightMarginParams = (ViewGroup.MarginLayoutParams) rightParams;
        if (rightMarginParams != null) {
            rightMarginParams.rightMargin = dimension;
        }

        LinearLayout topTarget = container;

        // The top margin depends only on whether the title bar is shown: main_single_padding with
        // it, main_more_padding without.
        BindingAdapters.setTopMargin(topTarget, this.model.isShowTitle() == 1 ? ((int) mContext.getResources().getDimension(R.dimen.main_single_padding)) : ((int) mContext.getResources().getDimension(R.dimen.main_more_padding)));

        LinearLayout clearTarget = container;
        if (clearTarget != null) {
            // Old rows are removed before rebuilding, so repeated binds do not stack images.
            clearTarget.removeAllViews();
        }

        // Shared size for every image: the width is the screen width minus both insets, for
        // example 1080 - 2 * 40 = 1000 px. It is also handed to each click listener.
        ViewGroup.MarginLayoutParams itemParams = new ViewGroup.MarginLayoutParams(ScreenUtils.getScreenWidth() - dimension * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        int i = 0;
        // Iterates the stored model's list, which is data at this point. The index counts every
        // item, including skipped ones, so row spacing follows list position rather than the
        // number of rows actually added.
        for (Object t : this.model.getList()) {
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            BalanceHotspotModel balanceHotspotModel = (BalanceHotspotModel) t;
            // Items with no image add no row but still advance the index.
            if (balanceHotspotModel.getImage() == null) {
                i = nextIndex;
                continue;
            }

            // Scale factor from image pixels to view pixels; the height is rounded to the nearest
            // pixel. For example, width 1000 over a 500 x 300 image gives scale 2.0 and height
            // 600.
            float width = (itemParams.width * 1.0f) / balanceHotspotModel.getImage().getWidth();

            int height = (int) (width * balanceHotspotModel.getImage().getHeight() + 0.5f);
            FrameLayout frameLayout = new FrameLayout(mContext);
            ICYDraweeView draweeView = new ICYDraweeView(mContext);
            UIUtils.loadImage(balanceHotspotModel.getImage().getImage(), draweeView, 800);

            AppCompatTextView appCompatTextView = new AppCompatTextView(mContext);
            // The label auto-sizes uniformly between 3 and 120 dip, in 1 dip steps, to fit its
            // box.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(appCompatTextView, 3, 120, 1, TypedValue.COMPLEX_UNIT_DIP);
            appCompatTextView.setIncludeFontPadding(false);
            appCompatTextView.setGravity(Gravity.CENTER_VERTICAL);

            // Zero-size default: without a text rect, the label is added with no room and no text.
            FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(0, 0);

            if ((balanceHotspotModel.getTextRect() != null ? balanceHotspotModel.getTextRect().getRect() : null) != null) {
                TextRect rectSource = balanceHotspotModel.getTextRect();
                if (rectSource == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                RectModel rect = rectSource.getRect();
                if (rect == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                TextRect textSource = balanceHotspotModel.getTextRect();
                appCompatTextView.setText(textSource != null ? textSource.getText() : null);
                if (textSource == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // 绘制字号缩小1/2
                float fontSize = textSource.getFontSize() / 2f;
                Context sizeContext = mContext;
                Intrinsics.checkExpressionValueIsNotNull(sizeContext, "mContext");
                // For example, fontSize 28 halves to 14, and on a 1080 px wide display the size
                // becomes 1080 / 375 * 14, about 40.3 px.
                Resources resources = sizeContext.getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "mContext.resources");

                // 按屏幕宽度相对375的比例重新设置textSize，后台是按照iphone6的375宽度设计文字的
                appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (resources.getDisplayMetrics().widthPixels / 375f) * fontSize);
                // The color comes from the rect's color string, with -1 (opaque white as a color
                // int) passed to parseColor as the fallback.
                appCompatTextView.setTextColor(StringUtils.parseColor(textSource.getColor(), -1));

                // Rect coordinates are percentages of the image. The height is abs(y1 - y2)
                // percent of the row height, the left margin is the smaller x as a percent of the
                // image width, and the top margin is the smaller y as a percent of the row height.
                // For example, x 10..60 and y 20..50 on a 1000 x 600 image give left 100, top 120
                // and height 180, while the width stays MATCH_PARENT.
                FrameLayout.LayoutParams rectParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((height * Math.abs(rect.getY1() - rect.getY2())) / 100f));
                rectParams.leftMargin = (int) (((rect.getX1() > rect.getX2() ? rect.getX2() : rect.getX1()) * itemParams.width) / 100f);
                rectParams.topMargin = (int) ((height * (rect.getY1() > rect.getY2() ? rect.getY2() : rect.getY1())) / 100f);
                textParams = rectParams;
            }

            // The image is added first and then the label, so the label is drawn on top of the
            // image.
            frameLayout.addView(draweeView, new FrameLayout.LayoutParams(itemParams.width, height));
            frameLayout.addView(appCompatTextView, textParams);

            ViewGroup.MarginLayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int rowTopMargin = 0;
            // Rows after the first get main_item_spacing times getMarginLeft as their top margin;
            // the first row gets none.
            if (i > 0) {
                Context rowContext = mContext;
                Intrinsics.checkExpressionValueIsNotNull(rowContext, "mContext");
                rowTopMargin = (int) (rowContext.getResources().getDimension(R.dimen.main_item_spacing) * data.getMarginLeft());
            }

            rowParams.topMargin = rowTopMargin;
            // Only the image is clickable; the listener opens this item's link with the holder's
            // context.
            BindingAdapters.setOnClickJump(draweeView, new BalanceLinkClickListener(balanceHotspotModel, this, itemParams, data));

            LinearLayout rowContainer = container;
            if (rowContainer != null) {
                rowContainer.addView(frameLayout, rowParams);
            }

            i = nextIndex;
        }
    }

    /**
     * get all child views according to itemView
     */
    @Override
    public void findView(View itemView) {
        // Uses the same view ids as the designer hotspot holder. Each cast fails if the layout
        // puts a different view type under that id.
        this.titleView = (TextView) itemView.findViewById(R.id.home_tab_designer_title);
        this.subTitleView = (TextView) itemView.findViewById(R.id.home_tab_designer_subtitle);
        this.moreTitleView = (TextView) itemView.findViewById(R.id.home_tab_designer_more_title);
        this.moreArrowView = (ImageView) itemView.findViewById(R.id.home_tab_designer_more_arrow);
        this.topLine = itemView.findViewById(R.id.home_tab_designer_top_line);
        this.bottomLine = itemView.findViewById(R.id.home_designer_bottom_line);
        this.marginView = itemView.findViewById(R.id.view_activity_divider);
        this.titleBar = itemView.findViewById(R.id.home_tab_designer_title_bar);
        this.container = (LinearLayout) itemView.findViewById(R.id.main_designer_hotspot_container);
    }
}
