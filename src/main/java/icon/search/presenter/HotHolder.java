/*
 * Binds a hot-search card whose nested grid shows the card's groups. The grid layout manager and
 * the sub-adapter are each created on first request from the holder's context and reused across
 * binds.
 */
package icon.search.presenter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.teldanex.icy.ui.page.icon.search.adapter.IconHotSubAdapter;
import com.teldanex.icy.ui.page.icon.search.model.IconHotModel;

import app.databinding.RecyclerCardBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class HotHolder extends BaseViewModel<RecyclerCardBinding, IconHotModel> {
    public GridLayoutManager layoutManager;
    public IconHotSubAdapter subAdapter;
    public IconHotModel hotModel;

    @Override
    public void bind(IconHotModel iconHotModel, int position) {
        Intrinsics.checkParameterIsNotNull(iconHotModel, "model");
        // Each bind clears the sub-adapter before adding the new group, so items from a previously
        // bound card never carry over.
        this.hotModel = iconHotModel;
        IconHotSubAdapter iconHotSubAdapter = getSubAdapter();
        if (iconHotSubAdapter != null) {
            iconHotSubAdapter.clean();
        }
        IconHotSubAdapter iconHotSubAdapter2 = getSubAdapter();
        if (iconHotSubAdapter2 != null) {
            iconHotSubAdapter2.addData(iconHotModel.getGroup());
        }
        notifyChange();
    }

    public final IconHotModel getHotModel() {
        return this.hotModel;
    }

    public final GridLayoutManager getLayoutManager() {
        if (this.layoutManager == null) {
            // Four columns, and the same manager is returned on every later call.
            this.layoutManager = new GridLayoutManager(this.context, 4);
        }
        return this.layoutManager;
    }

    public final IconHotSubAdapter getSubAdapter() {
        if (this.subAdapter == null) {
            Context context = this.context;
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // Built once and kept, so bind and the layout share the same adapter instance.
            this.subAdapter = new IconHotSubAdapter(context);
        }
        return this.subAdapter;
    }
}
