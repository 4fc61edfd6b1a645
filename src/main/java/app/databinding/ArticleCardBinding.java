/*
 * Holds typed references to the views of an article share card, plus a bindable slot for an
 * ArticleShareViewModel, on top of the Android data binding base class. Being abstract, it is
 * created through a subclass that passes the views already located. The constructor hands the
 * binding component, root view and observable-field count to ViewDataBinding, then copies some of
 * the views into public final fields. Nothing here reads the view model or sets any view state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.article.content.ArticleShareViewModel;

import com.teldanex.icy.base.ICYDraweeView;

public abstract class ArticleCardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final ICYDraweeView avatarImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout firstRow;
    @NonNull
    public final android.widget.LinearLayout secondRow;
    @NonNull
    public final android.widget.LinearLayout thirdRow;
    @NonNull
    public final android.widget.LinearLayout fourthRow;
    @NonNull
    public final android.widget.TextView labelOne;
    @NonNull
    public final android.widget.TextView labelTwo;
    @NonNull
    public final android.widget.TextView labelThree;
    @NonNull
    public final android.widget.TextView labelFour;
    @Bindable
    public ArticleShareViewModel mViewModel;

    /**
     * Arguments are positional, and their order differs from the field declaration order, so
     * callers must pass each view in exactly this sequence. topLayout, topLine, value, descText,
     * sourceText and tagContainer are received but not kept. imageView is stored from the
     * parameter of the same name, not from value.
     */
    public ArticleCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView titleText, android.widget.RelativeLayout topLayout, android.view.View topLine, android.widget.ImageView value, android.widget.TextView descText, android.widget.TextView sourceText, ICYDraweeView avatarImage, androidx.cardview.widget.CardView cardView, android.widget.ScrollView scrollView, android.widget.ImageView imageView, android.widget.LinearLayout tagContainer, android.widget.LinearLayout firstRow, android.widget.LinearLayout secondRow, android.widget.LinearLayout thirdRow, android.widget.LinearLayout fourthRow, android.widget.TextView labelOne, android.widget.TextView labelTwo, android.widget.TextView labelThree, android.widget.TextView labelFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.cardView = cardView;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }
}
