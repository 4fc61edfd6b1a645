/*
 * Binds an ArticleShareViewModel to a share card: it reads the model's share info and three
 * observable fields into text, image and background-colour views, and routes six clickable views
 * to model actions. A change sets bits in dirtyFlags, either from setShareViewModel or from
 * onFieldChange for the fields that executeBindings registers. executeBindings then takes and
 * clears those bits and updates only the views whose mask matches. invalidateAll sets bit 0x10,
 * which every mask includes, so the first pass refreshes every view and attaches the click
 * listeners once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import app.community.article.content.ArticleShareViewModel;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.model.ShareInfo;

/**
 * Share card for an article. Clicks arrive through ViewSingleClickListener, whose source ids 1 to
 * 6 select the handler in onItemSingleClick.
 */
public class ShareBinding extends ArticleCardBinding implements ViewSingleClickListener.SingleClickHandler {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts containedBindings;
    /**
     * Maps views found by id rather than by binding tag to slots 14 to 22 of the 23-slot array
     * that the constructor reads.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        containedBindings = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.dialog_main_lay, 14);
        viewIds.put(R.id.dialog_bg, 15);
        viewIds.put(R.id.roundLayout, 16);
        viewIds.put(R.id.lightImg, 17);
        viewIds.put(R.id.qrCodeHintTv, 18);
        viewIds.put(R.id.qrCodeHintTv2, 19);
        viewIds.put(R.id.shadowImg, 20);
        viewIds.put(R.id.slideTv, 21);
        viewIds.put(R.id.shareLayout, 22);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Slot 1 of the bindings array; a click on it closes the model through source id 1.
     */
    @NonNull
    public final ImageView qrCodeView;
    /**
     * Slot 2; a click on it also closes the model, through source id 2.
     */
    @NonNull
    public final Space spacer;

