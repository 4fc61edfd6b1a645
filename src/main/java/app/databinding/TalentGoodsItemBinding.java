/*
 * Binds a TalentGoodsItem to a talent goods card. The card has a photo with a click listener and
 * width, a top badge image, name, formatted price and talent count texts, and a tag list with its
 * adapter and layout manager. The constructor finds nine views with mapBindings, passes four to
 * ItemFlowBinding and keeps five itself, then starts a full bind. setTalentGoods stores the item
 * in the inherited itemVm and observes it. executeBindings reads every value from the item and its
 * goods model and writes all views in one pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.adapters.BindingAdapters;
import app.talent.goods.TalentGoodsItem;

import com.teldanex.icy.R;

public class TalentGoodsItemBinding extends ItemFlowBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 and 8 are located by the avatar_layout and tag_list ids; mapBindings fills the
        // other slots of the nine from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar_layout, 7);
        sViewsWithIds.put(R.id.tag_list, 8);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Receives the item's top badge resource in executeBindings, not an avatar picture.
     */
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView talentNumText;

    public TalentGoodsItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[1], [8], [7] and [6] go to ItemFlowBinding in that order. Slots 0 and 2 to 5 are
     * kept here, and the tags used to find them are cleared before invalidateAll schedules the
     * first bind.
     */
    public TalentGoodsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.teldanex.icy.base.ICYDraweeView) bindings[1]
            , (com.teldanex.icy.widget.FlowLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.teldanex.icy.widget.HorizontalRecyclerView) bindings[6]
            );
        this.photo.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.talentNumText = (android.widget.TextView) bindings[5];
        this.talentNumText.setTag(null);
        this.tagList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x2. executeBindings tests 0x3, so this and a newly set item
     * lead to the same full rebind.
     */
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

    /**
     * Id 37 is the only variable handled. Any other id returns false without touching state, and a
     * value that is not a TalentGoodsItem throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the generated id of the bound variable
        if (37 == variableId) {
            setTalentGoods((TalentGoodsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTalentGoods(@Nullable TalentGoodsItem TalentGoods) {
        // Observes the item as local field 0, replacing any earlier registration; passing null
        // only drops it. With the dirty bit and requestRebind below, the new item is shown on the
        // next binding pass.
        updateRegistration(0, TalentGoods);
        this.itemVm = TalentGoods;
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
                return onChangeTalentGoods((TalentGoodsItem) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTalentGoods(TalentGoodsItem TalentGoods, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the item dirty. Notifications for
        // single properties return false and cause no rebind.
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
        long dirtyFlags = 0;
        // Zeroing the flags inside the lock keeps bits set by a change during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String talentGoodsPriceJavaLangString = null;
        java.lang.String targetTxtJavaLangString = null;
        android.view.View.OnClickListener ivPhotoAndroidViewViewOnClickListener = null;
        app.talent.goods.adapter.TalentListAdapter tagListColorPicker = null;
        com.teldanex.icy.ui.page.talent.goods.model.TalentGoodsModel talentGoods = null;
        app.talent.goods.TalentGoodsItem talentGoodsItem = itemVm;
        com.teldanex.icy.base.model.ImageModel talentGoodsImage = null;
        java.lang.String talentGoodsName = null;
        int talentGoodsTalentNum = 0;
        androidx.recyclerview.widget.LinearLayoutManager talentGoodsItemLayoutManager = null;
        android.content.Context itemAvatarImageContext = null;
        int talentGoodsItemMaxWidth = 0;
        java.lang.String talentGoodsImageImageJavaLangString = null;
        float talentGoodsPriceFloat = 0;
        int talentGoodsItemTopBadgeRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no item, every local keeps its default: null listener, texts, adapter and
                // layout manager, width 0 and badge resource 0. Those defaults are still written
                // to the views below.
                if (talentGoodsItem != null) {
                    // read talentGoods.clickListener
                    ivPhotoAndroidViewViewOnClickListener = talentGoodsItem.getClickListener();
                    // read talentGoods.context
                    itemAvatarImageContext = talentGoodsItem.context;
                    // read talentGoods.goods
                    talentGoods = talentGoodsItem.getGoods();
                    // read talentGoods.layoutManager
                    talentGoodsItemLayoutManager = talentGoodsItem.getLayoutManager();
                    // read talentGoods.maxWidth
                    talentGoodsItemMaxWidth = talentGoodsItem.getMaxWidth();
                    // read talentGoods.topBadgeRes
                    talentGoodsItemTopBadgeRes = talentGoodsItem.getTopBadgeRes();
                    // read talentGoods.colorPicker
                    tagListColorPicker = talentGoodsItem.getColorPicker();
                }


                // Goods values are read only when the item returned a goods model. Otherwise the
                // price stays 0f, the count stays 0, and the name and image stay null.
                if (talentGoods != null) {
                    // read talentGoods.price
                    talentGoodsPriceFloat = talentGoods.getPrice();
                    // read talentGoods.image
                    talentGoodsImage = talentGoods.getImage();
                    // read talentGoods.talentNum
                    talentGoodsTalentNum = talentGoods.getTalentNum();
                    // read talentGoods.name
                    talentGoodsName = talentGoods.getName();
                }
                // Both strings need the item's context and stay null without it. With a context
                // but no goods, the format arguments are 0f and 0, so both texts are built from
                // zeros rather than left empty.
                if (itemAvatarImageContext != null) {
                    talentGoodsPriceJavaLangString = itemAvatarImageContext.getString(R.string.price, talentGoodsPriceFloat);
                    targetTxtJavaLangString = itemAvatarImageContext.getString(R.string.square, talentGoodsTalentNum);
                }
                // The photo URL is the string held by the goods image model; with no image model,
                // null is passed as the URL.
                if (talentGoodsImage != null) {
                    // read talentGoods.image.image
                    talentGoodsImageImageJavaLangString = talentGoodsImage.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is written whenever either dirty bit is set, with no per-view check. Each
            // rebind therefore resets the click listener, width, image and texts together.
            this.photo.setOnClickListener(ivPhotoAndroidViewViewOnClickListener);
            BindingAdapters.setDisplayWidth(this.photo, talentGoodsItemMaxWidth, 1, 1);
            BindingAdapters.setImageWithPlaceholder(this.photo, talentGoodsImageImageJavaLangString, 600, 0);
            BindingAdapters.setImageResource(this.avatarImage, talentGoodsItemTopBadgeRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, talentGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, talentGoodsPriceJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.talentNumText, targetTxtJavaLangString);

            // The item's colour picker is installed as the tag list adapter before the item's
            // layout manager is set on the same list.
            BindingAdapters.setRecyclerAdapter(this.tagList, tagListColorPicker);
            this.tagList.setLayoutManager(talentGoodsItemLayoutManager);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): talentGoods
        flag 1 (0x2L): null
    flag mapping end*/
}
