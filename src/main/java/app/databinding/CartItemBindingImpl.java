/*
 * Keeps a cart screen's views in step with a CartVM. Each observable that the view model exposes
 * is watched in its own local slot, and a change in slot n sets the value 1<<n in dirtyFlags.
 * setVm and invalidateAll also set bits and queue a rebind. executeBindings later takes and clears
 * the bits under the object lock, re-reads only the view-model fields whose bits are set,
 * re-subscribes to those observables and pushes the values into the views. dirtyFlags is the state
 * shared between the change callbacks and executeBindings, so every read and write of it sits
 * inside synchronized(this).
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.cart.vm.CartVM;
import com.teldanex.icy.ui.ptr.ICYPtrFrameLayout;
import com.teldanex.icy.widget.swipe.SwipeMenuRecyclerView;

/**
 * Besides binding, the class is its own click handler: clickListener forwards clicks to
 * onItemClick, which calls loginIfNeeded on the current view model.
 */
public class CartItemBindingImpl extends CartBinding implements ViewClickListener.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Values 1 to 4096 mirror observable slots 0 to 12, with 4 being slot 2, the view model
     * itself. 8192 (0x2000) means rebind everything, and every view-update mask below includes
     * 0x2000, so a full invalidation refreshes every view. The -1 start value is replaced by 8192
     * as soon as the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView badgeText;
    /**
     * Built once in the constructor with this binding as handler and id 1, and attached to
     * footerLayout only on a full rebind.
     */
    @Nullable
    public final View.OnClickListener clickListener;

    // view ids without bindings, mapped to their slots in the bindings array
    static {
        sViewsWithIds.put(R.id.navibar_view, 19);
        sViewsWithIds.put(R.id.mine_btn, 20);
        sViewsWithIds.put(R.id.right2ButtonNoticeHolderView, 21);
        sViewsWithIds.put(R.id.server_notice, 22);
        sViewsWithIds.put(R.id.ptr_frame_layout, 23);
    }

    /**
     * The bindings array is sized 24 so that indices 0 to 23 fit, including the five id-only views
     * registered in the static block; mapBindings fills it from the inflated root.
     */
    public CartItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public CartItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed here is the number of observable slots, matching the local field ids 0 to
        // 12 handled in onFieldChange. The casts decide which array index becomes which superclass
        // view field, so each index must stay paired with the view it was mapped to.
        super(bindingComponent, root, 13
                , (LinearLayout) bindings[16]
                , (RelativeLayout) bindings[9]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[14]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
                , (ImageView) bindings[1]
                , (ImageView) bindings[20]
                , (ConstraintLayout) bindings[19]
                , (ImageView) bindings[11]
                , (RelativeLayout) bindings[10]
                , (ICYPtrFrameLayout) bindings[23]
                , (SwipeMenuRecyclerView) bindings[4]
                , (RelativeLayout) bindings[5]
                , (View) bindings[21]
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[22]
                , (TextView) bindings[13]
        );

        // Clears the tags that mapBindings used to find the bound views; the views known only by
        // id in sViewsWithIds are not touched.
        this.bottomBar.setTag(null);
        this.headerBar.setTag(null);
        this.contentLayout.setTag(null);
        this.checkAll.setTag(null);
        this.totalPrice.setTag(null);
        this.submitText.setTag(null);
        this.discountText.setTag(null);
        this.clearText.setTag(null);
        this.selectIcon.setTag(null);
        // The root and the three views after it are kept in this class's own fields rather than
        // handed to the superclass.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.iconImage = (ImageView) bindings[7];
        this.iconImage.setTag(null);
        this.badgeText = (TextView) bindings[8];
        this.badgeText.setTag(null);
        this.deleteIcon.setTag(null);
        this.emptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.footerLayout.setTag(null);
        this.overlay.setTag(null);
        this.countText.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        this.clickListener = new ViewClickListener(this, 1);
        // Schedules the first full pass; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x2000 instead of OR-ing. That is enough, because this bit
     * alone selects every view update in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8192L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and afterwards whenever a callback
     * or setter has set a bit that no pass has consumed yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Returns false for any id other than the one routed to setVm, so callers can tell the
     * variable does not belong to this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setVm((CartVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null; executeBindings then reads every field as null, false or 0 and sets all click
     * listeners and the layout manager to null.
     */
    public void setVm(@Nullable CartVM vm) {
        // Moves slot 2's subscription to the new view model so its change notifications reach
        // onFieldChange with local id 2. The value 4 then makes executeBindings re-read every
        // field that hangs off the view model.
        updateRegistration(2, vm);
        this.mViewModel = vm;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // Notifies observers of this binding that its variable changed before the rebind is
        // queued.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Each case casts to the observable type that executeBindings registered in the same slot; a
     * slot number outside 0 to 12 falls through and returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSubtitleFieldChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onVmChanged((CartVM) object, fieldId);
            case 3:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onLabelChanged((ObservableField<CharSequence>) object, fieldId);
            case 5:
                return onActiveChanged((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onCountChanged((ObservableInt) object, fieldId);
            case 7:
                return onLoadingFlagChanged((ObservableBoolean) object, fieldId);
            case 8:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 9:
                return onSelectedChanged((ObservableField<Boolean>) object, fieldId);
            case 10:
                return onCheckableChanged((ObservableField<Boolean>) object, fieldId);
            case 11:
                return onVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 12:
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Pattern shared by every handler below: only fieldId 0, the whole-object change that
     * ObservableField, ObservableBoolean and ObservableInt report, marks the slot's bit and
     * returns true. Any other field id returns false and leaves the flags alone. Slot 0 sets 1,
     * which drives the totalPrice text from getCutDownText.
     */
    public final boolean onSubtitleFieldChanged(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Slot 1 sets 2: the getAllSelected flag, which picks the deleteIcon drawable.
     */
    public final boolean onEnabledChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Slot 2 sets 4: the view model itself. Every group mask includes 4, so a whole-object change
     * of the view model re-reads all of its fields.
     */
    public final boolean onVmChanged(CartVM observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Slot 3 sets 8: getHasReserve, which feeds only footerLayout visibility.
     */
    public final boolean onLoadingChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Slot 4 sets 16: getTotalText, shown in countText.
     */
    public final boolean onLabelChanged(ObservableField<CharSequence> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Slot 5 sets 32: getShowGuessList, which drives headerBar and checkAll visibility and also
     * gates the footer.
     */
    public final boolean onActiveChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Slot 6 sets 64: getButtonTextColor, applied to clearText.
     */
    public final boolean onCountChanged(ObservableInt observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Slot 7 sets 128: isAnonymous, which shows or hides iconImage and badgeText together.
     */
    public final boolean onLoadingFlagChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        return true;
    }

    /**
     * Slot 12 sets 4096: getButtonText, shown in clearText.
     */
    public final boolean onTitleChanged(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4096L;
        }
        return true;
    }

    /**
     * Slot 8 sets 256: getTitleText, shown in titleText.
     */
    public final boolean onSubtitleChanged(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Slot 9 sets 512: getEditMode, driving bottomBar, contentLayout and the checkAll label.
     */
    public final boolean onSelectedChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        return true;
    }

    /**
     * Slot 10 sets 1024: getHasSoldOut, which controls discountText visibility.
     */
    public final boolean onCheckableChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024L;
        }
        return true;
    }

    /**
     * Slot 11 sets 2048: getShowPrice, which controls totalPrice visibility.
     */
    public final boolean onVisibleChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits in one locked step means that a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass works on one view-model reference.
        CartVM cartVM = this.mViewModel;
        String clearTextValue = null;
        ObservableField<Boolean> headerVisibleField = null;
        String totalPriceValue;
        boolean footerEnabled;
        Boolean headerVisible;
        int clearTextColor;
        View.OnClickListener onClickListener;
        GridLayoutManager layoutManager;
        int bottomBarVisibility;
        int totalPriceVisibility;
        Drawable drawableFromResource;
        CharSequence countValue;
        int headerVisibility;
        int contentVisibility;
        String checkAllText;
        String titleValue;
        int discountVisibility;
        int badgeVisibility;
        // 0x3fff covers the values 1 through 8192, so the view model is consulted only when some
        // slot bit or the full-rebind bit is set; otherwise every value takes the placeholders in
        // the else branch.
        if ((dirtyFlags & 0x3fffL) != 0L) {
            // Each group tests its own slot bit plus 4 for the view model and 0x2000 for a full
            // rebind. It then calls updateRegistration so the slot follows whatever observable the
            // view model returns now; with a null view model the slot is registered with null.
            if ((dirtyFlags & 0x2005L) != 0L) {
                ObservableField<String> totalPriceField = cartVM != null ? cartVM.getCutDownText() : null;
                updateRegistration(0, totalPriceField);
                totalPriceValue = totalPriceField != null ? totalPriceField.get() : null;
            } else {
                totalPriceValue = null;
            }
            long iconFlags = dirtyFlags & 0x2006L;
            if (iconFlags != 0L) {
                ObservableField<Boolean> iconCheckedField = cartVM != null ? cartVM.getAllSelected() : null;
                updateRegistration(1, iconCheckedField);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // field selects the second drawable.
                boolean iconChecked = ViewDataBinding.safeUnbox(iconCheckedField != null ? iconCheckedField.get() : null);
                if (iconFlags != 0L) {
                    dirtyFlags |= iconChecked ? 33554432L : 16777216L;
                }
                ImageView iconView;
                int drawableId;
                if (iconChecked) {
                    iconView = this.deleteIcon;
                    drawableId = R.drawable.drawable_01e7;
                } else {
                    iconView = this.deleteIcon;
                    drawableId = R.drawable.drawable_0205;
                }
                drawableFromResource = ViewDataBinding.getDrawableFromResource(iconView, drawableId);
            } else {
                drawableFromResource = null;
            }
            long footerFlags = dirtyFlags & 0x202cL;
            if (footerFlags != 0L) {
                // Example: with 0x2000 set and getHasReserve true, footerEnabled becomes true and
                // 0x80000000 is marked in the local flags. That makes the block after this branch
                // read the header flag again.
                ObservableBoolean footerEnabledField = cartVM != null ? cartVM.getHasReserve() : null;
                updateRegistration(3, footerEnabledField);
                footerEnabled = footerEnabledField != null ? footerEnabledField.get() : false;
                if (footerFlags != 0L) {
                    dirtyFlags |= footerEnabled ? 0x80000000L : 0x40000000L;
                }
            } else {
                footerEnabled = false;
            }
            if ((dirtyFlags & 0x2014L) != 0L) {
                ObservableField<CharSequence> countField = cartVM != null ? cartVM.getTotalText() : null;
                updateRegistration(4, countField);
                countValue = countField != null ? countField.get() : null;
            } else {
                countValue = null;
            }
            long headerFlags = dirtyFlags & 0x2024L;
            if (headerFlags != 0L) {
                headerVisibleField = cartVM != null ? cartVM.getShowGuessList() : null;
                updateRegistration(5, headerVisibleField);
                headerVisible = headerVisibleField != null ? headerVisibleField.get() : null;
                boolean showHeader = ViewDataBinding.safeUnbox(headerVisible);
                if (headerFlags != 0L) {
                    dirtyFlags |= showHeader ? 524288L : 262144L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so a false or null flag removes
                // headerBar and checkAll from the layout.
                headerVisibility = showHeader ? 0 : 8;
            } else {
                headerVisibleField = null;
                headerVisible = null;
                headerVisibility = 0;
            }
            if ((dirtyFlags & 0x2044L) != 0L) {
                ObservableInt colorField = cartVM != null ? cartVM.getButtonTextColor() : null;
                updateRegistration(6, colorField);
                // A null view model or field yields color 0, which is passed straight to
                // setTextColor.
                clearTextColor = colorField != null ? colorField.get() : 0;
            } else {
                clearTextColor = 0;
            }
            long badgeFlags = dirtyFlags & 0x2084L;
            if (badgeFlags != 0L) {
                ObservableBoolean badgeField = cartVM != null ? cartVM.isAnonymous() : null;
                updateRegistration(7, badgeField);
                boolean showBadge = badgeField != null ? badgeField.get() : false;
                if (badgeFlags != 0L) {
                    dirtyFlags |= showBadge ? 32768L : 16384L;
                }
                badgeVisibility = showBadge ? 0 : 8;
            } else {
                badgeVisibility = 0;
            }
            // Both values are fetched only with a non-null view model. With null, the update below
            // sets every listener and the layout manager to null, detaching the old view model's
            // handlers.
            if ((dirtyFlags & 0x2004L) != 0L && cartVM != null) {
                onClickListener = cartVM.createClickListener();
                layoutManager = cartVM.getLayoutManager();
            } else {
                onClickListener = null;
                layoutManager = null;
            }
            if ((dirtyFlags & 0x2104L) != 0L) {
                ObservableField<String> titleField = cartVM != null ? cartVM.getTitleText() : null;
                updateRegistration(8, titleField);
                titleValue = titleField != null ? titleField.get() : null;
            } else {
                titleValue = null;
            }
            long editFlags = dirtyFlags & 0x2204L;
            if (editFlags != 0L) {
                ObservableField<Boolean> editingField = cartVM != null ? cartVM.getEditMode() : null;
                updateRegistration(9, editingField);
                boolean editing = ViewDataBinding.safeUnbox(editingField != null ? editingField.get() : null);
                if (editFlags != 0L) {
                    if (editing) {
                        dirtyFlags |= 0x200000L | 0x800000L | 8589934592L;
                    } else {
                        dirtyFlags |= 0x100000L | 0x400000L | 4294967296L;
                    }
                }
                // Edit mode swaps the two areas: true shows bottomBar and hides contentLayout, and
                // false does the reverse. The checkAll label switches between
                // R.string.cart_complete and R.string.cart_edited.
                bottomBarVisibility = editing ? 0 : 8;
                contentVisibility = editing ? 8 : 0;
                if (editing) {
                    checkAllText = this.checkAll.getResources().getString(R.string.cart_complete);
                } else {
                    checkAllText = this.checkAll.getResources().getString(R.string.cart_edited);
                }
            } else {
                checkAllText = null;
                bottomBarVisibility = 0;
                contentVisibility = 0;
            }
            long discountFlags = dirtyFlags & 0x2404L;
            if (discountFlags != 0L) {
                ObservableField<Boolean> discountField = cartVM != null ? cartVM.getHasSoldOut() : null;
                updateRegistration(10, discountField);
                boolean showDiscount = ViewDataBinding.safeUnbox(discountField != null ? discountField.get() : null);
                if (discountFlags != 0L) {
                    dirtyFlags |= showDiscount ? 134217728L : 67108864L;
                }
                discountVisibility = showDiscount ? 0 : 8;
            } else {
                discountVisibility = 0;
            }
            long totalPriceFlags = dirtyFlags & 0x2804L;
            if (totalPriceFlags != 0L) {
                ObservableField<Boolean> totalPriceVisibleField = cartVM != null ? cartVM.getShowPrice() : null;
                updateRegistration(11, totalPriceVisibleField);
                boolean showTotalPrice = ViewDataBinding.safeUnbox(totalPriceVisibleField != null ? totalPriceVisibleField.get() : null);
                if (totalPriceFlags != 0L) {
                    dirtyFlags |= showTotalPrice ? 536870912L : 268435456L;
                }
                totalPriceVisibility = showTotalPrice ? 0 : 8;
            } else {
                totalPriceVisibility = 0;
            }
            if ((dirtyFlags & 0x3004L) != 0L) {
                ObservableField<String> clearTextField = cartVM != null ? cartVM.getButtonText() : null;
                updateRegistration(12, clearTextField);
                // clearTextValue stays null unless the field exists, and setText then leaves
                // clearText empty.
                if (clearTextField != null) {
                    clearTextValue = clearTextField.get();
                }
            }
        } else {
            // These values are never written to views, because every write below checks a mask
            // that cannot match when none of the bits in 0x3fff is set.
            checkAllText = null;
            totalPriceValue = null;
            clearTextValue = null;
            onClickListener = null;
            titleValue = null;
            layoutManager = null;
            headerVisible = null;
            drawableFromResource = null;
            countValue = null;
            contentVisibility = 0;
            totalPriceVisibility = 0;
            headerVisibility = 0;
            discountVisibility = 0;
            bottomBarVisibility = 0;
            footerEnabled = false;
            badgeVisibility = 0;
            clearTextColor = 0;
        }
        // the footer also depends on the header flag, read it when the footer is enabled
        if ((dirtyFlags & 0x80000000L) != 0L) {
            // Runs only when footerEnabled was true, which needs a non-null view model. The header
            // observable is therefore read again and slot 5 re-registered, even if its own bit was
            // clear.
            ObservableField<Boolean> headerField = cartVM != null ? cartVM.getShowGuessList() : headerVisibleField;
            updateRegistration(5, headerField);
            if (headerField != null) {
                headerVisible = headerField.get();
            }
        }
        long footerVisibleFlags = dirtyFlags & 0x202cL;
        int footerVisibility;
        if (footerVisibleFlags != 0L) {
            // The footer shows only when both flags hold: getHasReserve true with getShowGuessList
            // true gives 0 (VISIBLE). getHasReserve false skips the header flag entirely and gives
            // 8 (GONE).
            boolean showFooter = ViewDataBinding.safeUnbox(Boolean.valueOf(footerEnabled ? ViewDataBinding.safeUnbox(headerVisible) : false));
            if (footerVisibleFlags != 0L) {
                dirtyFlags |= showFooter ? 131072L : 65536L;
            }
            footerVisibility = showFooter ? 0 : 8;
        } else {
            footerVisibility = 0;
        }
        // Each write reuses the mask that computed its value, so a view is touched only when one
        // of its inputs changed or a full rebind was requested.
        if ((dirtyFlags & 0x2204L) != 0L) {
            this.bottomBar.setVisibility(bottomBarVisibility);
            this.contentLayout.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.checkAll, checkAllText);
        }
        if ((dirtyFlags & 0x2024L) != 0L) {
            this.headerBar.setVisibility(headerVisibility);
            this.checkAll.setVisibility(headerVisibility);
        }
        // One listener from createClickListener is shared by the seven clickable views.
        if ((dirtyFlags & 0x2004L) != 0L) {
            this.checkAll.setOnClickListener(onClickListener);
            this.submitText.setOnClickListener(onClickListener);
            this.discountText.setOnClickListener(onClickListener);
            this.clearText.setOnClickListener(onClickListener);
            this.selectIcon.setOnClickListener(onClickListener);
            this.emptyLayout.setOnClickListener(onClickListener);
            this.recyclerView.setLayoutManager(layoutManager);
            this.overlay.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x2005L) != 0L) {
            TextViewBindingAdapter.setText(this.totalPrice, totalPriceValue);
        }
        if ((dirtyFlags & 0x2804L) != 0L) {
            this.totalPrice.setVisibility(totalPriceVisibility);
        }
        if ((dirtyFlags & 0x2404L) != 0L) {
            this.discountText.setVisibility(discountVisibility);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {
            TextViewBindingAdapter.setText(this.clearText, clearTextValue);
        }
        if ((dirtyFlags & 0x2044L) != 0L) {
            this.clearText.setTextColor(clearTextColor);
        }
        if ((dirtyFlags & 0x2104L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0x2084L) != 0L) {
            this.iconImage.setVisibility(badgeVisibility);
            this.badgeText.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0x2006L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.deleteIcon, drawableFromResource);
        }
        if ((dirtyFlags & 0x202cL) != 0L) {
            this.footerLayout.setVisibility(footerVisibility);
        }
        // Only the full-rebind bit attaches clickListener, because that listener is fixed at
        // construction.
        if ((dirtyFlags & 0x2000L) != 0L) {
            BindingAdapters.setOnClickJump(this.footerLayout, this.clickListener);
        }
        if ((dirtyFlags & 0x2014L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, countValue);
        }
    }

    /**
     * Ignores position and itemView. With no view model bound the click does nothing; otherwise it
     * calls loginIfNeeded.
     */
    @Override
    public final void onItemClick(int position, View itemView) {
        CartVM vm = this.mViewModel;
        boolean z = vm != null;
        if (z) {
            vm.loginIfNeeded();
        }
    }
}
