package app.base.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder base: finds its views once when built and is bound again for each item. A tap on
 * the item runs the after-click listener that the last bind set.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Runs when the item view is tapped.
     */
    public interface AfterClickListener {
        void afterClick();
    }

    public Context mContext;

    public boolean isHeaderOrFooter;

    public AfterClickListener afterClickListener;

    public BaseViewHolder(Context context, ViewGroup parent, @LayoutRes int layoutId) {
        this(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public BaseViewHolder(View itemView) {
        this(itemView, false);
    }

    public BaseViewHolder(View itemView, boolean isHeaderOrFooter) {
        super(itemView);
        this.mContext = itemView.getContext();
        this.isHeaderOrFooter = isHeaderOrFooter;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (afterClickListener != null) {
                    afterClickListener.afterClick();
                }
            }
        });
        findView(itemView);
    }

    public abstract void findView(View itemView);

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    public void setText(String text, int id) {
        ((TextView) findViewById(id)).setText(text);
    }

    public abstract void setData(T data);

    public void setData(T data, int position) {
        setData(data);
    }

    /**
     * Whether the item takes a whole row in a staggered grid.
     */
    public boolean getFullSpan() {
        return isHeaderOrFooter;
    }

    public void setAfterClickListener(AfterClickListener afterClickListener) {
        this.afterClickListener = afterClickListener;
    }
}
