/*
 * Grid adapter for picking local images, limited to one selection. getView reuses cells through a
 * ViewHolder tag, loads each file path and wires the mark icon to toggleSelection. toggleSelection
 * flips the item's flag, updates selectedItems and passes the new count to the hosting
 * SingleImageChooser. replaceItems swaps in new data and empties the selection.
 */
package app.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.google.android.material.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.webview.SingleImageChooser;
import com.teldanex.icy.util.UIUtils;

import app.util.ScreenUtils;

import java.util.ArrayList;

public class ImageChooserAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * The constructor assigns the caller's list to this field rather than copying it.
     */
    public ArrayList<ImageItem> items = new ArrayList<>();
    public ArrayList<ImageItem> selectedItems = new ArrayList<>();

    public int itemSize; //每个图片的大小

    public ImageChooserAdapter(Context context, ArrayList<ImageItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context); // 创建视图容器并设置上下文
        this.items = items;
        // Four cells per row after 20dp of margin. For example, a screen 1080px wide at 3x density
        // gives (1080 - 60) / 4 = 255px squares.
        itemSize = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(20.0F)) / 4;
    }

    public ArrayList<ImageItem> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(com.teldanex.icy.R.layout.image_chooser_adapter, null);
            // The square size is set once at inflation, and reused views keep it.
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            holder = new ViewHolder();
            holder.image = convertView.findViewById(R.id.image);
            holder.selectedMark = convertView.findViewById(R.id.selected);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ImageItem item = items.get(position);
        UIUtils.loadImageWithBgColorMedium("file://" + item.path, holder.image, 200);
        // The mark icon is set from the item's flag on every bind, so a recycled cell never shows
        // the previous item's state.
        holder.selectedMark.setImageResource(item.selected ? com.teldanex.icy.R.drawable.drawable_01e7 : com.teldanex.icy.R.drawable.drawable_0284);

        final ViewHolder holderRef = holder;
        holder.selectedMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows unmarking the chosen image, or marking one when none is chosen; otherwise
                // it shows the one-image toast.
                if (item.selected || selectedItems.size() < 1) {
                    toggleSelection(holderRef.selectedMark, item);
                } else {
                    UIUtils.showToast(context.getString(com.teldanex.icy.R.string.can_selected_image_only_one));
                }
            }
        });

        return convertView;
    }

    public void toggleSelection(ImageView img, ImageItem item) {
        if (!item.selected) {
            img.setImageResource(com.teldanex.icy.R.drawable.drawable_01e7);
            selectedItems.add(item);
        } else {
            img.setImageResource(com.teldanex.icy.R.drawable.drawable_0284);
            // Removal finds the entry through ImageItem.equals, which compares paths.
            selectedItems.remove(item);
        }
        // The flag flips after the list update. The cast that follows requires the adapter's
        // context to be a SingleImageChooser.
        item.selected = !item.selected;

        ((SingleImageChooser) context).updateConfirmText(selectedItems.size());
    }

    public class ViewHolder {
        public ICYDraweeView image;
        public ImageView selectedMark;
    }

    public void replaceItems(ArrayList<ImageItem> items) {
        this.items.clear();
        this.items.addAll(items);
        // New data always starts with an empty selection list.
        selectedItems.clear();
        notifyDataSetChanged();
    }
}
