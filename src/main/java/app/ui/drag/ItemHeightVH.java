package app.ui.drag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;

import app.base.adapter.holder.BaseViewHolder;

/**
 * Row that can be given its own height; as the over-scroll load-more footer it shows the drag
 * selection (0 past the threshold, 1 short of it). type is the selection that keeps the row at
 * its set height once an animation stops; linkUrl is the link the row opens.
 */
public class ItemHeightVH extends BaseViewHolder<SelectionState> {

    public int height;
    public int type;
    public String linkUrl;
    public boolean inAnimation;
    public TextView textView;
    private int originalHeight;

    public ItemHeightVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.load_more);
        isHeaderOrFooter = true;
        originalHeight = itemView.getLayoutParams() != null
                ? itemView.getLayoutParams().height : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void findView(View itemView) {
        textView = itemView.findViewById(R.id.load_more_text);
    }

    @Override
    public void setData(SelectionState data) {
        if (height > 0 && itemView.getLayoutParams() != null) {
            itemView.getLayoutParams().height = height;
            itemView.requestLayout();
        }
        if (textView != null) {
            textView.setText(mContext.getString(data.getSelection() == 0
                    ? R.string.load_more_text3 : R.string.pull_down_load_more));
        }
    }

    public ItemHeightVH getItem() {
        return this;
    }

    public int getType() {
        return type;
    }

    public void setInAnimation(boolean inAnimation) {
        this.inAnimation = inAnimation;
    }

    /**
     * Puts the row back to the height its layout gave it.
     */
    public void resetHeight() {
        if (itemView.getLayoutParams() != null) {
            itemView.getLayoutParams().height = originalHeight;
            itemView.requestLayout();
        }
    }
}
