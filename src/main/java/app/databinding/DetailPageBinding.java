/*
 * Binds a publishing form layout to an ArticlePublishViewModel: it locates 24 views, wires seven
 * click listeners to view-model actions, and pushes observable view-model values into text,
 * colors, images, visibility and enabled state. Changes reach the views in two steps. First,
 * setViewModel, or a notification from an observable registered through updateRegistration, passes
 * through onFieldChange and sets a bit in mDirtyFlags. Later, executeBindings snapshots and clears
 * those bits, re-reads only the values whose bits are set and updates only the views that depend
 * on them. Text typed into input flows the other way, through textInverseListener into
 * contentText. Taps arrive through onItemClick or onItemSingleClick, and each tap does nothing
 * while no view model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.R;
import com.teldanex.icy.ui.custom.doublescroll.VerticalScrollView;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import app.community.publish.goods.ArticlePublishViewModel;
import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.navibar.NavibarListener;

/**
 * Implements both click-handler interfaces so that the listeners built in the constructor can call
 * back into this object by number; the view fields used below, such as icon, input and navibar,
 * are inherited from ItemDetailBinding.
 */
public class DetailPageBinding extends ItemDetailBinding implements ViewClickListener.ClickHandler, ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by resource id and placed after the bound views,
     * at indices 22 and 23 of the bindings array handed to the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 22);
        sViewsWithIds.put(com.teldanex.icy.R.id.addGoodsMoreImageView, 23);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tagText;
    // listeners
    @Nullable
    public final View.OnClickListener mSelectListener;
    @Nullable
    public final View.OnClickListener mSettingsListener;
    @Nullable
    public final View.OnClickListener mMoreListener;
    @Nullable
    public final DebouncedClickListener mBuyListener;
    @Nullable
    public final View.OnClickListener mExpandListener;
    @Nullable
    public final View.OnClickListener mCloseListener;
    @Nullable
    public final DebouncedClickListener mSubmitListener;
    /**
     * Two-way half of the input binding: setTextWatcher in executeBindings attaches this listener
     * to input, so each edit runs onChange.
     */
    public InverseBindingListener textInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.contentText
            //         is viewModel.getContentText().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(input);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getContentText()
            androidx.databinding.ObservableField<java.lang.String> viewModelGetContentText = null;
            // viewModel
            ArticlePublishViewModel viewModel = DetailPageBinding.this.itemModel;
            // viewModel.getContentText() != null
            boolean viewModelGetContentTextJavaLangObjectNull = false;



            // A missing view model or a missing contentText field drops the edited text silently;
            // nothing is stored and no error is raised.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelGetContentText = viewModel.getContentText();

                viewModelGetContentTextJavaLangObjectNull = (viewModelGetContentText) != (null);
                if (viewModelGetContentTextJavaLangObjectNull) {




                    // Setting contentText notifies local id 8 and triggers a rebind that writes
                    // the text back to input; TextViewBindingAdapter.setText leaves a view alone
                    // when its text is unchanged, so the round trip does not keep resetting the
                    // field.
                    viewModelGetContentText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits 0 to 16 mark changes in the observable registered under the same local field id, with
     * bit 3 (0x8) standing for the view model itself; 0x20000 means a full rebind. The initial -1
     * is replaced by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public DetailPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-four slots: 0 to 21 hold the views that carry bindings and 22 and 23 hold the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public DetailPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the count of local observable ids this binding uses, matching cases 0 to 16 in
        // onFieldChange; the view casts must keep the order of the ItemDetailBinding constructor's
        // parameters.
        super(bindingComponent, root, 17
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (NavibarGradientView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (VerticalScrollView) bindings[22]
            , (android.view.View) bindings[8]
            );
        // Clears the tag on each bound view once it has been located in the bindings array, so the
        // views keep no leftover tag.
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.divider.setTag(null);
        this.price.setTag(null);
        this.arrow.setTag(null);
        this.badge.setTag(null);
        this.label.setTag(null);
        this.thumbnail.setTag(null);
        this.root.setTag(null);
        this.separator.setTag(null);
        this.input.setTag(null);
        this.border.setTag(null);
        this.list.setTag(null);
        this.footer.setTag(null);
        this.cover.setTag(null);
        this.caption.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagText = (android.widget.TextView) bindings[21];
        this.tagText.setTag(null);
        this.navibar.setTag(null);
        this.grid.setTag(null);
        this.overlay.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mSelectListener = new ViewClickListener(this, 3);
        // Each number here matches a case of onItemClick (2, 3, 4, 5, 7) or of onItemSingleClick
        // (1, 6). For example, 7 on mSettingsListener, which is attached to tagText, selects the
        // case that calls publish. Renumbering a listener means changing its switch case as well.
        mSettingsListener = new ViewClickListener(this, 7);
        mMoreListener = new ViewClickListener(this, 4);
        // Both single-click listeners, here and on mSubmitListener, end in refreshView.
        mBuyListener = new app.ui.listener.ViewSingleClickListener(this, 1);
        mExpandListener = new ViewClickListener(this, 5);
        mCloseListener = new ViewClickListener(this, 2);
        mSubmitListener = new app.ui.listener.ViewSingleClickListener(this, 6);
        // Marks everything dirty and requests the first pass, so the listeners and default values
        // are applied even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the 0x20000 bit alone is enough, because every mask
                // tested in executeBindings contains it.
                mDirtyFlags = 0x20000L;
        }
        // Only schedules the pass; the views change when executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether from invalidateAll, setViewModel or an observable
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable was not handled.
        if (37 == variableId) {
            setViewModel((ArticlePublishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ArticlePublishViewModel ViewModel) {
        // Registering under local id 3 moves the change listener from the previous view model to
        // the new one, or drops it when null is passed, so later notifications come back through
        // onFieldChange case 3.
        updateRegistration(3, ViewModel);
        this.itemModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every value mask in executeBindings, so a new view model forces
            // all of its observables to be re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        // Only schedules the rebind; the new model's values reach the views in the next
        // executeBindings pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. Each case sets the dirty bit 1
        // shifted left by that id; for example, id 8 (contentText) sets 0x100. Unknown ids return
        // false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onTextColorChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onViewModelChanged((ArticlePublishViewModel) object, fieldId);
            case 4 :
                return onHeaderChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onAlphaChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onBadgeChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onStateChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onRatingChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onProgressChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onPriceChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onImageChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTextColorChanged(androidx.databinding.ObservableInt ViewModelGoodsSummaryColor, int fieldId) {
        // Field id 0 is what an ObservableInt or ObservableField reports from set(), so only that
        // id marks the bit and returns true; the same rule holds for every handler below.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelLocationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelChanged(ArticlePublishViewModel ViewModel, int fieldId) {
        // Only a whole-object notification from the view model marks it dirty; a change reported
        // under a specific property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHeaderChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnabledChanged(androidx.databinding.ObservableBoolean ViewModelPublishEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVisibilityChanged(androidx.databinding.ObservableInt ViewModelLocationIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAlphaChanged(androidx.databinding.ObservableInt ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelContentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBadgeChanged(androidx.databinding.ObservableInt ViewModelLocationClearVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLocationIconId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateChanged(androidx.databinding.ObservableInt ViewModelPublishButtonColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRatingChanged(androidx.databinding.ObservableInt ViewModelLocationTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressChanged(androidx.databinding.ObservableInt ViewModelCityTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPriceChanged(androidx.databinding.ObservableInt ViewModelImageItemWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onImageChanged(androidx.databinding.ObservableInt ViewModelGoodsIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHintChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change notified during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on a single instance even if setViewModel runs
        // meanwhile.
        ArticlePublishViewModel viewModel = this.itemModel;
        // These defaults are what the views receive when the view model or one of its observables
        // is null: 0, null text or false.
        int viewModelGoodsSummaryColorGet = 0;
        java.lang.String viewModelLocationTextGet = null;
        java.lang.String viewModelCityTextGet = null;
        java.lang.String viewModelGoodsSummaryGet = null;
        boolean viewModelPublishEnabledGet = false;
        boolean viewModelPublishEnabledInverse = false;
        int viewModelLocationIconGet = 0;
        int viewModelProgressVisibilityGet = 0;
        java.lang.String viewModelContentTextGet = null;
        int viewModelLocationClearVisibilityGet = 0;
        int viewModelLocationIconIdGetInt = 0;
        int viewModelPublishButtonColorGet = 0;
        int viewModelEditModeViewGONEViewVISIBLE = 0;
        NavibarListener viewModelNavibar = null;
        int viewModelLocationTextColorGet = 0;
        int viewModelCityTextColorGet = 0;
        int viewModelImageItemWidthGet = 0;
        int viewModelGoodsIconGet = 0;
        java.lang.String viewModelHintTextGet = null;

        // 0x3ffff covers bits 0 to 17, that is, every observable bit plus the full-rebind bit.
        if ((dirtyFlags & 0x3ffffL) != 0) {


                // Each mask combines the full-rebind bit 0x20000, the view-model bit 0x8 and the
                // observable's own bit. Here 0x20009 adds 0x1, so goodsSummaryColor, which ends up
                // as subtitle's text color, is re-read when it changes, when the view model is
                // replaced or on invalidateAll.
                if ((dirtyFlags & 0x20009L) != 0) {
                        ObservableInt viewModelGoodsSummaryColor = null;
                        if (viewModel != null) {
                            // read viewModel.goodsSummaryColor
                            viewModelGoodsSummaryColor = viewModel.getGoodsSummaryColor();
                        }
                        // Registering on every read keeps the listener attached to whatever
                        // instance the view model now returns; passing null drops the previous
                        // registration under id 0.
                        updateRegistration(0, viewModelGoodsSummaryColor);


                        if (viewModelGoodsSummaryColor != null) {
                            // read viewModel.goodsSummaryColor.get()
                            viewModelGoodsSummaryColorGet = viewModelGoodsSummaryColor.get();
                        }
                }
                // 0x2000a adds bit 0x2; locationText becomes caption's text.
                if ((dirtyFlags & 0x2000aL) != 0) {
                        ObservableField<java.lang.String> viewModelLocationText = null;
                        if (viewModel != null) {
                            // read viewModel.locationText
                            viewModelLocationText = viewModel.getLocationText();
                        }
                        updateRegistration(1, viewModelLocationText);


                        if (viewModelLocationText != null) {
                            // read viewModel.locationText.get()
                            viewModelLocationTextGet = viewModelLocationText.get();
                        }
                }
                // 0x2000c adds bit 0x4; cityText becomes label's text.
                if ((dirtyFlags & 0x2000cL) != 0) {
                        ObservableField<java.lang.String> viewModelCityText = null;
                        if (viewModel != null) {
                            // read viewModel.cityText
                            viewModelCityText = viewModel.getCityText();
                        }
                        updateRegistration(2, viewModelCityText);


                        if (viewModelCityText != null) {
                            // read viewModel.cityText.get()
                            viewModelCityTextGet = viewModelCityText.get();
                        }
                }
                // 0x20018 adds bit 0x10; goodsSummary becomes title's text.
                if ((dirtyFlags & 0x20018L) != 0) {
                        ObservableField<java.lang.String> viewModelGoodsSummary = null;
                        if (viewModel != null) {
                            // read viewModel.goodsSummary
                            viewModelGoodsSummary = viewModel.getGoodsSummary();
                        }
                        updateRegistration(4, viewModelGoodsSummary);


                        if (viewModelGoodsSummary != null) {
                            // read viewModel.goodsSummary.get()
                            viewModelGoodsSummaryGet = viewModelGoodsSummary.get();
                        }
                }
                // The inverse is derived in the same block, so both values stay in step. With a
                // null view model or field, publishEnabled reads false and its inverse is true.
                if ((dirtyFlags & 0x20028L) != 0) {
                        ObservableBoolean viewModelPublishEnabled = null;
                        if (viewModel != null) {
                            // read viewModel.publishEnabled
                            viewModelPublishEnabled = viewModel.getPublishEnabled();
                        }
                        updateRegistration(5, viewModelPublishEnabled);


                        if (viewModelPublishEnabled != null) {
                            // read viewModel.publishEnabled.get()
                            viewModelPublishEnabledGet = viewModelPublishEnabled.get();
                        }
                    // read !viewModel.publishEnabled.get()
                    viewModelPublishEnabledInverse = !viewModelPublishEnabledGet;
                }
                // locationIcon is an image resource value applied to cover.
                if ((dirtyFlags & 0x20048L) != 0) {
                        ObservableInt viewModelLocationIcon = null;
                        if (viewModel != null) {
                            // read viewModel.locationIcon
                            viewModelLocationIcon = viewModel.getLocationIcon();
                        }
                        updateRegistration(6, viewModelLocationIcon);


                        if (viewModelLocationIcon != null) {
                            // read viewModel.locationIcon.get()
                            viewModelLocationIconGet = viewModelLocationIcon.get();
                        }
                }
                // progressVisibility is passed straight to setVisibility, so it must hold a View
                // visibility constant.
                if ((dirtyFlags & 0x20088L) != 0) {
                        ObservableInt viewModelProgressVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.progressVisibility
                            viewModelProgressVisibility = viewModel.getProgressVisibility();
                        }
                        updateRegistration(7, viewModelProgressVisibility);


                        if (viewModelProgressVisibility != null) {
                            // read viewModel.progressVisibility.get()
                            viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                        }
                }
                // contentText is the forward half of the two-way binding on input.
                if ((dirtyFlags & 0x20108L) != 0) {
                        ObservableField<java.lang.String> viewModelContentText = null;
                        if (viewModel != null) {
                            // read viewModel.contentText
                            viewModelContentText = viewModel.getContentText();
                        }
                        updateRegistration(8, viewModelContentText);


                        if (viewModelContentText != null) {
                            // read viewModel.contentText.get()
                            viewModelContentTextGet = viewModelContentText.get();
                        }
                }
                if ((dirtyFlags & 0x20208L) != 0) {
                        ObservableInt viewModelLocationClearVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.locationClearVisibility
                            viewModelLocationClearVisibility = viewModel.getLocationClearVisibility();
                        }
                        updateRegistration(9, viewModelLocationClearVisibility);


                        if (viewModelLocationClearVisibility != null) {
                            // read viewModel.locationClearVisibility.get()
                            viewModelLocationClearVisibilityGet = viewModelLocationClearVisibility.get();
                        }
                }
                // locationIconId holds an Integer; safeUnbox turns a null field or null value into
                // 0 before it reaches setImageResource for arrow.
                if ((dirtyFlags & 0x20408L) != 0) {
                        ObservableField<java.lang.Integer> viewModelLocationIconId = null;
                        if (viewModel != null) {
                            // read viewModel.locationIconId
                            viewModelLocationIconId = viewModel.getLocationIconId();
                        }
                        updateRegistration(10, viewModelLocationIconId);


                        // read viewModel.locationIconId.get()
                        viewModelLocationIconIdGetInt = ViewDataBinding.safeUnbox(viewModelLocationIconId != null ? viewModelLocationIconId.get() : null);
                }
                if ((dirtyFlags & 0x20808L) != 0) {
                        ObservableInt viewModelPublishButtonColor = null;
                        if (viewModel != null) {
                            // read viewModel.publishButtonColor
                            viewModelPublishButtonColor = viewModel.getPublishButtonColor();
                        }
                        updateRegistration(11, viewModelPublishButtonColor);


                        if (viewModelPublishButtonColor != null) {
                            // read viewModel.publishButtonColor.get()
                            viewModelPublishButtonColorGet = viewModelPublishButtonColor.get();
                        }
                }
                // editMode and the navibar listener are plain getters, not observables, so they
                // are re-read only when the view model is replaced or on a full rebind. For
                // example, editMode true gives View.GONE and hides badge, while false shows it.
                if ((dirtyFlags & 0x20008L) != 0) {
                        boolean viewModelEdit = false;
                        if (viewModel != null) {
                            // read viewModel.editMode
                            viewModelEdit = viewModel.getEditMode();
                            // read viewModel.navibarViewListener5
                            viewModelNavibar = viewModel.getNavibarViewListener5();
                        }
                        if((dirtyFlags & 0x20008L) != 0) {
                                if(viewModelEdit) {
                                    dirtyFlags |= 0x80000L;
                                }
                                else {
                                    dirtyFlags |= 0x40000L;
                                }
                        }
                        // read viewModel.editMode ? View.GONE : View.VISIBLE
                        viewModelEditModeViewGONEViewVISIBLE = ((viewModelEdit) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Bit 0x1000 (local id 12); the color goes to caption.
                if ((dirtyFlags & 0x21008L) != 0) {
                        ObservableInt viewModelLocationTextColor = null;
                        if (viewModel != null) {
                            // read viewModel.locationTextColor
                            viewModelLocationTextColor = viewModel.getLocationTextColor();
                        }
                        updateRegistration(12, viewModelLocationTextColor);


                        if (viewModelLocationTextColor != null) {
                            // read viewModel.locationTextColor.get()
                            viewModelLocationTextColorGet = viewModelLocationTextColor.get();
                        }
                }
                // Bit 0x2000 (local id 13); the color goes to label.
                if ((dirtyFlags & 0x22008L) != 0) {
                        ObservableInt viewModelCityTextColor = null;
                        if (viewModel != null) {
                            // read viewModel.cityTextColor
                            viewModelCityTextColor = viewModel.getCityTextColor();
                        }
                        updateRegistration(13, viewModelCityTextColor);


                        if (viewModelCityTextColor != null) {
                            // read viewModel.cityTextColor.get()
                            viewModelCityTextColorGet = viewModelCityTextColor.get();
                        }
                }
                // Bit 0x4000 (local id 14); the value becomes grid's maximum height.
                if ((dirtyFlags & 0x24008L) != 0) {
                        ObservableInt viewModelImageItemWidth = null;
                        if (viewModel != null) {
                            // read viewModel.imageItemWidth
                            viewModelImageItemWidth = viewModel.getImageItemWidth();
                        }
                        updateRegistration(14, viewModelImageItemWidth);


                        if (viewModelImageItemWidth != null) {
                            // read viewModel.imageItemWidth.get()
                            viewModelImageItemWidthGet = viewModelImageItemWidth.get();
                        }
                }
                // Bit 0x8000 (local id 15); the value is the image resource for icon.
                if ((dirtyFlags & 0x28008L) != 0) {
                        ObservableInt viewModelGoodsIcon = null;
                        if (viewModel != null) {
                            // read viewModel.goodsIcon
                            viewModelGoodsIcon = viewModel.getGoodsIcon();
                        }
                        updateRegistration(15, viewModelGoodsIcon);


                        if (viewModelGoodsIcon != null) {
                            // read viewModel.goodsIcon.get()
                            viewModelGoodsIconGet = viewModelGoodsIcon.get();
                        }
                }
                // Bit 0x10000 (local id 16); the text goes to price.
                if ((dirtyFlags & 0x30008L) != 0) {
                        ObservableField<java.lang.String> viewModelHintText = null;
                        if (viewModel != null) {
                            // read viewModel.hintText
                            viewModelHintText = viewModel.getHintText();
                        }
                        updateRegistration(16, viewModelHintText);


                        if (viewModelHintText != null) {
                            // read viewModel.hintText.get()
                            viewModelHintTextGet = viewModelHintText.get();
                        }
                }
        }

        // View updates reuse the masks of the reads above, so a view is touched only when a value
        // it depends on was re-read in this pass.
        if ((dirtyFlags & 0x28008L) != 0) {
            app.binding.adapters.BindingAdapters.setImageResource(this.icon, viewModelGoodsIconGet);
        }
        if ((dirtyFlags & 0x20018L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelGoodsSummaryGet);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            this.subtitle.setTextColor(viewModelGoodsSummaryColorGet);
        }
        if ((dirtyFlags & 0x20088L) != 0) {
            // divider and price share one visibility value.
            this.divider.setVisibility(viewModelProgressVisibilityGet);
            this.price.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            // price takes its text from hintText under a separate mask, so its text and its
            // visibility update independently.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, viewModelHintTextGet);
        }
        if ((dirtyFlags & 0x20408L) != 0) {
            app.binding.adapters.BindingAdapters.setImageResource(this.arrow, viewModelLocationIconIdGetInt);
        }
        if ((dirtyFlags & 0x20008L) != 0) {
            this.badge.setVisibility(viewModelEditModeViewGONEViewVISIBLE);
            app.binding.adapters.BindingAdapters.setNavibarListener(this.navibar, viewModelNavibar);
        }
        if ((dirtyFlags & 0x2000cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelCityTextGet);
        }
        if ((dirtyFlags & 0x22008L) != 0) {
            this.label.setTextColor(viewModelCityTextColorGet);
        }
        if ((dirtyFlags & 0x20208L) != 0) {
            this.thumbnail.setVisibility(viewModelLocationClearVisibilityGet);
        }
        // Only a full rebind reaches this block. Listeners, the text watcher and scrolling flags
        // do not depend on view-model values, so they are set after invalidateAll rather than on
        // each change.
        if ((dirtyFlags & 0x20000L) != 0) {
            app.binding.adapters.BindingAdapters.setOnClickJump(this.thumbnail, mExpandListener);
            app.binding.adapters.BindingAdapters.setOnClick(this.root, mBuyListener);
            // Only the after-change callback is set; textInverseListener copies input's text into
            // contentText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textInverseListener);
            app.binding.adapters.BindingAdapters.setOnClickJump(this.border, mCloseListener);
            // list and grid have nested scrolling turned off, while input has it turned on below.
            app.binding.adapters.BindingAdapters.setNestedScrollingEnabled(this.list, false);
            app.binding.adapters.BindingAdapters.setOnClickJump(this.footer, mMoreListener);
            app.binding.adapters.BindingAdapters.setOnClickJump(this.tagText, mSettingsListener);
            app.binding.adapters.BindingAdapters.setOnClick(this.navibar, mSubmitListener);
            app.binding.adapters.BindingAdapters.setNestedScrollingEnabled(this.grid, false);
            app.binding.adapters.BindingAdapters.setOnClickJump(this.overlay, mSelectListener);
                // View.setNestedScrollingEnabled exists only from API 21, so older devices skip
                // the call.
                if (getBuildSdkInt() >= 21) {
                    this.input.setNestedScrollingEnabled(true);
                }
        }
        if ((dirtyFlags & 0x20028L) != 0) {
            // separator gets the opposite of publishEnabled. With publishEnabled true, input and
            // tagText are enabled while separator is not clickable, enabled or focusable; false
            // reverses all five.
            this.separator.setClickable(viewModelPublishEnabledInverse);
            this.separator.setEnabled(viewModelPublishEnabledInverse);
            this.separator.setFocusable(viewModelPublishEnabledInverse);
            this.input.setEnabled(viewModelPublishEnabledGet);
            this.tagText.setEnabled(viewModelPublishEnabledGet);
        }
        if ((dirtyFlags & 0x20108L) != 0) {
            // When the text actually differs, this fires the watcher attached above, which stores
            // input's text into contentText; the next pass then finds the text unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, viewModelContentTextGet);
        }
        if ((dirtyFlags & 0x20048L) != 0) {
            app.binding.adapters.BindingAdapters.setImageResource(this.cover, viewModelLocationIconGet);
        }
        if ((dirtyFlags & 0x2000aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, viewModelLocationTextGet);
        }
        if ((dirtyFlags & 0x21008L) != 0) {
            this.caption.setTextColor(viewModelLocationTextColorGet);
        }
        if ((dirtyFlags & 0x20808L) != 0) {
            // tagText takes its color from publishButtonColor, alongside the enabled state set
            // above.
            this.tagText.setTextColor(viewModelPublishButtonColorGet);
        }
        if ((dirtyFlags & 0x24008L) != 0) {
            // The grid's maximum height comes from imageItemWidth.
            app.binding.adapters.BindingAdapters.setMaxHeight(this.grid, viewModelImageItemWidthGet);
        }
    }

    @Override
    public final void onItemSingleClick(int sourceId, View view) {
        // Source 6 (navibar, via mSubmitListener) and source 1 (root, via mBuyListener) both call
        // refreshView; other ids are ignored.
        switch(sourceId) {
            case 6:
            {
                // viewModel
                ArticlePublishViewModel viewModel = itemModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.refreshView();
                }
                break;
            }
            case 1:
            {
                // viewModel
                ArticlePublishViewModel viewModel = itemModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.refreshView();
                }
                break;
            }
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source ids come from the listeners built in the constructor; any id without a case does
        // nothing.
        switch(sourceId) {
            case 2:
            {
                // viewModel
                ArticlePublishViewModel viewModel = itemModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from border through mCloseListener.
                    viewModel.openGoodsSelector();
                }
                break;
            }
            case 3:
            {
                // viewModel
                ArticlePublishViewModel viewModel = itemModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from overlay through mSelectListener, always passing true.
                    viewModel.openTopicSearch(true);
                }
                break;
            }
            case 4:
            {
                // viewModel
                ArticlePublishViewModel viewModel = itemModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from footer through mMoreListener.
                    viewModel.requestLocationPermission();
                }
                break;
            }
            case 5:
            {
                // viewModel
                ArticlePublishViewModel viewModel = itemModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from thumbnail through mExpandListener; thumbnail is shown or hidden
                    // by locationClearVisibility.
                    viewModel.clearLocation();
                }
                break;
            }
            case 7:
            {
                // viewModel
                ArticlePublishViewModel viewModel = itemModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from tagText through mSettingsListener; tagText is enabled only
                    // while publishEnabled is true.
                    viewModel.publish();
                }
                break;
            }
        }
    }
}