    /**
     * Registers the model itself as observable local field 0, so onFieldChange case 0 sees its
     * whole-object changes, then marks bit 0x1 and schedules a rebind; a null model is accepted
     * and leads the next pass to write null texts and colour 0.
     */
    public void setShareViewModel(@Nullable ArticleShareViewModel shareViewModel) {
        updateRegistration(0, shareViewModel);
        this.mViewModel = shareViewModel;
        // Flags change under the binding's own lock because executeBindings reads and clears them
        // under the same lock.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The same id that setVariable accepts.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    // listeners
    @Nullable
    public final DebouncedClickListener mCallback13;
    @Nullable
    public final DebouncedClickListener mCallback11;
    @Nullable
    public final DebouncedClickListener mCallback9;
    @Nullable
    public final DebouncedClickListener mCallback14;
    @Nullable
    public final DebouncedClickListener mCallback12;
    @Nullable
    public final DebouncedClickListener mCallback10;

    /**
     * Builds the 23-slot view array from the inflated root, using viewIds for views without
     * binding tags, then delegates to the array constructor.
     */
    public ShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, containedBindings, viewIds));
    }
    /**
     * Casts array slots to the view types the ArticleCardBinding constructor expects; the local
     * field count of 4 covers the observable ids 0 to 3 handled in onFieldChange.
     */
    public ShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[15]
            , (View) bindings[14]
            , (ImageView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (ICYDraweeView) bindings[9]
            , (CardView) bindings[16]
            , (ScrollView) bindings[3]
            , (ImageView) bindings[20]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[21]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        // Slot 0 is the root ConstraintLayout; each tagged view has its tag cleared once it is
        // held in a field.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.qrCodeView = (ImageView) bindings[1];
        this.qrCodeView.setTag(null);
        this.spacer = (Space) bindings[2];
        this.spacer.setTag(null);
        this.avatarImage.setTag(null);
        this.scrollView.setTag(null);
        this.secondRow.setTag(null);
        this.thirdRow.setTag(null);
        this.fourthRow.setTag(null);
        this.firstRow.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback13 = new ViewSingleClickListener(this, 5);
        mCallback11 = new ViewSingleClickListener(this, 3);
        mCallback9 = new ViewSingleClickListener(this, 1);
        mCallback14 = new ViewSingleClickListener(this, 6);
        mCallback12 = new ViewSingleClickListener(this, 4);
        mCallback10 = new ViewSingleClickListener(this, 2);
        // Runs last: it replaces the all-ones initial value of dirtyFlags with 0x10 and requests
        // the first full pass once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping other pending bits; no update is lost, because
                // every mask in executeBindings also contains 0x10.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; this binding asks no child bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 37 is handled; any other id is ignored and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setShareViewModel((ArticleShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls: 0 is the model from
        // setShareViewModel, and 1 to 3 are the fields registered in executeBindings; an unknown
        // id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onShareViewModelChanged((ArticleShareViewModel) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onCountChanged((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change, marks the model dirty; a change reported for a
     * single property returns false and schedules nothing.
     */
    public final boolean onShareViewModelChanged(ArticleShareViewModel shareViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the text field from getUserText; it sets bit 0x2, which reaches only labelTwo.
     */
    public final boolean onSubtitleChanged(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, the colour taken from getBackgroundColor.
     */
    public final boolean onCountChanged(ObservableField<Integer> count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, the text taken from getTimeText and shown in labelFour.
     */
    public final boolean onDescriptionChanged(ObservableField<String> description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change arriving while views are being
        // updated sets new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once for the whole pass; it may be null, and every branch below checks for that.
        ArticleShareViewModel shareViewModel = mViewModel;
        String descriptionGet = null;
        String shareInfoTitle;
        String shareInfoContent;
        String subtitleGet;
        String shareInfoImage;
        int countGet;
        // 0x1f covers all five bits; when none is set, the else branch gives every local its empty
        // value.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Share info is reread when the model (0x1) or a full refresh (0x10) is pending;
            // title, content and QR image all come from the same ShareInfo, and a null at any
            // level yields null text and a null image URL.
            if ((dirtyFlags & 0x11L) != 0) {
                ShareInfo shareInfo;
                if (shareViewModel != null) {
                    shareInfo = shareViewModel.getShareInfo();
                } else {
                    shareInfo = null;
                }
                ImageModel shareInfoQrCodeImage;
                if (shareInfo != null) {
                    shareInfoTitle = shareInfo.getTitle();
                    shareInfoQrCodeImage = shareInfo.getQrCodeImage();
                    shareInfoContent = shareInfo.getContent();
                } else {
                    shareInfoContent = null;
                    shareInfoTitle = null;
                    shareInfoQrCodeImage = null;
                }
                shareInfoImage = shareInfoQrCodeImage != null ? shareInfoQrCodeImage.getImage() : null;
            } else {
                shareInfoContent = null;
                shareInfoTitle = null;
                shareInfoImage = null;
            }
            // Registering field id 1 again whenever the model may have changed keeps the observed
            // field in step with the current model. Example: a change to that field alone sets
            // 0x2; 0x2 & 0x13 is nonzero while 0x2 & 0x11, 0x15 and 0x19 are zero, so only
            // labelTwo is rewritten.
            if ((dirtyFlags & 0x13L) != 0) {
                ObservableField<String> subtitle;
                if (shareViewModel != null) {
                    subtitle = shareViewModel.getUserText();
                } else {
                    subtitle = null;
                }
                updateRegistration(1, subtitle);
                if (subtitle != null) {
                    subtitleGet = subtitle.get();
                } else {
                    subtitleGet = null;
                }
            } else {
                subtitleGet = null;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableField<Integer> count;
                if (shareViewModel != null) {
                    count = shareViewModel.getBackgroundColor();
                } else {
                    count = null;
                }
                updateRegistration(2, count);
                // safeUnbox turns a null Integer into 0, so a missing model or an empty field
                // gives colour 0.
                countGet = ViewDataBinding.safeUnbox(count != null ? count.get() : null);
            } else {
                countGet = 0;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> description;
                if (shareViewModel != null) {
                    description = shareViewModel.getTimeText();
                } else {
                    description = null;
                }
                // When the field is null, descriptionGet keeps the null it was declared with.
                updateRegistration(3, description);
                if (description != null) {
                    descriptionGet = description.get();
                }
            }
        } else {
            shareInfoImage = null;
            shareInfoContent = null;
            shareInfoTitle = null;
            subtitleGet = null;
            descriptionGet = null;
            countGet = 0;
        }

        // The apply steps reuse the masks of the read steps, so a local reaches a view only when
        // the branch that computed it ran.
        if ((dirtyFlags & 0x15L) != 0) {
            // Count is the background colour of both the root layout and the scroll view.
            BindingAdapters.setSolidColor(this.rootLayout, countGet);
            BindingAdapters.setSolidColor(this.scrollView, countGet);
        }
        // Content goes to titleText, the title to labelThree, and the QR code image URL to
        // avatarImage.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, shareInfoContent);
            BindingAdapters.setImageUrl(this.avatarImage, shareInfoImage);
            TextViewBindingAdapter.setText(this.labelThree, shareInfoTitle);
        }
        // Listeners are attached only on a full invalidation; they are final and read mViewModel
        // at click time, so swapping the model needs no new listeners.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setOnClick(this.qrCodeView, mCallback9);
            BindingAdapters.setOnClick(this.spacer, mCallback10);
            BindingAdapters.setOnClick(this.secondRow, mCallback12);
            BindingAdapters.setOnClick(this.thirdRow, mCallback14);
            BindingAdapters.setOnClick(this.fourthRow, mCallback13);
            BindingAdapters.setOnClick(this.firstRow, mCallback11);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.labelTwo, subtitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.labelFour, descriptionGet);
        }
    }

    @Override
    public final void onItemSingleClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                ArticleShareViewModel shareViewModel = this.mViewModel;
                if (shareViewModel != null) {
                    shareViewModel.close();
                }
                break;
            }
            case 2: {
                ArticleShareViewModel shareViewModel = this.mViewModel;
                if (shareViewModel != null) {
                    shareViewModel.close();
                }
                break;
            }
            case 3: {
                ArticleShareViewModel shareViewModel = this.mViewModel;
                if (shareViewModel != null) {
                    shareViewModel.shareWithType1();
                }
                break;
            }
            case 4: {
                ArticleShareViewModel shareViewModel = this.mViewModel;
                if (shareViewModel != null) {
                    shareViewModel.shareWithType2();
                }
                break;
            }
            case 5: {
                ArticleShareViewModel shareViewModel = this.mViewModel;
                if (shareViewModel != null) {
                    shareViewModel.prepareBitmap();
                }
                break;
            }
            case 6: {
                ArticleShareViewModel shareViewModel = this.mViewModel;
                if (shareViewModel != null) {
                    shareViewModel.shareWithType5();
                }
                break;
            }
            // Ids outside 1 to 6 do nothing.
            default:
                break;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareViewModel
        flag 1 (0x2L): shareViewModel.subtitle
        flag 2 (0x4L): shareViewModel.count
        flag 3 (0x8L): shareViewModel.description
        flag 4 (0x10L): null
    flag mapping end*/
}
