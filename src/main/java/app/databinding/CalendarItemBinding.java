/*
 * Binds a calendar header card to a CalendarHeaderItem. It shows day, month and title texts, a
 * cover image URL, and three colors from the item's CalendarModel, and it caps the card's height
 * using the item's width. setViewModel and invalidateAll set bits 0x1 and 0x2 and request a
 * rebind; executeBindings then reads the whole item chain in one pass and writes every view. The
 * three click listeners are attached only on a full rebind. Taps come back through onItemClick,
 * which uses the listener's source id to choose between the item's picture handler and its detail
 * handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.community2.model.CalendarModel;
import com.teldanex.icy.widget.GothamTextView;
import com.yourdream.common.utils.StringUtils;

import app.binding.adapters.BindingAdapters;
import app.calendar.community.CalendarHeaderItem;
import app.ui.listener.ViewClickListener;

public class CalendarItemBinding extends ProfileHeaderBinding implements ViewClickListener.ClickHandler {
  
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps cl_text and bg_mask to binding slots 10 and 11, which the constructor passes to the
     * superclass as its first two views.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.cl_text, 10);
        viewIdMap.put(R.id.bg_mask, 11);
    }
   
    @NonNull
    public final ConstraintLayout root2;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView title;
    @Nullable
    public final View.OnClickListener callback3; 
    @Nullable
    public final View.OnClickListener callback1; 
    @Nullable
    public final View.OnClickListener callback2; 

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it
     * to 0x2. Bit 0x1 marks a new or changed item.
     */
    public long dirtyFlags = -1L;

    public CalendarItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indexes 0 through 11, which the second constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }
    public CalendarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[10]
            , (GothamTextView) bindings[4]
            , (View) bindings[6]
            , (ICYDraweeView) bindings[2]
            , (GothamTextView) bindings[5]
            , (GothamTextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[8]
            );
        // Clears the binding tags that mapBindings used to match these views.
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.avatar.setTag(null);
        this.subtitleText.setTag(null);
        this.root2 = (ConstraintLayout) bindings[1];
        this.root2.setTag(null);
        this.cover = (ImageView) bindings[7];
        this.cover.setTag(null);
        this.title = (TextView) bindings[9];
        this.title.setTag(null);
        this.infoText.setTag(null);
        this.tagLayout.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        // listeners
        callback3 = new ViewClickListener(this, 3);
        callback1 = new ViewClickListener(this, 1);
        callback2 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is accepted; any other id returns false.
        if (37 == variableId) {
            setViewModel((CalendarHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CalendarHeaderItem ViewModel) {
        // Registering under local field id 0 is what routes this item's change notifications to
        // onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction this returns true, because invalidateAll left bit 0x2 set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing every bit with 0x2 loses nothing, because 0x2 alone passes both the
                // 0x3 mask for view values and the 0x2 check for listeners.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((CalendarHeaderItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the dirty bit; a notification for any other field id returns false and
     * leaves the card unchanged.
     */
    public final boolean onModelChanged(CalendarHeaderItem ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock lets changes that arrive mid-pass set new
        // bits for the following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CalendarHeaderItem viewModel = model;
        int viewModelItemWidth = 0;
        java.lang.String viewModelDayText = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelMonthText = null;
        java.lang.String viewModelCalendarImageUrl = null;
        int viewGoodsColorValue = 0;
        int downloadBardColorValue = 0;
        int dateTextColorValue = 0;

        // Either bit recomputes every value from scratch, walking from item to calendar to image.
        // A null at any step leaves the later strings null, and leaves itemWidth at 0 when the
        // item itself is null.
        if ((dirtyFlags & 0x3L) != 0) {
                CalendarModel viewModelCalendar = null;
                ImageModel viewModelCalendarImage = null;
                java.lang.String viewModelCalendarViewGoodsColor = null;
                java.lang.String viewModelCalendarDownloadBardColor = null;
                java.lang.String viewModelCalendarDateTextColor = null;

                if (viewModel != null) {
                    // read viewModel.calendar
                    viewModelCalendar = viewModel.getCalendar();
                    // read viewModel.dayText
                    viewModelDayText = viewModel.getDayText();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.itemWidth
                    viewModelItemWidth = viewModel.getItemWidth();
                    // read viewModel.monthText
                    viewModelMonthText = viewModel.getMonthText();
                }

                if (viewModelCalendar != null) {
                    // read viewModel.calendar.image
                    viewModelCalendarImage = viewModelCalendar.getImage();
                    // read viewModel.calendar.viewGoodsColor
                    viewModelCalendarViewGoodsColor = viewModelCalendar.getViewGoodsColor();
                    // read viewModel.calendar.downloadBardColor
                    viewModelCalendarDownloadBardColor = viewModelCalendar.getDownloadBardColor();
                    // read viewModel.calendar.dateTextColor
                    viewModelCalendarDateTextColor = viewModelCalendar.getDateTextColor();
                }

                if (viewModelCalendarImage != null) {
                    // read viewModel.calendar.image.image
                    viewModelCalendarImageUrl = viewModelCalendarImage.getImage();
                }

                // Each color string is passed to StringUtils.parseColor together with a fixed int
                // as the second argument. The resulting ints are applied below even when the item
                // or its calendar is null.
                viewGoodsColorValue = StringUtils.parseColor(viewModelCalendarViewGoodsColor, -2831417);
                downloadBardColorValue = StringUtils.parseColor(viewModelCalendarDownloadBardColor, -1975594);
                dateTextColorValue = StringUtils.parseColor(viewModelCalendarDateTextColor, -1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, viewModelDayText);
                // One date text color is shared by titleText, subtitleText and infoText, so a
                // single calendar field recolors all three.
                this.titleText.setTextColor(dateTextColorValue);
                // The divider gets the download bar color as a color drawable background, while
                // title and badge both take the view goods color the same way.
                ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(downloadBardColorValue));
                // The image URL is loaded into the avatar view with 800 passed as the width.
                BindingAdapters.setImageUrlWithWidth(this.avatar, viewModelCalendarImageUrl, 800);
                TextViewBindingAdapter.setText(this.subtitleText, viewModelTitle);
                this.subtitleText.setTextColor(dateTextColorValue);
                // The item's width becomes root2's maximum height; with no item bound, the cap
                // becomes 0.
                this.root2.setMaxHeight(viewModelItemWidth);
                ViewBindingAdapter.setBackground(this.title, Converters.convertColorToDrawable(viewGoodsColorValue));
                TextViewBindingAdapter.setText(this.infoText, viewModelMonthText);
                this.infoText.setTextColor(dateTextColorValue);
                ViewBindingAdapter.setBackground(this.badge, Converters.convertColorToDrawable(viewGoodsColorValue));
        }
        // The three listeners are fixed objects, so they are attached only on a full rebind and
        // are left in place when the item later changes.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClickJump(this.cover, callback1);
            BindingAdapters.setOnClickJump(this.title, callback3);
            BindingAdapters.setOnClickJump(this.badge, callback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 comes from the cover and calls onPicClick; sources 3 and 2 come from the title
        // and the badge and both call onDetailClick. Each case reads the model at tap time and
        // does nothing when no item is bound.
        switch(sourceId) {
            case 3: {
                // viewModel
                CalendarHeaderItem viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDetailClick();
                }
                break;
            }
            case 1: {
                // viewModel
                CalendarHeaderItem viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPicClick();
                }
                break;
            }
            case 2: {
                // viewModel
                CalendarHeaderItem viewModel = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDetailClick();
                }
                break;
            }
        }
    }
}
