/*
 * Binds an ArticleItemViewModel to a card layout by loading its article's avatar URL into the
 * image view. A setter call or a whole-object notification sets dirty bit 0x1 and invalidateAll
 * sets 0x2; either schedules executeBindings, which reads mItemModel, then its article, then the
 * avatar, with a null check at each step. Views found only by id get no values here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.BR;
import com.teldanex.icy.R;

import app.binding.adapters.BindingAdapters;
import app.calendar.community.ArticleItemViewModel;

public class ArticleAvatarBinding extends CardDraweeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.date_text, 3);
    }
    /**
     * Bit 0x1 marks a changed article and 0x2 a full rebind. The -1 start value is replaced by 0x2
     * in invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ArticleAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four views: indexes 0 and 1 by layout tag, and 2 and 3 through the ids in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ArticleAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.teldanex.icy.base.ICYDraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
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
        // Only variable id 37 is accepted; any other id returns false.
        if (37 == variableId) {
            setArticle((ArticleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticle(@Nullable ArticleItemViewModel Article) {
        // Registers the view model as observable field 0, replacing the one registered before.
        updateRegistration(0, Article);
        this.mItemModel = Article;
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
                return onArticleChanged((ArticleItemViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onArticleChanged(ArticleItemViewModel Article, int fieldId) {
        // Notifications for a single property return false; only BR._all triggers a rebind.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Reading and clearing the flags together under the lock keeps a concurrent update
            // from being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleItemViewModel Article0 = mItemModel;
        java.lang.String avatar = null;
        com.teldanex.icy.ui.page.community.article.model.AbsArticleModel article = null;

        // With no view model, no article or no avatar, avatar stays null and is still passed on to
        // the image adapter.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Article0 != null) {
                    // read Article.article
                    article = Article0.getArticle();
                }


                if (article != null) {
                    // read Article.article.avatar
                    avatar = article.getAvatar();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either bit, so a full invalidation reloads the image even when the article
            // is unchanged.
            BindingAdapters.setImageUrlWithWidth(this.imageView, avatar, 400);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Article
        flag 1 (0x2L): null
    flag mapping end*/
}
