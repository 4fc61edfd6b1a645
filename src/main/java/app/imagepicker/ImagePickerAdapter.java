/*
 * Backs a grid of image thumbnails and tracks which image paths the user has picked and in what
 * order. Selection is kept in two structures: selectedPaths holds the order, and selectedIndexMap
 * maps each path to its zero-based place in that list. getView turns that place into the 1-based
 * number drawn on the tile. Tapping a tile's check mark runs toggleSelection, which updates both
 * structures and the item's selected flag, passes the item to the hosting chooser activity for
 * preview, remembers the tapped position and redraws. When maxCount is 1, a tap replaces the
 * earlier choice instead of adding to it.
 */
package app.imagepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.camera.ImageChooserActivity;
import com.teldanex.icy.ui.page.camera.SingleImageChooserActivity;
import com.teldanex.icy.util.UIUtils;

import app.ui.widget.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;

public class ImagePickerAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<ImageItem> images;
    public int maxCount;
    /**
     * Position of the last tapped tile, and -1 until a tap or setImages. getView draws the
     * selected tile at this position as activated instead of merely selected.
     */
    public int selectedPosition = -1;
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Maps each path to its zero-based order index and must stay consistent with selectedPaths,
     * because getView reads the order number from here, not from the list.
     */
    public HashMap<String, Integer> selectedIndexMap = new HashMap<>();

    public class ViewHolder {
        public TextView orderText;
        public ImageView checkMark;
        public ICYDraweeView thumbnail;
    }

    public ImagePickerAdapter(Context context, ArrayList<ImageItem> images, int maxCount, ArrayList<String> selected) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.images = images;
        this.maxCount = maxCount;
        // A null or empty selection keeps the fresh empty list and map. Otherwise the list is
        // copied and each path is indexed by its place, so paths [a, b] give a→0 and b→1.
        if (selected != null && !selected.isEmpty()) {
            this.selectedPaths = new ArrayList<>(selected);
            for (int i = 0; i < this.selectedPaths.size(); i++) {
                this.selectedIndexMap.put(this.selectedPaths.get(i), Integer.valueOf(i));
            }
        }
    }

    /**
     * Replaces the selection the way the constructor does but does not call notifyDataSetChanged,
     * so visible tiles keep their old marks until the next redraw. A null or empty argument leaves
     * the current selection untouched.
     */
    public void restoreSelection(ArrayList<String> selected) {
        if (selected != null && !selected.isEmpty()) {
            this.selectedPaths = new ArrayList<>(selected);
            this.selectedIndexMap.clear();
            for (int i = 0; i < this.selectedPaths.size(); i++) {
                this.selectedIndexMap.put(this.selectedPaths.get(i), Integer.valueOf(i));
            }
        }
    }

    /**
     * Refills, in place, the list object held since construction, and resets the tapped position
     * to 0 before redrawing.
     */
    public void setImages(ArrayList<ImageItem> newImages) {
        this.images.clear();
        this.images.addAll(newImages);
        this.selectedPosition = 0;
        notifyDataSetChanged();
    }

    public ArrayList<String> getSelectedPaths() {
        return this.selectedPaths;
    }

    /**
     * Writes each remaining path's current list index over its old entry. The map is not cleared
     * here, so removed paths must already have been deleted from it, as toggleSelection does
     * before calling this.
     */
    public final void rebuildIndexMap() {
        for (int i = 0; i < this.selectedPaths.size(); i++) {
            this.selectedIndexMap.put(this.selectedPaths.get(i), Integer.valueOf(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public Object getItem(int position) {
        return this.images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = this.inflater.inflate(com.teldanex.icy.R.layout.image_picker_adapter, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.thumbnail = view.findViewById(R.id.image);
            viewHolder.checkMark = view.findViewById(R.id.selected);
            viewHolder.orderText = view.findViewById(com.teldanex.icy.R.id.image_select_order);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final ImageItem imageItem = this.images.get(position);
        // Skips reloading when a recycled view already shows this path. An untagged view compares
        // as the text null, so it loads.
        if (!String.valueOf(viewHolder.thumbnail.getTag()).equals(imageItem.path)) {
            UIUtils.loadImage("file://" + imageItem.path, viewHolder.thumbnail, 200);
            viewHolder.thumbnail.setTag(imageItem.path);
        }
        // These flags from the item are provisional: the branch below overrides them from
        // selectedIndexMap, so the map decides what is drawn.
        viewHolder.checkMark.setSelected(imageItem.selected);
        viewHolder.orderText.setSelected(imageItem.selected);
        Integer num = this.selectedIndexMap.get(imageItem.path);
        // A missing or negative index means the image is not selected. Index 1 is shown as "2".
        int intValue = (num == null || num.intValue() < 0) ? -1 : num.intValue();
        viewHolder.orderText.setText(intValue < 0 ? "" : String.valueOf(intValue + 1));
        if (intValue >= 0) {
            // A selected tile shows the activated state only if it was the last one tapped. Other
            // tiles in the selection show plain selected.
            viewHolder.checkMark.setSelected(this.selectedPosition != position);
            viewHolder.checkMark.setActivated(this.selectedPosition == position);
            viewHolder.orderText.setSelected(true);
        } else {
            viewHolder.checkMark.setSelected(false);
            viewHolder.checkMark.setActivated(false);
            viewHolder.orderText.setSelected(false);
        }
        final ViewHolder holder = viewHolder;
        // A new listener is attached on every bind, so a recycled view always acts on the item and
        // position it currently shows.
        viewHolder.checkMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePickerAdapter.this.toggleSelection(holder, imageItem, position);
            }
        });
        return view;
    }

    public final void toggleSelection(ViewHolder viewHolder, ImageItem imageItem, int position) {
        // Single-pick mode: any tap, even on the current choice, makes this item the only
        // selection, with order 1.
        if (this.maxCount == 1) {
            this.selectedPaths.clear();
            for (ImageItem previousItem : this.images) {
                // Clears the flag on items whose paths were in the map. This must run before the
                // map is cleared below.
                if (this.selectedIndexMap.containsKey(previousItem.path)) {
                    previousItem.selected = false;
                }
            }
            this.selectedPaths.clear();
            this.selectedIndexMap.clear();
            imageItem.selected = true;
            viewHolder.checkMark.setSelected(false);
            viewHolder.checkMark.setActivated(true);
            viewHolder.orderText.setSelected(true);
            viewHolder.orderText.setText("1");
            this.selectedPaths.add(imageItem.path);
            HashMap<String, Integer> hashMap = this.selectedIndexMap;
            // The map is empty after the clear, so the item gets index 0.
            hashMap.put(imageItem.path, Integer.valueOf(hashMap.size()));
            notifyDataSetChanged();
        } else if (this.selectedIndexMap.get(imageItem.path) != null) {
            // Order numbers only need renumbering when an item other than the last one is removed.
            boolean notLast = this.selectedIndexMap.get(imageItem.path).intValue() < this.selectedIndexMap.size() + (-1);
            imageItem.selected = false;
            viewHolder.checkMark.setSelected(false);
            viewHolder.checkMark.setActivated(false);
            viewHolder.orderText.setSelected(false);
            viewHolder.orderText.setText("");
            this.selectedPaths.remove(imageItem.path);
            this.selectedIndexMap.remove(imageItem.path);
            // Example: with three images selected, removing index 0 leaves the other two at stale
            // indexes 1 and 2, and rebuilding makes them 0 and 1. Removing index 2 leaves 0 and 1
            // intact.
            if (notLast) {
                rebuildIndexMap();
            }
        } else if (this.selectedPaths.size() == this.maxCount) {
            UIUtils.showToast(this.context.getString(com.teldanex.icy.R.string.image_chooser_limited_msg, Integer.valueOf(this.maxCount)));
            return;
        } else {
            imageItem.selected = true;
            viewHolder.checkMark.setSelected(false);
            viewHolder.checkMark.setActivated(true);
            viewHolder.orderText.setSelected(true);
            viewHolder.orderText.setText(String.valueOf(this.selectedIndexMap.size() + 1));
            this.selectedPaths.add(imageItem.path);
            HashMap<String, Integer> hashMap = this.selectedIndexMap;
            // The map size before insertion is the new item's zero-based index. With two images
            // already chosen, the new tile maps to 2 and shows "3".
            hashMap.put(imageItem.path, Integer.valueOf(hashMap.size()));
        }
        Context context = this.context;
        if (context instanceof ImageChooserActivity) {
            ((ImageChooserActivity) context).loadPreview(imageItem, true);
        } else if (context instanceof SingleImageChooserActivity) {
            ((SingleImageChooserActivity) context).showPreview(imageItem);
        }
        // Makes the next redraw draw this tile as the activated one. After a removal its map entry
        // is gone, so it shows unselected anyway.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
