/*
 * Shows a mixed list of saved shipping addresses and designer-space rows in a RecyclerView. Each
 * ListItem's item type picks the holder: 1 builds an AddressViewHolder from the address layout, 3
 * a DesignerSpaceHolder, and any other type an empty placeholder view that is never bound. The
 * selectable flag goes to every address holder to show or hide its check icon.
 */
package app.consignee.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.list.holder.PlaceholderViewHolder;
import com.app.core.base.recycler.model.ListItem;
import app.consignee.address.holder.AddressViewHolder;
import app.home.viewholder.DesignerSpaceHolder;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.consignee.model.AddressModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerSpaceVHModel;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list itself, not a copy, so changes to it show only after a notify call.
     */
    public List<ListItem> addresses;
    public Context context;
    public boolean selectable;

    public AddressListAdapter(Context context, List<ListItem> list, boolean selectable) {
        this.context = context;
        this.addresses = list;
        this.selectable = selectable;
    }

    @Override
    public int getItemViewType(int position) {
        return addresses.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 1: address item, 3: designer space item
        switch (viewType) {
            case 1:
                return new AddressViewHolder(this.context, LayoutInflater.from(this.context).inflate(R.layout.design_item_user_address, parent, false), selectable);
            case 3:
                return new DesignerSpaceHolder(this.context, parent);
        }
        // Unknown types get a blank view so creation never fails.
        return new PlaceholderViewHolder(new View(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Types other than 1 and 3 fall through unbound, matching the blank placeholder created
        // for them.
        switch (getItemViewType(position)) {
            case 1:
                ((AddressViewHolder) holder).bind((AddressModel) addresses.get(position), position);
                break;
            case 3:
                final DesignerSpaceHolder designerSpaceHolder = (DesignerSpaceHolder) holder;
                designerSpaceHolder.setData((DesignerSpaceVHModel) addresses.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }
}
