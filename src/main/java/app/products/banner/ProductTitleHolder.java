/*
 * Binds a date section header (day, month, year and description) for the product list and redraws
 * it as the sticky header. bind fills the texts and resets the views to their expanded state.
 * onDrawHeader shifts the first header up as the list scrolls and, in step with that offset,
 * shrinks the day text, its bottom padding, the divider alpha and the start padding. onBind must
 * run first, because it reads the status bar height and the full bottom padding that both methods
 * scale from.
 */
package app.products.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.products.model.ProductModel;
import com.teldanex.icy.ui.page.tab.designer.model.ProductTitleVHModel;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.databinding.MultiTextBinding;
import app.grid.GroupPositionChecker;
import app.common.ui.recycler.helper.SectionHeaderDecoration;
import app.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 商品标题，用于吸顶布局
 */
public final class ProductTitleHolder extends BaseViewModel<MultiTextBinding, ProductModel> implements SectionHeaderDecoration.HeaderDrawListener {

    /**
     * collapseStart is used three ways: as the fraction of the status bar height the header may
     * travel up, as the floor of the progress value, and as the divisor that maps progress to
     * alpha.
     */
    public final float collapseStart = 0.4F;
    /**
     * On a group's last row, this caps the header's offset at that row's bottom minus this
     * fraction of the status bar height.
     */
    public final float collapseEnd = 0.48F;
    /**
     * The start padding never falls below 70% of its full value.
     */
    public final float minPaddingRatio = 0.7F;
    /**
     * The day text never shrinks below 62% of its 64 sp size.
     */
    public final float minTextScale = 0.62F;

    public @Nullable ProductTitleVHModel titleModel;
    public float statusBarHeight;
    public float bottomPadding;
    public @Nullable GroupPositionChecker groupHelper;

    public final @Nullable ProductTitleVHModel getTitleModel() {
        return titleModel;
    }

