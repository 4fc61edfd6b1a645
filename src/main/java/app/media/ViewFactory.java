/*
 * Builds goods-page views in code. The two overlay builders put a network image in an
 * AnomalyClickLay and lay a one-line price text over it, inside a rectangle given as percentages
 * (0–100) of the image's width and height. The price preview shrinks its text with fitTextSize,
 * while the activity label relies on AppCompat auto-sizing. The remaining helpers create a bottom
 * divider image and inflate a hint layout.
 */
package app.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.goods.model.top.GoodsPricePreviewModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.ActivityLabelModel;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.widget.AnomalyClickLay;
import com.yourdream.common.utils.StringUtils;

import app.util.ScreenUtils;

public class ViewFactory {

    @SuppressLint("SetTextI18n")
    public static View createPricePreviewView(Context context, GoodsPricePreviewModel pricePreview, int width) {
        ICYDraweeView draweeView = new ICYDraweeView(context);
        draweeView.setDefheight(width, pricePreview.getImage().getWidth(), pricePreview.getImage().getHeight());

        // Height follows the image aspect ratio, truncated: a width of 330 with a 600x400 image
        // gives 220.
        int height = (int) ((float) width * pricePreview.getImage().getHeight() / pricePreview.getImage().getWidth());

        UIUtils.loadImageWithBgColorDark(pricePreview.getImage().getImage(), draweeView, 600);

        AnomalyClickLay clickLay = new AnomalyClickLay(context);
        clickLay.removeAllViews();
        clickLay.setDisView(draweeView);

        TextView title = new TextView(context);
        title.getPaint().setFakeBoldText(true);
        title.setIncludeFontPadding(false);
        // The model font size is halved and then scaled by width relative to 165dp in integer
        // math: a size of 40 at a width of twice 165dp gives 20, then 40.
        int fontSize = pricePreview.getFontSize() / 2;
        fontSize = fontSize * width / ScreenUtils.dpToPx(165);
        title.setTextColor(StringUtils.parseColor(pricePreview.getColor(), Color.WHITE));
        title.setLines(1);
        int textSize = fontSize;
        // The price has two decimals after a yen sign; six or more characters, e.g. "¥99.00",
        // lower the size by 2 before it is set in sp units.
        String showText = "¥" + StringUtils.formatDecimal(pricePreview.getPrice().doubleValue(), 2);
        if (showText.length() >= 6) {
            textSize -= 2;
        }
        title.setTextSize(textSize);

        // Rectangle width and height in pixels, whichever corner comes first: x1 10 and x2 60 on a
        // width of 330 give 165.
        int maxWidth = (int) (Math.abs(pricePreview.getRect().getX1() - pricePreview.getRect().getX2()) * width / 100f);
        int maxHeight = (int) (Math.abs(pricePreview.getRect().getY1() - pricePreview.getRect().getY2()) * height / 100f);
        fitTextSize(title, maxWidth, maxHeight, showText);

        SpannableString spanString = new SpannableString(showText);
        // The currency sign is drawn at 70% of the fitted size; getTextSize returns pixels, which
        // matches AbsoluteSizeSpan's default unit.
        spanString.setSpan(new AbsoluteSizeSpan((int) (title.getTextSize() * 7 / 10f)), 0, 1, Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        title.setText(spanString);
        title.setGravity(Gravity.CENTER);

        // The text box spans the rectangle's width and wraps its height; each margin uses the
        // smaller coordinate of its pair, so the box starts at the rectangle's left and top edges.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (Math.abs(pricePreview.getRect()
                .getX1() - pricePreview.getRect().getX2()) * width / 100f), ViewGroup.LayoutParams
                .WRAP_CONTENT);
        layoutParams.leftMargin = (int) (width * (pricePreview.getRect().getX1() > pricePreview.getRect().getX2()
                ? pricePreview
                .getRect().getX2() : pricePreview.getRect().getX1()) / 100f);
        layoutParams.topMargin = (int) (height * (pricePreview.getRect().getY1() > pricePreview.getRect()
                .getY2() ? pricePreview
                .getRect().getY2() : pricePreview.getRect().getY1()) / 100f);
        layoutParams.gravity = Gravity.TOP;
        clickLay.addView(title, layoutParams);

        return clickLay;
    }

    /**
     * Shrinks the text in 1px steps from the view's current size until the measured width and the
     * line height (leading + descent - ascent, ascent being negative) both fit in the space left
     * after padding. A space of zero or less leaves the size unchanged.
     */
    public static void fitTextSize(TextView tv, int maxWidth, int maxHeight, String text) {
        CharSequence s = text;
        int targetWidth = maxWidth - tv.getPaddingLeft() - tv.getPaddingRight();
        int targetHeight = maxHeight - tv.getPaddingBottom() - tv.getPaddingTop();
        if (targetWidth <= 0 || targetHeight <= 0) {
            return;
        }
        // Get the text view's paint object. We will use this to compute the size
        // but not for drawing so don't modify it.
        TextPaint p = new TextPaint(tv.getPaint());
        Paint.FontMetrics fontMetrics = p.getFontMetrics();
        float startSize = p.getTextSize();
        float textSize = startSize;

        while (p.measureText(s.toString()) > targetWidth || (fontMetrics
                .leading + fontMetrics.descent - fontMetrics.ascent) > targetHeight) {
            textSize -= 1.0;
            p.setTextSize(textSize);
            fontMetrics = p.getFontMetrics();// 设置大小后fontMetrics需要再次设置
        }

        // Set in pixels, so even when no step was taken the size is rewritten in px at the same
        // value.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public static View createActivityLabelView(Context context, ActivityLabelModel activityLabel, int width) {
        ICYDraweeView draweeView = new ICYDraweeView(context);
        draweeView.setDefheight(width, activityLabel.getWidth(), activityLabel.getHeight());

        // Unlike the price preview, the height is rounded to nearest: 330 * 401 / 600 = 220.55
        // gives 221.
        int height = (int) (((float) width * activityLabel.getHeight() / activityLabel.getWidth()) + 0.5f);

        UIUtils.loadImageWithBgColorDark(activityLabel.getImage(), draweeView, 600);

        AnomalyClickLay clickLay = new AnomalyClickLay(context);
        clickLay.removeAllViews();
        clickLay.setDisView(draweeView);

        // The text overlay is added only when a rectangle exists and every coordinate is at most
        // 100; otherwise only the image is returned.
        if (activityLabel.getRect() != null && activityLabel.getRect().getX1() <= 100 && activityLabel.getRect()
                .getX2() <= 100
                && activityLabel.getRect().getY1() <= 100 && activityLabel.getRect().getY2() <= 100) {

            TextView title = new AppCompatTextView(context);

            // Auto-size runs from 3 to 120 (48 * 10 / 4) in steps of 1, unit 1 being
            // TypedValue.COMPLEX_UNIT_DIP, fitting the text to the fixed height set below.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(title, 3, 48 * 10 / 4, 1, 1);
            title.getPaint().setFakeBoldText(true);
            title.setIncludeFontPadding(false);
            title.setTextColor(StringUtils.parseColor(activityLabel.getColor(), Color.WHITE));
            title.setLines(1);

            // The price is shown with two decimals and no currency sign.
            title.setText(StringUtils.formatDecimal(activityLabel.getPrice(), 2));

            // Width fills the parent; height is the rectangle's height enlarged by 10% and
            // rounded, so y1 20 and y2 40 on a height of 200 give 44.
            ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup
                    .MarginLayoutParams.MATCH_PARENT,
                    (int) (Math.abs(activityLabel.getRect().getY1() -
                            activityLabel.getRect().getY2()) * height / 100f * 1.1f + 0.5f));
            layoutParams.leftMargin = (int) (width * (activityLabel.getRect().getX1() >
                    activityLabel
                            .getRect()
                            .getX2() ? activityLabel.getRect().getX2() : activityLabel.getRect().getX1()) / 100f);
            // The top margin is the smaller y coordinate's share of height, scaled by 0.995 to sit
            // the text slightly higher.
            layoutParams.topMargin = (int) (height * (activityLabel.getRect()
                    .getY1() > activityLabel.getRect().getY2
                    () ? activityLabel
                    .getRect().getY2() : activityLabel.getRect().getY1()) / 100f * 0.995f);

            clickLay.addView(title, layoutParams);
        }

        return clickLay;
    }

    /**
     * Sized from dimension resources; its end|bottom gravity and bottom margin are LinearLayout
     * params.
     */
    public static View createDividerView(Context context) {
        ImageView divider = new ImageView(context);
        divider.setImageResource(R.drawable.goods_bottom);
        divider.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) context.getResources()
                .getDimension(R.dimen.goods_bottom_width),
                (int) context.getResources().getDimension(R.dimen.goods_bottom_height));
        params.bottomMargin = (int) context.getResources().getDimension(R.dimen.margin_12);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        divider.setLayoutParams(params);
        return divider;
    }

    public static View createHintView(Context context, String hint) {
        // Inflated with no parent, so the layout root's own layout_ attributes are not applied;
        // the caller's params decide its size.
        View view = LayoutInflater.from(context).inflate(R.layout.goods_guidance, null);
        ((TextView) view.findViewById(R.id.goods_hint_text)).setText(hint);
        return view;
    }
}
