/*
 * Load-more adapter that picks a view holder by view type. Type 1 binds a DraweeItemModel with
 * talent_center_share_item, and type 2 binds an ImageViewModel with talent_center_share_icon_item.
 * Both models receive the column count given at construction, and any other view type, such as
 * load-more rows, goes to the base class.
 */
package app.talent.share.goods.adapter;

import android.content.Context;
import android.view.ViewGroup;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import app.talent.share.DraweeItemModel;
import app.talent.share.ImageViewModel;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShareLoadMoreAdapter extends RecyclerLoadMoreAdapter {
    /**
     * Column count set once in the constructor and passed to every item model this adapter
     * creates.
     */
    public final int columns;

    static {
        new Companion(null);
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 1) {
            if (viewType != 2) {
                return super.onCreateViewHolder(parent, viewType);
            }
            return new BaseBindingViewHolder<>(context, parent, new ImageViewModel(columns), R.layout.talent_center_share_icon_item);
        }
        return new BaseBindingViewHolder<>(context, parent, new DraweeItemModel(columns), R.layout.talent_center_share_item);
    }

    public ShareLoadMoreAdapter(Context context, int columns) {
        super(context);
        this.columns = columns;
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
