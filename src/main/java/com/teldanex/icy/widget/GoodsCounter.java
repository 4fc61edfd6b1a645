/*
 * Plus/minus quantity picker. It inflates its own row with an add button, a minus button and a
 * count label, and it keeps the current count, a purchase limit and a stock figure. Every tap goes
 * through an OnGoodSizeListener, which can veto an increase, and taps do nothing until a listener
 * is set. Both icons switch between normal and disabled drawables from this state. Only
 * setGoodCount and a tap refresh the icons, so set the limit and stock before calling
 * setGoodCount.
 */
package com.teldanex.icy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldanex.icy.R;

public class GoodsCounter extends LinearLayout implements View.OnClickListener {

    public ImageView plusButton, minusButton;
    public TextView countText;

    public OnGoodSizeListener sizeListener;

    public View rootView;

    /**
     * All three start at 0, so the plus icon starts disabled and every add tap goes over the limit
     * until setGoodsBuyLimit raises it.
     */
    public int goodCount = 0, goodsBuyLimit = 0, goodsStock = 0;

    /**
     * On the add path, returning false rejects the new count. The minus path ignores the result.
     */
    public interface OnGoodSizeListener {
        boolean onGoodSizeChanged(int count);
    }

    public GoodsCounter(Context context) {
        super(context);
        init();
    }

    public GoodsCounter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        getResources();
        setOrientation(HORIZONTAL);
        // With this as parent, the layout attaches to the counter and inflate returns the counter
        // itself. So rootView is this view, and the lookups below search its new children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_select_product, this);
        setGravity(Gravity.CENTER_VERTICAL);
        plusButton = (ImageView) rootView.findViewById(R.id.add_btn);
        minusButton = (ImageView) rootView.findViewById(R.id.desc_btn);
        countText = (TextView) rootView.findViewById(R.id.text_count);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        countText.setText(String.valueOf(goodCount));
        updateMinusButton();
        updatePlusButton();
    }

    public final void updatePlusButton() {
        // Disabled once the count reaches either the stock or the buy limit. For example, count 5
        // with stock 8 and limit 5 shows the disabled icon.
        plusButton.setImageResource(goodCount >= goodsStock || goodCount >= goodsBuyLimit ? R.drawable.ic_add_disable : R.drawable.ic_add_normal);
    }

    public final void updateMinusButton() {
        // The minus icon greys out at 1 or below, which matches the onClick guard that keeps a tap
        // from taking the count under 1.
        boolean countToZero = goodCount <= 1;
        minusButton.setImageResource(countToZero ? R.drawable.ic_minus_disable : R.drawable.ic_minus_normal);
    }

    public int getGoodsBuyLimit() {
        return goodsBuyLimit;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, neither button changes the count.
        if (sizeListener  == null) return;
        int id = v.getId();
        switch (id) {
            case R.id.add_btn:
                goodCount++;
                // Only the buy limit is checked here; stock affects just the icon. With limit 3
                // and count 3, a tap raises the count to 4, the listener hears 4, and the count
                // returns to 3 with the label unchanged.
                if (goodCount > goodsBuyLimit) {
                    // 超出限购时仍通知监听器，但不增加数量
                    sizeListener.onGoodSizeChanged(goodCount);
                    goodCount--;
                    return;
                }
                // A false result from the listener rolls the increment back before any icon or
                // label update.
                if (!sizeListener.onGoodSizeChanged(goodCount)) {
                    goodCount--;
                    return;
                }
                updateMinusButton();
                updatePlusButton();

                break;
            case R.id.desc_btn:
                // At 1 or below the tap is ignored, so a tap never takes the count under 1.
                if (goodCount <= 1) return;
                goodCount--;
                updateMinusButton();
                updatePlusButton();
                // Falls through into default and then the label update below. The listener's
                // return value is not used here.
                sizeListener.onGoodSizeChanged(goodCount);
            default:
                break;
        }
        countText.setText(String.valueOf(goodCount));
    }

    /**
     * No clamp against the limit or the stock is applied; the value is shown as given.
     */
    public void setGoodCount(int count) {
        goodCount = count;
        countText.setText(String.valueOf(count));
        updateMinusButton();
        updatePlusButton();
    }

    /**
     * 设置限购数量
     */
    public void setGoodsBuyLimit(int buyLimit){
        goodsBuyLimit=buyLimit;
    }
    /**
     * 设置商品库存
     */
    public void setGoodsStock(int stock){
        goodsStock=stock;
    }

    public void setOnGoodSizeListener(OnGoodSizeListener listener) {
        // A null argument is ignored, so once a listener is set this method cannot clear it.
        if (listener != null) sizeListener = listener;
    }
}
