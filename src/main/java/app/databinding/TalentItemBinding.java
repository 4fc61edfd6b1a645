/*
 * Binds a talent card to a TalentItemPresenter. On each rebind it reads up to three image URLs, a
 * summary and a click listener from the presenter, and an avatar, username and introduction from
 * its TalentItemModel. The second and third images are hidden when their URL is empty. The whole
 * card's click goes to the presenter's listener. setViewModel and whole-object changes set bit 0x1
 * and invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock, and any
 * of those bits rebinds every view, since all the values come from the presenter.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.talent.goods.TalentItemPresenter;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.custom.kotlin.ShadowLayout;
import com.teldanex.icy.ui.page.talent.goods.model.TalentItemModel;

public class TalentItemBinding extends ImageGalleryBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // info_layout is found by its id instead of a binding tag and placed at index 9 of the
        // views array.
        sViewsWithIds.put(R.id.info_layout, 9);
    }
    // 0x1: view model changed, 0x2: rebind everything
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ShadowLayout shadowLayout;

    public TalentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 array slots, indexes 0 to 9; index 0 is the ShadowLayout kept here, the rest go to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public TalentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. The other arguments are views taken from the
        // array by the index their tags gave them.
        super(bindingComponent, root, 1
            , (com.teldanex.icy.base.ICYDraweeView) bindings[4]
            , (com.teldanex.icy.widget.FitWidthImageView) bindings[1]
            , (com.teldanex.icy.widget.FitWidthImageView) bindings[2]
            , (com.teldanex.icy.widget.FitWidthImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Binding tags are no longer needed once the views are held in fields; setRootTag then
        // ties this binding to the root.
        this.cover.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.infoLayout.setTag(null);
        this.nameText.setTag(null);
        this.shadowLayout = (com.teldanex.icy.ui.custom.kotlin.ShadowLayout) bindings[0];
        this.shadowLayout.setTag(null);
        this.priceText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 37 is taken; other ids return false, and a value of the wrong type
            // fails the cast.
            if (37 == variableId) {
                setViewModel((app.talent.goods.TalentItemPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable app.talent.goods.TalentItemPresenter ViewModel) {
        // Registering in slot 0 routes the presenter's notifications to onFieldChange with
        // localFieldId 0; null drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.talent.goods.TalentItemPresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(app.talent.goods.TalentItemPresenter ViewModel, int fieldId) {
        // Only field id 0, a whole-object change, marks the presenter dirty; a single-property
        // notification returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TalentItemPresenter viewModel = mViewModel;
        String firstImageUrl = null;
        String secondImageUrl = null;
        String thirdImageUrl = null;
        String avatar = null;
        String username = null;
        String introduce = null;
        CharSequence summary = null;
        View.OnClickListener linkClickListener = null;
        int summaryVisibility = 0;
        int secondImageVisibility = 0;
        int thirdImageVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            TalentItemModel item = null;
            // With a null presenter every value stays at its default: URLs, texts and listener are
            // null, and summaryVisibility is 0, which equals View.VISIBLE.
            if (viewModel != null) {
                secondImageUrl = viewModel.getImageUrl(1);
                linkClickListener = viewModel.getLinkClickListener();
                firstImageUrl = viewModel.getImageUrl(0);
                item = viewModel.getItem();
                thirdImageUrl = viewModel.getImageUrl(2);
                summary = viewModel.getSummary();
                summaryVisibility = viewModel.getSummaryVisibility();
            }
            // TextUtils.isEmpty is true for both null and "", so a null presenter, or a model with
            // only one image, leaves the second and third images hidden.
            boolean secondImageEmpty = TextUtils.isEmpty(secondImageUrl);
            boolean thirdImageEmpty = TextUtils.isEmpty(thirdImageUrl);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= secondImageEmpty ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= thirdImageEmpty ? 0x20L : 0x10L;
            }
            // The item can be null even when the presenter is not; then the avatar, username and
            // introduction stay null.
            if (item != null) {
                introduce = item.getIntroduce();
                username = item.getUsername();
                avatar = item.getAvatar();
            }
            // INVISIBLE rather than GONE keeps the empty image's space, so the other images hold
            // their positions; for example an empty third URL hides imageThree while imageOne and
            // imageTwo keep their places.
            secondImageVisibility = secondImageEmpty ? View.INVISIBLE : View.VISIBLE;
            thirdImageVisibility = thirdImageEmpty ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Texts are not matched to views by name: nameText shows the introduction, priceText
            // the summary and countText the username, and the cover image shows the avatar.
            BindingAdapters.bindImageUrl(this.cover, avatar);
            BindingAdapters.setImageUrlWithWidth(this.imageOne, firstImageUrl, 300);
            // Visibility is set before each image's URL, so an image with an empty URL is already
            // hidden when the adapter is called with it.
            this.imageTwo.setVisibility(secondImageVisibility);
            BindingAdapters.setImageUrlWithWidth(this.imageTwo, secondImageUrl, 300);
            this.imageThree.setVisibility(thirdImageVisibility);
            BindingAdapters.setImageUrlWithWidth(this.imageThree, thirdImageUrl, 300);
            this.infoLayout.setVisibility(summaryVisibility);
            TextViewBindingAdapter.setText(this.nameText, introduce);
            // A null listener from the presenter, or no presenter, clears the card's click
            // listener.
            this.shadowLayout.setOnClickListener(linkClickListener);
            TextViewBindingAdapter.setText(this.priceText, summary);
            TextViewBindingAdapter.setText(this.countText, username);
        }
    }
}