    @Override public void onBind() {
        super.onBind();
        statusBarHeight = ScreenUtils.getStatusBarHeight();
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        bottomPadding = context.getResources().getDimension(R.dimen.dimen_014a);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void bind(@NotNull ProductModel model, int position) {

        Intrinsics.checkParameterIsNotNull(model, "model");
        // The model also serves as the group checker that onDrawHeader uses to detect a group's
        // last row.
        groupHelper = model;
        titleModel = model.titleVHModel;
        TextView tvDay = binding.firstText;
        Intrinsics.checkExpressionValueIsNotNull(tvDay, "binding.firstText");
        // A model without a title model throws NullPointerException here.
        if (titleModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        tvDay.setText(String.valueOf(titleModel.getDay()));
        TextView tvYear = binding.thirdText;
        Intrinsics.checkExpressionValueIsNotNull(tvYear, "binding.thirdText");
        if (titleModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        tvYear.setText(String.valueOf(titleModel.getYear()));

        TextView tvMonth = binding.secondText;
        Intrinsics.checkExpressionValueIsNotNull(tvMonth, "binding.secondText");
        if (titleModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        StringBuilder month = new StringBuilder();
        tvMonth.setText(month.append(titleModel.getMonth()).append('\u6708').toString());

        // 根据日期位数设置适当的间隔
        if (titleModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        float p;
        // Two-digit days get one start padding and single-digit days another; the value is applied
        // to the month, image and year views.
        if (String.valueOf(titleModel.getDay()).length() > 1) {
            Context context = this.context;
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            p = context.getResources().getDimension(R.dimen.dimen_00dc);
        } else {
            Context context = this.context;
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            p = context.getResources().getDimension(R.dimen.dimen_033d);
        }
        int paddingStart = ((int)p);

        binding.secondText.setPadding(paddingStart, 0, 0, 0);
        binding.image.setPadding(paddingStart, 0, 0, 0);
        binding.thirdText.setPadding(paddingStart, 0, 0, 0);
        TextView tvDescription = binding.fourthText;
        Intrinsics.checkExpressionValueIsNotNull(tvDescription, "binding.fourthText");
        if (titleModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        tvDescription.setText(titleModel.getDescription());
        View view = binding.divider;
        Intrinsics.checkExpressionValueIsNotNull(view, "binding.divider");
        // Resets the divider, day size and bottom padding, because onDrawHeader changes them on
        // these same views.
        view.setAlpha(1.0F);
        TextView tvDay2 = binding.firstText;
        Intrinsics.checkExpressionValueIsNotNull(tvDay2, "binding.firstText");
        tvDay2.setTextSize(64.0F);
        binding.firstText.setPadding(0, 0, 0, (int)bottomPadding);
    }

    @Override
    public void onDrawHeader(int headerIndex, int position, @NotNull View view, @NotNull RecyclerView parent, @NotNull Canvas canvas, @NotNull View header, int left, int top, int right, int bottom) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(canvas, "c");
        Intrinsics.checkParameterIsNotNull(header, "header");
        // Headers other than the first are only moved to the given position, with no collapse.
        if(headerIndex != 0) {
            canvas.translate((float)left, (float)top);
        } else {
            float viewTop = (float)view.getTop();
            // The header follows the row, shifted up by the status bar height, but never goes
            // above 0.4 of that height beyond the top padding. Example with status bar 100 and
            // padding 0: a row at top 80 gives offset -20, and a row at top 0 gives -100, which is
            // capped at -40.
            float offset = Math.max(viewTop - this.statusBarHeight, -this.statusBarHeight * this.collapseStart - (float)parent.getPaddingTop());
            if(this.groupHelper == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if(this.groupHelper.isLastViewInGroup(position)) {
                // On a group's last row, the header is pulled up with that row's bottom once it
                // comes close enough.
                offset = Math.min(offset, (float)view.getBottom() - this.statusBarHeight * this.collapseEnd);
            }

            canvas.translate((float)left, offset);
            // 标题随吸顶偏移逐渐收起
            float progress = Math.max(1.0F - offset / -(this.statusBarHeight * this.collapseStart), this.collapseStart);
            // progress is 1 at offset 0 and drops toward 0 at full travel, floored at 0.4. With
            // status bar 100, offset -20 gives 1 - 20/40 = 0.5, and alpha becomes (0.5 - 0.4)/0.4
            // = 0.25.
            float alpha = Math.min(1.0F, (progress - this.collapseStart) / this.collapseStart);
            View shadowView = binding.divider;
            Intrinsics.checkExpressionValueIsNotNull(shadowView, "binding.divider");
            shadowView.setAlpha(alpha);
            // Uses the same ratio with a floor of 0, then raises it to at least 0.62: offset -20
            // gives 0.5, raised to 0.62, so the day text is 64 × 0.62 ≈ 39.7.
            float scale = Math.max(1.0F - offset / -(this.statusBarHeight * this.collapseStart), 0.0F);
            // The bottom padding fades with the divider: alpha 0.25 keeps a quarter of the full
            // padding.
            int dayPaddingBottom = (int)(this.bottomPadding * alpha);
            binding.firstText.setPadding(0, 0, 0, dayPaddingBottom);
            scale = Math.max(scale, this.minTextScale);
            TextView dayTextView = binding.firstText;
            Intrinsics.checkExpressionValueIsNotNull(dayTextView, "binding.firstText");
            dayTextView.setTextSize(64.0F * scale);
            dayTextView = binding.firstText;
            Intrinsics.checkExpressionValueIsNotNull(dayTextView, "binding.firstText");
            float dimension;
            // The padding base is chosen by the length of the displayed day, as in bind.
            if(dayTextView.getText().toString().length() > 1) {
                Context context = this.context;
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                dimension = context.getResources().getDimension(R.dimen.dimen_00dc);
            } else {
                Context context = this.context;
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                dimension = context.getResources().getDimension(R.dimen.dimen_033d);
            }

            float paddingBase = (float)((int)dimension);
            // Example: base 20 and progress 0.5 give max(10, 14) = 14.
            int paddingStart = Math.max((int)(progress * paddingBase), (int)(paddingBase * this.minPaddingRatio));
            binding.secondText.setPadding(paddingStart, 0, 0, 0);
            binding.image.setPadding(paddingStart, 0, 0, 0);
            binding.thirdText.setPadding(paddingStart, 0, 0, 0);
        }

    }
}
