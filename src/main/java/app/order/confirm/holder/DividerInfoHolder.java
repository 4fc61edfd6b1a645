/*
 * Builds its row in code: a FrameLayout holding a single child View, which is the line. The holder
 * is reused, so setData sets the padding, both colours and the line height again on every bind.
 */
package app.order.confirm.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teldanex.icy.base.recyclerview.divider.DividerInfo;

import app.base.adapter.holder.BaseViewHolder;
import app.util.ScreenUtils;

/**
 * Divider row of the order confirm list: a line of dividerHeight dp in dividerColor, padded by
 * the DividerInfo paddings (dp) on a backgroundColor row.
 */
public class DividerInfoHolder extends BaseViewHolder<DividerInfo> {
    public final View line;

    public DividerInfoHolder(Context context) {
        super(new FrameLayout(context));
        // Full width; the height wraps the line plus the padding.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        line = new View(context);
        ((FrameLayout) itemView).addView(line);
    }

    /**
     * Nothing to look up, since line is created in the constructor.
     */
    @Override
    public void findView(View itemView) {
    }

    @Override
    public void setData(DividerInfo data) {
        // Paddings are in dp and converted to pixels; all four are set on every bind, so a reused
        // row keeps none of its old padding.
        itemView.setPadding(ScreenUtils.dpToPx(data.paddingLeft), ScreenUtils.dpToPx(data.paddingTop),
                ScreenUtils.dpToPx(data.paddingRight), ScreenUtils.dpToPx(data.paddingBottom));
        itemView.setBackgroundColor(data.backgroundColor);
        // A height that converts to 0 px is still drawn as 1 px.
        line.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, ScreenUtils.dpToPx(data.dividerHeight))));
        line.setBackgroundColor(data.dividerColor);
    }
}
