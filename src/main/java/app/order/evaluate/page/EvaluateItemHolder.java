/*
 * Backs one goods row on the evaluation page: a three-choice vote, a comment box and up to three
 * attached images. setData stores the model and row position, then rebinds the comment text and
 * rebuilds the image strip. The vote getters read the model's checked position to pick icons and
 * colours, and selectVote writes both that position and a vote value back to the model. Adding an
 * image is delegated to the hosting context, while removing one edits the model's image list and
 * redraws the strip.
 */
package app.order.evaluate.page;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.R;
import app.databinding.FlowInputBinding;
import app.databinding.ImageRelativeBinding;
import app.order.evaluate.contract.EvaluateView;

import com.teldanex.icy.ui.page.order.evaluate.model.EvaluateModel;
import com.teldanex.icy.util.UIUtils;

import d.g.a.i0.f.viewmodel.BaseViewModel;

public final class EvaluateItemHolder extends BaseViewModel<FlowInputBinding, EvaluateModel> {

    /**
     * May be null before setData; every accessor here checks it first.
     */
    public EvaluateModel mModel;
    /**
     * Row position, reported to the host by addImage so the host knows which row to add an image
     * to.
     */
    public int mPosition;
    /**
     * Kept so the next bindComment can detach it; otherwise a reused view would collect one
     * watcher per bind.
     */
    private TextWatcher mCommentWatcher;

    /**
     * Positions 0 to 2 map to a selected or default star drawable depending on whether that
     * position is checked; any other position returns 0.
     */
    public int getVoteIconRes(int position) {
        @DrawableRes
        int result = 0;
        if (mModel != null && mModel.getCheckedPosition() == position) {
            switch (position) {
                case 0:
                    result = R.drawable.drawable_vote_star_selected_first;
                    break;
                case 1:
                    result = R.drawable.drawable_vote_star_selected_second;
                    break;
                case 2:
                    result = R.drawable.drawable_vote_star_selected_third;
                    break;
                default:
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    result = R.drawable.drawable_vote_star_default_first;
                    break;
                case 1:
                    result = R.drawable.drawable_vote_star_default_second;
                    break;
                case 2:
                    result = R.drawable.drawable_vote_star_default_third;
                    break;
                default:
                    break;
            }
        }

        return result;
    }

    /**
     * Only a checked position gets a non-white colour: 0 gives black, and 1 or 2 give
     * textHighlighted.
     */
    public int getCheckedTextColor(int position) {
        int color = Color.WHITE;
        if (mModel != null && mModel.getCheckedPosition() == position) {
            Integer pos = mModel != null ? mModel.getCheckedPosition() : null;
            if (pos != null && pos == 0) {
                color = Color.BLACK;
            } else if (pos != null && pos == 1) {
                color = ContextCompat.getColor(context, R.color.textHighlighted);
            } else if (pos != null && pos == 2) {
                color = ContextCompat.getColor(context, R.color.textHighlighted);
            }
        }
        return color;
    }

    public int getVoteTextColor(int position) {
        if (mModel != null && mModel.getCheckedPosition() == position) {
            return getCheckedTextColor(position);
        }

        return ContextCompat.getColor(context, R.color.voteTextColor);
    }

    /**
     * The unchecked background uses the same colour resource as the unchecked text, while a
     * checked item gets a white background.
     */
    public int getVoteBackgroundColor(int position) {
        if (mModel != null && mModel.getCheckedPosition() == position) {
            return Color.WHITE;
        }

        return ContextCompat.getColor(context, R.color.voteTextColor);
    }

    /**
     * Maps the chosen index to a stored vote: 0→1, 1→2, 2→4, and any other index →1. For example,
     * selectVote(2) stores checked position 2 and vote 4.
     */
    public void selectVote(int index) {
        if (mModel != null) {
            mModel.setCheckedPosition(index);
        }

        if (mModel != null) {
            int vote = 2;
            switch (index) {
                case 0:
                    vote = 1;
                    break;
                case 1:
                    vote = 2;
                    break;
                case 2:
                    vote = 4;
                    break;
                default:
                    vote = 1;
                    break;
            }

            mModel.setVote(vote);
        }

        // Re-evaluates the bindings so the icon and colour getters reflect the new selection.
        notifyChange();
    }


    public void bindComment() {
        TextView input = binding.input;
        // Shows the edited commentContent when it is non-empty, otherwise falls back to the
        // model's comment.
        input.setText(TextUtils.isEmpty(mModel != null ? mModel.getCommentContent() : null)
                      ? mModel != null ? mModel.getComment() : null
                      : mModel != null ? mModel.getCommentContent() : null);
        // Moves the cursor to the end of the restored text.
        binding.input.setSelection(binding.input.length());
        binding.input.removeTextChangedListener(mCommentWatcher);
        mCommentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the model at each keystroke, so text is written to whichever model is
                // bound at that moment.
                EvaluateModel model = getEvaluateModel();
                if (model != null) {
                    model.setCommentContent(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.input.addTextChangedListener(mCommentWatcher);
    }

    public LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }

    /**
     * The limit of three is checked against the views currently in the strip, not against the
     * model's list.
     */
    public void addImage() {
        ViewGroup flowLayout = binding.flowLayout;
        int childCount = flowLayout.getChildCount();
        if (childCount >= 3) {
            UIUtils.showToast(context.getString(R.string.evaluate_add_image_max_counts));
            return;
        }

        EvaluateView view = context instanceof EvaluateView ? (EvaluateView) context : null;
        if (view != null) {
            view.onAddImage(mPosition);
        }
    }

    public void refreshImages() {
        binding.flowLayout.removeAllViews();
        if (mModel != null && mModel.getCommentImages() != null) {
            int index = 0;
            for (String s : mModel.getCommentImages()) {
                // Inflating with attachToRoot set to true adds each view straight into flowLayout,
                // so the child count equals the number of images.
                ViewDataBinding binding = DataBindingUtil.inflate(getInflater(), R.layout.order_evaluate_image_item, this.binding.flowLayout, true);
                ImageRelativeBinding vb = (ImageRelativeBinding)binding;
                vb.setLabel("file://" + s);
                vb.setCount(index);
                // Lets each image view call back into this holder, for example to call removeImage
                // with its index.
                vb.setViewModel(this);
                index++;
            }
        }
        ViewGroup flowLayout = binding.flowLayout;
        binding.addImageLayout.setVisibility(flowLayout.getChildCount() >= 3 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setData(EvaluateModel model, int position) {
        // Model and position must be set before bindComment and refreshImages, which both read
        // them.
        mModel = model;
        mPosition = position;
        bindComment();
        refreshImages();
        notifyChange();
    }

    public EvaluateModel getEvaluateModel() {
        return mModel;
    }

    public void removeImage(int position) {
        if (mModel != null && mModel.getCommentImages() != null) {
            // Removes by index, which shifts later images down; refreshImages then renumbers the
            // remaining views.
            mModel.getCommentImages().remove(position);
        }

        refreshImages();
    }
}
