/*
 * Binds a topic header to a TopicSharePresenter. The presenter supplies the topic detail and the
 * cover height, and the topic supplies the image URL, content, name and the user and click counts.
 * executeBindings formats the two counts through a string resource, prefixes the name with four
 * spaces, hides the content text when it is empty, and sizes the cover before loading its image.
 * Bit 0 of mDirtyFlags marks a presenter change and bit 1 a full rebind. Only bit 1 also applies
 * the divider's fixed white fill and 1-unit stroke.
 */
package app.databinding;

import android.text.TextUtils;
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.community.topicshare.TopicSharePresenter;

import com.teldanex.icy.BR;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.community.topic.model.TopicDetailModel;

public class TopicDetailBinding2 extends TopicItemBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6, 7 and 8 are located by id rather than by binding tag, and all three are passed
        // to the superclass.
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.param, 7);
        sViewsWithIds.put(R.id.container, 8);
    }
    // bit 0: model changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;
    public TopicDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots, 0 to 8. Slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public TopicDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ICYDraweeView) bindings[1]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
            );
        this.cover.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.divider.setTag(null);
        this.countText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 passes both the 0x3 and 0x2 masks, so a full rebind reapplies the topic
                // values and the fixed divider styling.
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
        if (37 == variableId) {
            setModel((TopicSharePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Overrides the superclass setter, so assigning a presenter also registers it in slot 0, sets
     * bit 0 and schedules a rebind.
     */
    @Override
    public void setModel(@Nullable TopicSharePresenter model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            // Only bit 0 is set here, so topic values are refreshed while the divider styling,
            // which needs bit 1, is left as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((TopicSharePresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(TopicSharePresenter Model, int fieldId) {
        // Only BR._all marks the header dirty. A notification for a single property id returns
        // false.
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
        // The flags are taken and zeroed atomically, so bits set during this pass survive for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            TopicSharePresenter model = this.model;
            int modelJavaLangStringIsEmpty0Int8 = 0;
            String modelImageImage = null;
            int modelImageHeight;
            String modelTopicName2;
            String userCountText;
            String modelTopicModelContent;

        if ((dirtyFlags & 0x3L) != 0) {

                TopicDetailModel modelTopic;
                // A null presenter yields a null topic and a cover height of 0.
                if (model != null) {
                    // read model.topic
                    modelTopic = model.getTopicDetail();
                    // read model.imageHeight
                    modelImageHeight = model.getImageHeight();
                } else {
                    modelTopic = null;
                    modelImageHeight = 0;
                }

                ImageModel modelImage;
                int modelTopicModelClickCount;
                int modelTopicModelUserCount;
                String modelTopicModelName;
                // With no topic, both counts fall back to 0 and the name and content fall back to
                // null.
                if (modelTopic != null) {
                    // read model.topic.image
                    modelImage = modelTopic.getImage();
                    // read model.topic.clickCount
                    modelTopicModelClickCount = modelTopic.getClickCount();
                    // read model.topic.userCount
                    modelTopicModelUserCount = modelTopic.getUserCount();
                    // read model.topic.name
                    modelTopicModelName = modelTopic.getName();
                    // read model.topic.content
                    modelTopicModelContent = modelTopic.getContent();
                } else {
                    modelTopicModelName = null;
                    modelImage = null;
                    modelTopicModelContent = null;
                    modelTopicModelClickCount = 0;
                    modelTopicModelUserCount = 0;
                }


                // The image URL is read only through a non-null ImageModel. Otherwise null is
                // passed as the cover URL.
                if (modelImage != null) {
                    // read model.topic.image.image
                    modelImageImage = modelImage.getImage();
                }


                // The counts are formatted even when the topic is null, so the subtitle then shows
                // the resource text with 0 and 0. The user count is the first format argument and
                // the click count the second. The name is prefixed with four spaces, so "Hiking"
                // becomes four spaces followed by "Hiking". A null name stays null instead of
                // becoming the spaces alone.
                userCountText = getRoot().getContext().getString(R.string.topic_detail_view_count, modelTopicModelUserCount, modelTopicModelClickCount);
                // read "    " + model.topic.name
                modelTopicName2 = modelTopicModelName == null ? null : "    " + modelTopicModelName;
                // read TextUtils.isEmpty(model.topic.content)
                boolean modelJavaLangStringIsEmpty2 = TextUtils.isEmpty(modelTopicModelContent);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelJavaLangStringIsEmpty2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read TextUtils.isEmpty(model.topic.content) ? 8 : 0
                if (modelJavaLangStringIsEmpty2) {
                    // TextUtils.isEmpty treats null and "" alike, so a missing topic or empty
                    // content sets 8 (View.GONE) on the title. Any other content leaves it at 0
                    // (View.VISIBLE).
                    modelJavaLangStringIsEmpty0Int8 = 8;
                }
        } else {
            modelTopicModelContent = null;
            userCountText = null;
            modelTopicName2 = null;
            modelImageHeight = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover height comes from the presenter's getImageHeight, independent of the image
            // itself. 800 is passed as the width argument for the image request.
            BindingAdapters.setLayoutHeight(this.cover, modelImageHeight);
            BindingAdapters.setImageUrlWithWidth(this.cover, modelImageImage, 800);
            // The title shows the topic content, the subtitle the formatted counts and countText
            // the padded name.
            TextViewBindingAdapter.setText(this.title, modelTopicModelContent);
            this.title.setVisibility(modelJavaLangStringIsEmpty0Int8);
            TextViewBindingAdapter.setText(this.subtitle, userCountText);
            TextViewBindingAdapter.setText(this.countText, modelTopicName2);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // This block runs only on bit 1. The fill and stroke colours are constants and never
            // depend on the presenter.
            BindingAdapters.setSolidColor(this.divider, android.graphics.Color.WHITE);
            BindingAdapters.setStrokeWidthAndColor(this.divider, 1f, 0xFFF5F5F5);
        }
    }
}
