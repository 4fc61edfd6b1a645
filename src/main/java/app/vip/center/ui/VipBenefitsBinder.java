/*
 * Binds a list of benefits into a horizontal RecyclerView. A new list gets a fresh
 * VipBenefitsItemAdapter and a horizontal LinearLayoutManager; each benefit is tagged with item
 * type 1 and added, and then the binding is notified. Rebinding an equal list only refreshes the
 * existing adapter. The getters throw until the first bind has created the adapter and layout
 * manager.
 */
package app.vip.center.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;
import com.teldanex.icy.ui.page.vip.center.model.ItemList;
import com.teldanex.icy.ui.page.vip.center.model.VipBenefits;
import com.teldanex.icy.ui.page.vip.center.viewmodel.VipBenefitsItemAdapter;

import app.databinding.HorizontalListBinding;
import app.core.base.model.BaseModel;
import com.app.core.base.recycler.model.ListItem;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class VipBenefitsBinder extends BaseViewModel<HorizontalListBinding, ItemList<VipBenefits>> {
    public ItemList<VipBenefits> benefits;
    public RecyclerAdapter<ListItem> adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Throws an uninitialized-property exception if called before the first bind.
     */
    public final RecyclerAdapter<ListItem> getAdapter() {
        RecyclerAdapter current = this.adapter;
        if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        return current;
    }

    public final LinearLayoutManager getLayoutManager() {
        LinearLayoutManager current = this.layoutManager;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        }

        return current;
    }

    @Override
    public void bind(ItemList<VipBenefits> model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        RecyclerAdapter current;
        // An equal list keeps the current adapter, so in-place item changes appear after
        // notifyDataSetChanged without a rebuild.
        if (Intrinsics.areEqual(this.benefits, model)) {
            current = this.adapter;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            current.notifyDataSetChanged();
        } else {
            this.benefits = model;
            Context ctx = this.context;
            Intrinsics.checkExpressionValueIsNotNull((Object)ctx, "context");
            // A new adapter per new list discards the items shown for the previous list.
            this.adapter = new VipBenefitsItemAdapter(ctx);
            ctx = this.context;
            this.layoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
            Iterator iterator = ((Iterable)model).iterator();

            while(iterator.hasNext()) {
                VipBenefits benefit = (VipBenefits)iterator.next();
                // The item type is written onto the caller's model objects, so the original list
                // sees the change too.
                benefit.itemType = 1;
                current = this.adapter;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }

                current.addData((BaseModel)benefit);
            }

            // notifyChange lets the binding pick up the newly created adapter and layout manager.
            this.notifyChange();
        }
    }

}
