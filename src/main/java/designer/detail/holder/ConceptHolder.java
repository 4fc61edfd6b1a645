/*
 * Binds a concept model into a card with an optional image, a title and body text cut to four
 * lines. setData does its work only when a different model object arrives, and each new model
 * starts collapsed. After the next layout pass, a one-shot listener checks whether the text was
 * cut off; if so it shows the expand arrow and hides the image. The arrow toggles the shared
 * expanded flag, which drives the line limit, the arrow icon and, when the model has an image, the
 * image's visibility.
 */
package designer.detail.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.designer.model.ConceptModel;
import com.teldanex.icy.util.UIUtils;

import app.util.ScreenUtils;
import app.base.adapter.holder.BaseViewHolder;

public class ConceptHolder extends BaseViewHolder<ConceptModel> {
    public TextView titleView;
    public ICYDraweeView imageView;
    public TextView contentView;
    public View contentContainer;
    public ImageView expandButton;

    /**
     * Last bound model, compared by reference in setData, so rebinding the same object keeps the
     * current expanded state and listeners.
     */
    public ConceptModel conceptImage;
    /**
     * True while the body shows every line; reset to false for each new model.
     */
    public boolean expanded = false;

    public ConceptHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_designer_concept_layout);
    }

    @Override
    public void findView(View itemView) {
        titleView = itemView.findViewById(R.id.tv_title);
        imageView = itemView.findViewById(R.id.iv_concept_image);
        contentView = itemView.findViewById(R.id.tv_content);
        expandButton = itemView.findViewById(R.id.iv_expand);
        contentContainer = itemView.findViewById(R.id.layout_container);
    }

    @Override
    public void setData(ConceptModel model) {
        if (conceptImage != model) {
            conceptImage = model;
            expanded = false;
            expandButton.setImageResource(R.drawable.bg_designer_pull_down);
            contentView.setMaxLines(4);

            if (!TextUtils.isEmpty(model.getImage())) {
                imageView.setVisibility(View.VISIBLE);
                // Sizes the image from the full screen width plus the model's own width and
                // height.
                imageView.setDefheight(ScreenUtils.getScreenWidth(), model.getWidth(), model.getHeight());
                UIUtils.loadImageWithBgColorMedium(model.getImage(), imageView, 600);
            } else {
                imageView.setVisibility(View.GONE);
            }

            UIUtils.setTextOrHide(titleView, model.getTitle());
            // Newlines are stripped, so the four-line cap counts only wrapped lines.
            UIUtils.setTextOrHide(contentView, model.getContent().replace("\n", ""));

            if (!TextUtils.isEmpty(model.getContent())) {
                contentContainer.setVisibility(View.VISIBLE);
                // Line counts and ellipsis are known only after layout, so the check waits for a
                // global layout pass.
                contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (contentView.getLayout() != null) {
                            // A positive ellipsis count on the last laid-out line means the text
                            // ran past the four-line cap, so the image gives way to the expand
                            // arrow.
                            int num = contentView.getLayout().getEllipsisCount(contentView.getLineCount() - 1);
                            if (num > 0) {
                                imageView.setVisibility(View.GONE);
                                expandButton.setVisibility(View.VISIBLE);
                            } else {
                                // INVISIBLE, not GONE, keeps the arrow's space in the row.
                                expandButton.setVisibility(View.INVISIBLE);
                            }
                            // Removed after the first pass that has a layout, so later layouts do
                            // not rerun the check; a pass with no layout yet keeps the listener
                            // for the next one.
                            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
                expandButton.setOnClickListener(view -> {
                    expanded = !expanded;
                    expandButton.setImageResource(expanded ? R.drawable.bg_designer_pull_up : R.drawable.bg_designer_pull_down);
                    contentView.setMaxLines(expanded ? Integer.MAX_VALUE : 4);
                    if (!TextUtils.isEmpty(model.getImage())) {
                        // Visibility follows expanded only if the model has an image: collapsed
                        // hides it, as in the truncated state, and expanded shows it.
                        imageView.setVisibility(expanded ? View.VISIBLE : View.GONE);
                    }
                });
            } else {
                contentContainer.setVisibility(View.GONE);
                // With no content the arrow is hidden and no click listener is attached.
                expandButton.setVisibility(View.INVISIBLE);
            }
        }
    }
}
