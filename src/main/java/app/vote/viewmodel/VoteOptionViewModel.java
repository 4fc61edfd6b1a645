/*
 * Binding view model for one vote option. Observable fields hold the icon resource, the left and
 * right rates and the rate text color, and setData stores the option model. The fields start at a
 * default comment icon and zeros.
 */
package app.vote.viewmodel;

import androidx.databinding.ObservableField;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.community.vote.model.VoteOptionModel;

import app.databinding.ArticleBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * VM模式
 * 单个选项的vm对象
 */
public final class VoteOptionViewModel extends BaseViewModel<ArticleBinding, VoteOptionModel> {

    public ObservableField<Integer> icon = new ObservableField<>(R.drawable.ic_comment_start);

    public ObservableField<Integer> leftRate = new ObservableField<>(Integer.valueOf(0));

    public ObservableField<Integer> rightRate = new ObservableField<>(Integer.valueOf(0));

    /**
     * Last model passed to setData; null until the first call.
     */
    public VoteOptionModel option;

    public ObservableField<Integer> rateTextColor = new ObservableField<>(Integer.valueOf(0));

    public final ObservableField<Integer> getIcon() {
        return this.icon;
    }

    /**
     * Setters replace the ObservableField object itself, not the value inside it.
     */
    public final void setIcon(ObservableField<Integer> icon) {
        this.icon = icon;
    }

    public final ObservableField<Integer> getLeftRate() {
        return this.leftRate;
    }

    public final void setLeftRate(ObservableField<Integer> leftRate) {
        this.leftRate = leftRate;
    }

    public final ObservableField<Integer> getRightRate() {
        return this.rightRate;
    }

    public final void setRightRate(ObservableField<Integer> rightRate) {
        this.rightRate = rightRate;
    }

    public final VoteOptionModel getOption() {
        return this.option;
    }

    public final ObservableField<Integer> getRateTextColor() {
        return this.rateTextColor;
    }

    public final void setRateTextColor(ObservableField<Integer> rateTextColor) {
        this.rateTextColor = rateTextColor;
    }

    @Override
    public void setData(VoteOptionModel model, int position) {

        // Intrinsics.areEqual compares with equals and accepts null, so binding an equal option
        // again does nothing and sends no change notification.
        if (!Intrinsics.areEqual(this.option, model)) {
            model.getRate();
            this.option = model;
            this.notifyChange();
        }
    }


}
