/*
 * Binds a topic suggestion row to a TopicInfoHolder. On each rebind it reads the topic name, text
 * colour, icon resource and a special-search flag from the holder. The flag decides whether the
 * subtitle shows and which of two colour resources the title uses. A full rebind also gives the
 * subtitle a rounded background and attaches one click callback, which calls the holder's
 * onItemClick. setViewModel and whole-object changes set bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.community.search.tip.TopicInfoHolder;
import app.ui.listener.ViewClickListener;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.community.search.model.TopicInfoModel;

public class TopicInfoBinding extends ConstraintTextBinding2 implements ViewClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // 0x1: view model changed, 0x2: rebind everything
    public long mDirtyFlags = -1L;
    /**
     * Callback number 1, attached to the container; it reaches onItemClick, which acts only when a
     * holder is set.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public TopicInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 array slots: the ConstraintLayout at index 0 and the title and subtitle texts at 1 and
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TopicInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the holder registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickListener(this, 1);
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
                setViewModel((app.community.search.tip.TopicInfoHolder) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable app.community.search.tip.TopicInfoHolder ViewModel) {
        // Registering in slot 0 routes the holder's notifications to onFieldChange with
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
                return onChangeViewModel((app.community.search.tip.TopicInfoHolder) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(app.community.search.tip.TopicInfoHolder ViewModel, int fieldId) {
        // Only field id 0, a whole-object change, marks the holder dirty; a single-property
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
        TopicInfoHolder viewModel = mViewModel;
        String topicName = null;
        int backgroundColor = 0;
        int textColor = 0;
        int titleColor = 0;
        int subtitleVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            TopicInfoModel topicInfo = null;
            boolean specialSearch = false;
            // With a null holder, specialSearch stays false, so the subtitle is GONE, the title
            // takes the normal colour, and the subtitle text colour is 0, which is fully
            // transparent.
            if (viewModel != null) {
                topicInfo = viewModel.getTopicInfo();
                textColor = viewModel.getTextColor();
                backgroundColor = viewModel.getBackgroundRes();
                specialSearch = viewModel.isSpecialSearch();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (specialSearch) {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x10L;
                }
            }
            if (topicInfo != null) {
                topicName = topicInfo.getName();
            }
            // GONE rather than INVISIBLE frees the subtitle's space when the search is not
            // special.
            subtitleVisibility = specialSearch ? View.VISIBLE : View.GONE;
            // color resource ids for the special and the normal search title
            int titleColorRes = specialSearch ? R.color.color_00cc : R.color.color_005c;
            // The resource is turned into a colour with the root view's context, so the result
            // follows that context's resources and theme.
            titleColor = ContextCompat.getColor(getRoot().getContext(), titleColorRes);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the resource is loaded as a drawable on the title's left; the 0 left by a missing
            // view model gives a transparent colour one.
            TextViewBindingAdapter.setDrawableLeft(this.titleText, backgroundColor != 0 ? ContextCompat.getDrawable(getRoot().getContext(), backgroundColor) : Converters.convertColorToDrawable(backgroundColor));
            TextViewBindingAdapter.setText(this.titleText, topicName);
            // The title colour comes from the special-search choice above, while the subtitle
            // colour comes straight from the holder.
            this.titleText.setTextColor(titleColor);
            this.subtitleText.setTextColor(textColor);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        // The background and click callback do not depend on the holder, so they are set only on a
        // full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setRadiusSolidColor(this.subtitleText, 1.0f, -657931);
            BindingAdapters.setOnClickJump(this.container, mCallback2);
        }
    }

    @Override
    public final void onItemClick(int viewType, android.view.View clickedView1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The holder is read at click time, so a tap after setViewModel(null) does nothing;
        // viewType is not checked because this layout has only one callback.
        app.community.search.tip.TopicInfoHolder viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onItemClick();
        }
    }
}
