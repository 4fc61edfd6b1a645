/*
 * Creates the view holders for the tao code list. View types 1, 2 and 3 become the count filter
 * header, the WeChat row and a tao code row. Each is a BaseBindingViewHolder that pairs an item
 * view model with its layout. Other view types fall through to RecyclerLoadMoreAdapter.
 */
package app.talent.code.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import app.talent.code.item.TaoCodeCountItem;
import app.talent.code.item.TaoCodeItem;
import app.talent.code.item.TaoCodeListViewModel;
import app.talent.code.item.TaoCodeWeChatItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TaoCodeAdapter extends RecyclerLoadMoreAdapter {
    /**
     * Shared with each count header so that a filter change there reaches the list's loader.
     */
    public final TaoCodeListViewModel viewModel;

    static {
        new Companion(null);
    }

    public TaoCodeAdapter(Context context, TaoCodeListViewModel viewModel) {
        super(context);
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        this.viewModel = viewModel;
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        BaseBindingViewHolder<?, ?> holder;
        switch(viewType) {
            case 1:
                // Each header gets its own TaoCodeCountItem but the same list view model, whose
                // type it reads on bind.
                holder = new BaseBindingViewHolder(this.context, parent, new TaoCodeCountItem(this.viewModel), R.layout.tao_code_filter_item);
                break;
            case 2:
                holder = new BaseBindingViewHolder(this.context, parent, new TaoCodeWeChatItem(), R.layout.tao_code_wechat_item);
                break;
            case 3:
                holder = new BaseBindingViewHolder(this.context, parent, new TaoCodeItem(), R.layout.tao_code_item);
                break;
            default:
                // Any other type, including those RecyclerLoadMoreAdapter itself uses, is built by
                // the superclass.
                holder = super.onCreateViewHolder(parent, viewType);
                Intrinsics.checkExpressionValueIsNotNull(holder, "super.onCreateViewHolder(parent, viewType)");
        }

        return holder;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
