/*
 * Binds one article list item to an ArticleViewModel and that model's observable collect count.
 * setModel and onFieldChange set bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under a lock and updates only the affected views: 0x1 for the model,
 * 0x2 for the count field and 0x4 for a full refresh, which also attaches the click listeners and
 * the fixed colour. Clicks come back through onItemClick and onItemSingleClick, which route by
 * source id to share, author or collect actions on the current model and do nothing while no model
 * is set.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.community.model.ArticleModel;
import app.common.ui.recycler.DebouncedClickListener;
import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.community.feed.ArticleViewModel;

public class ArticleItemBinding extends LottieItemBinding implements ViewClickListener.ClickHandler, ViewSingleClickListener.SingleClickHandler {
    @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression: mapBindings puts imageView6 at index 16 and
     * imageView5 at index 17, after the tagged views at 0 to 15. That is why the array size passed
     * below is 18.
     */
    @Nullable public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView6, 16);
        sViewsWithIds.put(R.id.imageView5, 17);
    }
    /**
     * Created once in the constructor, each listener wraps this binding with a source id that the
     * click handlers below switch on. They are attached only during a full refresh.
     */
    public final android.view.View.OnClickListener firstCallback;
    public final DebouncedClickListener secondCallback;
    public final android.view.View.OnClickListener thirdCallback;
    public final DebouncedClickListener fourthCallback;
    /**
     * Views passed to the parent constructor are reached through inherited fields; these two are
     * kept here and filled from bindings[1] and bindings[15].
     */
    @NonNull
    public final android.view.View container;
    @NonNull
    public final android.widget.TextView subtitleView2;
    /**
     * Pending-change bits: 0x1 means the model was replaced or changed, 0x2 the collect count
     * changed, and 0x4 a full refresh. The -1 start value is overwritten by the constructor's
     * invalidateAll before any binding pass.
     */
    public long dirtyFlags = -1L;
    /**
     * Inflation entry point: mapBindings walks the root and returns an 18-slot array of views,
     * indexed by the layout's binding tags plus the extra ids above.
     */
    public ArticleItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each array slot is cast to the type the parent constructor expects at that position. The 2
     * is the number of observable slots: slot 0 holds the model and slot 1 the collect count
     * field.
     */
    public ArticleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.teldanex.icy.base.ICYDraweeView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        // Clearing each view's tag removes the binding marker that mapBindings read to locate that
        // view.
        this.coverImage.setTag(null);
        this.labelView.setTag(null);
        this.ivLiveClose.setTag(null);
        this.loadingAnimation.setTag(null);
        this.titleLeftView.setTag(null);
        this.shadowView.setTag(null);
        this.rightEntryIcon.setTag(null);
        this.titleView.setTag(null);
        this.divider.setTag(null);
        this.subtitleView.setTag(null);
        this.container = (android.view.View) bindings[1];
        this.container.setTag(null);
        this.subtitleView2 = (android.widget.TextView) bindings[15];
        this.subtitleView2.setTag(null);
        this.infoLayout.setTag(null);
        this.priceView.setTag(null);
        this.countView.setTag(null);
        this.endIcon.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // The second argument is the sourceId used in the onItemClick and onItemSingleClick
        // switches: 1 is share, 2 is author, and 3 and 4 are both collect.
        this.firstCallback = new ViewClickListener(this, 1);
        this.secondCallback = new ViewSingleClickListener(this, 4);
        this.thirdCallback = new ViewClickListener(this, 2);
        this.fourthCallback = new ViewSingleClickListener(this, 3);
        // Forces the first pass to apply every text, visibility, listener and colour.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns the flags rather than ORing them. Because 0x4 lies inside every
                // mask executeBindings tests (0x4, 0x5 and 0x7), one bit is enough to make all
                // three update blocks run.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a binding pass is still owed; the lock pairs with the
            // take-and-clear in executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is accepted, and the value must be an ArticleViewModel or null or
        // the cast throws ClassCastException. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (37 == variableId) {
            setModel((ArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setModel(@Nullable ArticleViewModel Model) {
        // Registers the new model as observable slot 0 in place of the old one, so its change
        // events arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized(this) {
            // 0x1 makes the next pass re-read every model-derived value and the collect count, but
            // it does not re-attach the listeners.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 for the model, 1 for the
        // collect count field. Returning true tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ArticleViewModel) object, fieldId);
            case 1 :
                return onChangeCount((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(ArticleViewModel Model, int fieldId) {
        // Only fieldId 0, the whole-object notification, marks the model dirty. A change event for
        // a single named property returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCount(ObservableField<java.lang.Integer> Count, int fieldId) {
        // The count field's own change notification arrives as fieldId 0. It sets 0x2, so the next
        // pass recomputes only the collect count label.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onItemSingleClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so a click that arrives while no model is set is
        // dropped. Source 3 comes from ivLiveClose and 4 from loadingAnimation.
        switch (sourceId) {
            case 3: {
                ArticleViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onCollectClick();
                }
                break;
            }
            case 4: {
                ArticleViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onCollectClick();
                }
                break;
            }
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 comes from infoLayout and 2 from container, both wired in the full-refresh
        // block; any other id does nothing.
        switch (sourceId) {
            case 1: {
                ArticleViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onShareClick();
                }
                break;
            }
            case 2: {
                ArticleViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onAuthorClick();
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under one lock means a change flagged while this pass runs
        // stays set in the field and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelArticleJobTag = null;
        boolean countPropertyJavaLangInteger1 = false;
        int countPropertyJavaLangIntegerUnboxCountProperty = 0;
        int viewModelItemWidth = 0;
        int jobTagResult = 0;
        int viewModelSpanCount = 0;
        int viewModelInvalidViewVISIBLEViewModelInva = 0;
        java.lang.String viewModelArticleUsername = null;
        java.lang.String viewModelArticleTitle = null;
        ArticleViewModel viewModel = this.mViewModel;
        java.lang.String viewModelArticleContent = null;
        int viewModelArticleIsSelectedViewVISIBLEVi = 0;
        java.lang.String viewModelArticleAvatar = null;
        int viewModelArticleJobTagIsEmptyAndroidTe1 = 0;
        int viewModelArticleIsBigV1 = 0;
        int viewModelArticleIsSelected1 = 0;
        boolean bigVInt1 = false;
        boolean viewModelArticleIsSelectedInt1 = false;
        boolean viewModelArticleJobTagIsEmpty = false;
        boolean viewModelArticleTitleIsEmpty = false;
        int viewModelArticleTitleIsEmptyViewGONEViewVISI = 0;
        java.lang.String viewModelInvalidHint = null;
        boolean viewModelInvalid = false;
        ArticleModel viewModelArticle = null;
        java.lang.String countPropertyJavaLangIntegerToStringCountProperty = null;
        int countPropertyJavaLangInteger1ViewVISIBLEViewGONE = 0;
        ObservableField<java.lang.Integer> countProperty1 = null;

        // The listener setup further down depends on 0x4 alone; this block only recomputes the
        // model and count inputs.
        if ((dirtyFlags & 0x7L) != 0) {


                // Model-derived values are read only on a model change or full refresh. On a
                // count-only change (0x2) they keep their defaults, but they are not applied
                // either, since the apply block uses the same 0x5 test.
                if((dirtyFlags & 0x5L) != 0) {

                    // With no model, every string stays null and every number 0. The apply block
                    // then empties the texts, sets max lines and minimum height to 0, and hides
                    // the divider, hint, job tag, title, badge and selection views.
                    if (viewModel != null) {
                        // read viewModel.getItemWidth()
                        viewModelItemWidth = viewModel.getItemWidth();
                        // read viewModel.getSpanCount()
                        viewModelSpanCount = viewModel.getSpanCount();
                        // read viewModel.getArticle()
                        viewModelArticle = viewModel.getArticle();
                        // read viewModel.isInvalid()
                        viewModelInvalid = viewModel.isInvalid();
                        // read viewModel.getInvalidHint()
                        viewModelInvalidHint = viewModel.getInvalidHint();
                    }
                    // Branch bits like these go into the local copy only: they record which side
                    // of each condition was taken and never reach the dirtyFlags field.
                    if((dirtyFlags & 0x5L) != 0) {
                        if(viewModelInvalid) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                       // A model whose article is null behaves like no model for the article
                       // fields: isBigV and isSelected stay 0 and the texts stay null.
                       if(viewModelArticle != null) {

                                // read viewModel.article.jobTag
                                viewModelArticleJobTag = viewModelArticle.getJobTag();
                                // read viewModel.article.isBigV()
                                viewModelArticleIsBigV1 = viewModelArticle.isBigV();
                                // read viewModel.article.content
                                viewModelArticleContent = viewModelArticle.getContent();
                                // read viewModel.article.username
                                viewModelArticleUsername = viewModelArticle.getUsername();
                                // read viewModel.article.title
                                viewModelArticleTitle = viewModelArticle.getTitle();
                                // read viewModel.article.isSelected()
                                viewModelArticleIsSelected1 = viewModelArticle.isSelected();
                                // read viewModel.article.avatar
                                viewModelArticleAvatar = viewModelArticle.getAvatar();
                       }
                    // read viewModel.invalid ? View.VISIBLE : View.GONE
                    viewModelInvalidViewVISIBLEViewModelInva = ((viewModelInvalid) ? (View.VISIBLE) : (View.GONE));
                    // read TextUtils.isEmpty(viewModel.article.jobTag)
                    viewModelArticleJobTagIsEmpty = TextUtils.isEmpty(viewModelArticleJobTag);
                    // read (viewModel.article.isBigV() == 1)
                    bigVInt1 = viewModelArticleIsBigV1 == 1;
                    // read TextUtils.isEmpty(viewModel.article.title)
                    viewModelArticleTitleIsEmpty = TextUtils.isEmpty(viewModelArticleTitle);
                    // read (viewModel.article.isSelected() == 1)
                    viewModelArticleIsSelectedInt1 = viewModelArticleIsSelected1 == 1;
                        if((dirtyFlags & 0x5L) != 0) {
                            if(viewModelArticleJobTagIsEmpty) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }
                        // Only isBigV() == 1 makes endIcon visible; 0, 2 or any other value hides
                        // it.
                        if((dirtyFlags & 0x5L) != 0) {
                            if(bigVInt1) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                        if((dirtyFlags & 0x5L) != 0) {
                            if(viewModelArticleTitleIsEmpty) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                        // One selected flag drives three views, so shadowView, rightEntryIcon and
                        // titleView always share the same visibility.
                        if((dirtyFlags & 0x5L) != 0) {
                            if(viewModelArticleIsSelectedInt1) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                    // read TextUtils.isEmpty(viewModel.article.jobTag) ? View.GONE : View.VISIBLE
                    viewModelArticleJobTagIsEmptyAndroidTe1 = ((viewModelArticleJobTagIsEmpty) ? (View.GONE) : (View.VISIBLE));
                    // read (viewModel.article.isBigV() == 1) ? View.VISIBLE : View.GONE
                    jobTagResult = ((bigVInt1) ? (View.VISIBLE) : (View.GONE));
                    // read TextUtils.isEmpty(viewModel.article.title) ? View.GONE : View.VISIBLE
                    viewModelArticleTitleIsEmptyViewGONEViewVISI = ((viewModelArticleTitleIsEmpty) ? (View.GONE) : (View.VISIBLE));
                    // read (viewModel.article.isSelected() == 1) ? View.VISIBLE : View.GONE
                    viewModelArticleIsSelectedViewVISIBLEVi = ((viewModelArticleIsSelectedInt1) ? (View.VISIBLE) : (View.GONE));
                }
                    // read viewModel.collectCount
                    if(viewModel != null) {
                        // The count field is fetched on every pass that touches 0x7, including
                        // count-only ones, so the registration below follows a model that now
                        // returns a different field object.
                        countProperty1 = viewModel.getCollectCount();
                    }
                    // Slot 1 is pointed at the current field, or cleared when it is null, so later
                    // changes on that field reach onChangeCount.
                    updateRegistration(1, countProperty1);


                    // read viewModel.collectCount.get()
                countPropertyJavaLangIntegerUnboxCountProperty = ViewDataBinding.safeUnbox(countProperty1 != null ? countProperty1.get() : null);
                // safeUnbox turns a null field or a null value into 0. For example, a count of 5
                // gives the text "5" and a visible label, while 0 or null gives "0" with the label
                // gone.
                countPropertyJavaLangInteger1 = countPropertyJavaLangIntegerUnboxCountProperty > 0;
                    // read String.valueOf(viewModel.collectCount.get())
                    countPropertyJavaLangIntegerToStringCountProperty = java.lang.String.valueOf(countPropertyJavaLangIntegerUnboxCountProperty);


                if((dirtyFlags & 0x7L) != 0) {
                        if(countPropertyJavaLangInteger1) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }
                    // read (viewModel.collectCount.get() > 0) ? View.VISIBLE : View.GONE
                    countPropertyJavaLangInteger1ViewVISIBLEViewGONE = ((countPropertyJavaLangInteger1) ? (View.VISIBLE) : (View.GONE));
        }
        // On a model change or full refresh, titleLeftView gets the article content with its line
        // limit taken from the span count, and infoLayout's minimum height equals the item width.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setAvatarUrl(this.coverImage, viewModelArticleAvatar);
            this.titleLeftView.setMaxLines(viewModelSpanCount);
            TextViewBindingAdapter.setText(this.titleLeftView, viewModelArticleContent);
            this.shadowView.setVisibility(viewModelArticleIsSelectedViewVISIBLEVi);
            this.rightEntryIcon.setVisibility(viewModelArticleIsSelectedViewVISIBLEVi);
            this.titleView.setVisibility(viewModelArticleIsSelectedViewVISIBLEVi);
            this.divider.setVisibility(viewModelInvalidViewVISIBLEViewModelInva);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelArticleJobTag);
            this.subtitleView.setVisibility(viewModelArticleJobTagIsEmptyAndroidTe1);
            // The invalid hint text and the divider share one visibility, so both show only while
            // isInvalid() is true.
            TextViewBindingAdapter.setText(this.subtitleView2, viewModelInvalidHint);
            this.subtitleView2.setVisibility(viewModelInvalidViewVISIBLEViewModelInva);
            this.infoLayout.setMinHeight(viewModelItemWidth);
            TextViewBindingAdapter.setText(this.priceView, viewModelArticleTitle);
            this.priceView.setVisibility(viewModelArticleTitleIsEmptyViewGONEViewVISI);
            TextViewBindingAdapter.setText(this.countView, viewModelArticleUsername);
            this.endIcon.setVisibility(jobTagResult);

        }
        // The collect count label updates on any of the three bits, so a count change refreshes it
        // without touching the other views.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, countPropertyJavaLangIntegerToStringCountProperty);
            this.labelView.setVisibility(countPropertyJavaLangInteger1ViewVISIBLEViewGONE);

        }
        // On full refresh only, this attaches the four listeners and the fixed shadow colour.
        // Because the listeners look up the model only when clicked, they need no update when
        // setModel replaces it.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setOnClick(this.ivLiveClose, this.fourthCallback);
            BindingAdapters.setOnClick(this.loadingAnimation, this.secondCallback);
            BindingAdapters.setSolidColor(this.shadowView, 0xffeeeeee);
            BindingAdapters.setOnClickJump(this.container, this.thirdCallback);
            BindingAdapters.setOnClickJump(this.infoLayout, this.firstCallback);
        }
    }
}
