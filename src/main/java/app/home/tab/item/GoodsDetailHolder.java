/*
 * Binds a goods model into a card showing image, name, colors, prices, discount, badges and a
 * reserve-price tip. A tap opens the goods link, and a long press offers a delete popup. findView
 * caches the views and installs a debounced tap handler. setData redraws everything only when a
 * different model instance arrives, and then installs touchListener. touchListener shares the
 * disposable field with its 600 ms timer: a release before the timer fires becomes performClick,
 * otherwise the timer calls showPopupAt. The popup's delete button passes the tagged position to
 * the owner's click listener and then requests that the goods be uncollected.
 */
package app.home.tab.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.Colors;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.widget.FlowLayout;
import com.yourdream.common.utils.StringUtils;
import com.teldanex.icy.widget.ShapeTextView;

import app.util.ScreenUtils;
import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.media.DeepLinkRouter;
import app.api.ApiObserver;
import app.api.CollectApi;
import app.binding.adapters.BindingAdapters;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GoodsDetailHolder extends BaseViewHolder<GoodsModel> {
    public ICYDraweeView image;
    public FlowLayout colorLayout;
    public TextView goodsName;
    public TextView price;
    public TextView originalPrice;
    public TextView discountText;
    public TextView mediaPrice;
    public View discountView;
    public FlowLayout badgeLayout;
    public View badgeBar;
    /**
     * The model bound most recently, compared by identity in setData. It is null until the first
     * bind.
     */
    public GoodsModel goods;
    /**
     * Adapter slot from the latest setData, -1 before any bind. The delete action reports it
     * through the button's tag.
     */
    public int position = -1;
    /**
     * Called with the popup's delete button, tagged with position, before the uncollect request is
     * sent. Taps on the card itself do not use it.
     */
    public View.OnClickListener clickListener;
    /**
     * The pending long-press timer. The timer callback disposes it itself, so on ACTION_UP a
     * disposed value means the popup has already opened, while a live one means the press was
     * short. It is null before the first press.
     */
    public Disposable disposable;

    //按住600毫秒后在按压位置弹出删除菜单，提前抬起则视为普通点击
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    itemView.setPressed(true);
                    // Screen coordinates are read now, as the event object is reused after dispatch.
                    final int rawX = (int) motionEvent.getRawX();
                    final int rawY = (int) motionEvent.getRawY();
                    // delay emits on a background scheduler, so observeOn moves the popup and view
                    // changes back to the main thread.
                    disposable = Observable.just(motionEvent).delay(600L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MotionEvent>(){
                        @Override
                        public void accept(MotionEvent motionEvent) throws Exception {
                            int[] rootLocation = new int[2];
                            View content = itemView.getRootView().findViewById(android.R.id.content);
                            if (content != null) {
                                content.getLocationOnScreen(rootLocation);
                            }
                            // Raw coordinates are screen-based, and subtracting the content view's
                            // screen origin makes them content-relative for showPopupAt. Example:
                            // raw (300, 900) with content at (0, 75) gives (300, 825). Without a
                            // content view the offset stays (0, 0).
                            int x = rawX - rootLocation[0];
                            int y = rawY - rootLocation[1];
                            showPopupAt(x, y);
                            // Feedback constant 0 is the long-press haptic. The selected state
                            // highlights the row while its popup is open.
                            itemView.performHapticFeedback(0);
                            itemView.setSelected(true);
                            // Disposing marks the long press as handled, which the ACTION_UP
                            // branch detects through isDisposed.
                            disposable.dispose();
                        }
                    });
                    // Returning true claims the gesture, so the release and cancel events reach
                    // this listener.
                    return true;
                case MotionEvent.ACTION_UP:
                    itemView.setPressed(false);
                    // With no timer from a press, the release is left unconsumed.
                    if (disposable != null) {
                        // The popup already opened, so the field is cleared and the release is
                        // swallowed without a click.
                        if (disposable.isDisposed()) {
                            disposable = null;
                        } else {
                            // Released within 600 ms: the timer is stopped and the tap path runs,
                            // reaching the debounced listener set in findView.
                            disposable.dispose();
                            itemView.performClick();
                        }
                        return true;
                    } else {
                        return false;
                    }
                case MotionEvent.ACTION_CANCEL:
                    itemView.setPressed(false);
                    if (disposable != null) {
                        // A cancelled gesture stops the timer and never clicks. The disposed value
                        // stays in the field.
                        disposable.dispose();
                    }
                    return false;
                // Movement lands here, so moving the finger does not cancel a pending timer.
                default:
                    return false;
            }
        }
    };



    public GoodsDetailHolder(Context context, ViewGroup viewGroup, View.OnClickListener onClickListener) {
        super(context, viewGroup, R.layout.goods_detail_card_item);
        this.clickListener = onClickListener;
    }


    @Override
    public void findView(View view) {
    image = (ICYDraweeView) view.findViewById(R.id.image);
    colorLayout = (FlowLayout) view.findViewById(R.id.colorLayout);
    goodsName = (TextView) view.findViewById(R.id.goodsName);
    price = (TextView) view.findViewById(R.id.price);
    originalPrice = (TextView) view.findViewById(R.id.originalPrice);
    discountText = (TextView) view.findViewById(R.id.discountText);
    discountView = view.findViewById(R.id.discountView);
    badgeBar = view.findViewById(R.id.badgeBar);
    mediaPrice = (TextView) view.findViewById(R.id.mediaPrice);
    badgeLayout = (FlowLayout) view.findViewById(R.id.badgeLayout);
    // Reads goods at tap time, so it follows the latest binding. It does nothing when no model is
    // bound or the link is empty.
    view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void onSingleClick(View view) {
            if (GoodsDetailHolder.this.goods != null && !StringUtils.isEmpty(GoodsDetailHolder.this.goods.getLink())) {
                DeepLinkRouter.openUri(GoodsDetailHolder.this.goods.getLink(), GoodsDetailHolder.this.mContext);
            }
        }
    });
    view.setLongClickable(true);
    }


    /**
     * All work but the position is skipped when the same model instance is bound again, so the
     * views and any selected state stay as they are. A different model resets everything.
     */
    @Override
    public void setData(GoodsModel goodsModel, int i) {

        // Position is refreshed on every bind, even for the same model, so delete reports the
        // current slot.
        this.position = i;
        if (this.goods != goodsModel) {
            this.goods = goodsModel;
            // The badge row starts hidden each time; bindBadges makes it visible again only after
            // adding a badge or tag.
            this.badgeLayout.setVisibility(View.GONE);
            this.badgeBar.setBackgroundColor(Color.WHITE);
            (GoodsDetailHolder.this).bindBadges(this.goods.getActivityTag(), this.badgeLayout, this.goods.badgeTipVisible());
            if (this.goods.getImage() != null) {
                // A missing image still goes through the loader, with an empty URI.
                UIUtils.loadImageWithBgColorMedium(this.goods.getImage().getImage(), this.image, 150);
            } else {
                UIUtils.loadImageWithBgColorMedium("", this.image, 150);
            }
            // The discount label appears only for a real markdown: price over original price,
            // scaled by ten and shown to one decimal. Example: a ratio of 0.79 becomes 7.9.
            if (goodsModel.getPrice() < goodsModel.getOriginalPrice()) {
                String discount = StringUtils.formatDecimal(goodsModel.getPrice() / goodsModel.getOriginalPrice() * ((float) 10), 1);
                discountText.setText(this.mContext.getString(R.string.goods_discount, new Object[]{discount}));
                discountView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the label's space in the layout.
                discountView.setVisibility(View.INVISIBLE);
            }
            this.goodsName.setText(goodsModel.getGoodsName());
            // Null or empty colors hide the row but keep its space; bindColors relies on getting a
            // non-null list.
            if (goodsModel.getColors() == null || goodsModel.getColors().size() == 0) {
                colorLayout.setVisibility(View.INVISIBLE);
            } else {
                colorLayout.setMaxLines(1);
                colorLayout.setVisibility(View.VISIBLE);
                bindColors(goodsModel.getColors());
            }
            this.price.setText(this.mContext.getString(R.string.sku_price, new Object[]{StringUtils.formatDecimal(goodsModel.getPrice(), 2)}));
            TextView textView = this.originalPrice;
            // The i parameter was already stored in position, so it is reused here as a visibility
            // value. The original price shows only when strictly above the price.
            if (goodsModel.getOriginalPrice() > goodsModel.getPrice()) {
                i = View.VISIBLE;
            } else {
                i = View.GONE;
            }
            textView.setVisibility(i);
            this.originalPrice.setText(this.mContext.getString(R.string.sku_price, new Object[]{StringUtils.formatDecimal(goodsModel.getOriginalPrice(), 2)}));
            BindingAdapters.setStrike(this.originalPrice, true);
            // The long-press listener is installed whenever a new model is bound.
            this.itemView.setOnTouchListener(this.touchListener);
            this.itemView.setBackground(ContextCompat.getDrawable(this.mContext, R.drawable.drawable_008d));
            // Clearing selection drops any long-press highlight left over from the previously
            // bound model.
            this.itemView.setSelected(false);
            // The bar color depends on whether the reserve-activity flag is non-zero.
            this.badgeBar.setBackgroundColor(ContextCompat.getColor(this.mContext, this.goods.getJoinReserveActivity() != 0 ? R.color.color_00a8 : R.color.color_0131));
            this.mediaPrice.setText(this.mContext.getString(R.string.reserve_price_tip, new Object[]{Float.valueOf(this.goods.getMediaPrice())}));
            i = View.VISIBLE;
            TextView textView2 = this.mediaPrice;
            // The reserve price tip shows only when the reserve flag is non-zero, although its
            // text is set either way.
            if (this.goods.getJoinReserveActivity() == 0) {
                i = View.GONE;
            }
            textView2.setVisibility(i);
        }
    }

    /**
     * Binding goes through the two-argument overload, and this one does nothing.
     */
    @Override
    public void setData(GoodsModel goodsModel) {

    }

    /**
     * Reuses the color row's TextViews by looping to the larger of list size and child count,
     * creating missing views and hiding surplus ones. Example: 2 colors with 4 children shows
     * children 0–1 and sets 2–3 to GONE, while 5 colors with 3 children adds 2 views.
     */
    public final void bindColors(List<Colors> list) {
        int dpToPx = ScreenUtils.dpToPx(5.0f);
        for (int i = 0; i < Math.max(list.size(), this.colorLayout.getChildCount()); i++) {
            TextView textView;
            // Only indexes past the existing children create and style a view, so each view is
            // styled once.
            if (i >= this.colorLayout.getChildCount()) {
                textView = new TextView(this.mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = dpToPx;
                layoutParams.rightMargin = dpToPx;
                textView.setTextSize(10.0f);
                textView.setTextColor(-10066330);
                textView.setBackgroundColor(-1381654);
                textView.setPadding(ScreenUtils.dpToPx(4.0f), ScreenUtils.dpToPx(1.0f), ScreenUtils.dpToPx(4.0f), ScreenUtils.dpToPx(1.0f));
                textView.setLayoutParams(layoutParams);
                textView.setLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                this.colorLayout.addView(textView);
            } else {
                textView = (TextView) this.colorLayout.getChildAt(i);
            }
            if (i < list.size()) {
                textView.setText(list.get(i).getColor());
                textView.setVisibility(View.VISIBLE);
            } else {
                // Surplus views stay in the layout as GONE, ready for a later model with more
                // colors.
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 在按压位置弹出删除菜单
     */
    public final void showPopupAt(final int x, final int y) {
        // Any failure, including a context that is not an Activity, is caught and printed, and
        // then no popup appears.
        try {
            final ViewGroup root = (ViewGroup) ((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content);
            // A transparent 1x1 view placed at (x, y) in the content root acts as the drop-down
            // anchor, so the popup opens at the press point.
            final View v = new View(this.mContext);
            v.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
            v.setBackgroundColor(Color.TRANSPARENT);
            root.addView(v);
            v.setX((float) x);
            v.setY((float) y);
            LayoutInflater layoutInflater = (LayoutInflater) this.mContext.getApplicationContext().getSystemService("layout_inflater");
            final View inflate = layoutInflater.inflate(R.layout.goods_detail_holder_2, root, false);
            final TextView textView = (TextView) inflate.findViewById(R.id.btnDelete);


            inflate.measure(0, 0);
            // A focusable popup with a background and outside touch enabled is dismissed by a
            // touch outside it.
            final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(v);
            // Every way of dismissing clears the highlight that the timer callback set.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    itemView.setSelected(false);
                }
            });
            textView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View view) {
                    popupWindow.dismiss();
                    // The position is read when delete is tapped, not when the popup opened. The
                    // tag is set before clickListener runs so the owner can read it from the
                    // button.
                    textView.setTag(GoodsDetailHolder.this.position);
                    GoodsDetailHolder.this.clickListener.onClick(textView);
                    // The uncollect request by goods id is sent after the owner has been told, and
                    // its result goes to an ApiObserver.
                    CollectApi.cancelCollectGoods(GoodsDetailHolder.this.goods.getGoodsId(), "", SuccessModel.class).subscribe(new ApiObserver());
                }
            });
            // The anchor is removed once showAsDropDown has placed the popup.
            root.removeView(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定标签
     */
    public final void bindBadges(List<String> tagIds, FlowLayout layout, boolean tipVisible) {

        // Clearing first makes each call rebuild both badges and tags from scratch on a single
        // line.
        layout.removeAllViews();
        layout.setMaxLines(1);
        // Badges are drawn only when tipVisible is true, a model is bound and it has at least one
        // badge. Each badge code takes its color and name from the model.
        if (tipVisible && this.goods != null && !this.goods.getBadges().isEmpty()) {
            for (int i = 0; i < this.goods.getBadges().size(); i++) {
                TextView tipView = new TextView(this.mContext);
                tipView.setIncludeFontPadding(false);
                tipView.setLines(1);
                tipView.setEllipsize(TextUtils.TruncateAt.END);
                tipView.setPadding(ScreenUtils.dpToPx(4f), 0, ScreenUtils.dpToPx(4f), 0);
                tipView.setGravity(Gravity.CENTER);
                tipView.setTextColor(Color.WHITE);
                tipView.setTextSize(10.0f);
                tipView.setMinWidth(ScreenUtils.dpToPx(31));
                layout.addView(tipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(15)));
                int badge = this.goods.getBadges().get(i);
                tipView.setVisibility(this.goods.badgeTipVisible() ? View.VISIBLE : View.GONE);
                tipView.setBackgroundColor(this.goods.getBadgeTipColor(this.mContext, badge));
                tipView.setText(this.goods.getBadgeName(this.mContext, badge));
                if (badge == 3) {
                    this.badgeBar.setBackgroundColor(232373109);
                }
            }
            layout.setVisibility(View.VISIBLE);
        }
        // Each tag string becomes an outlined ShapeTextView placed after the badges. A null list
        // adds nothing, and the row becomes visible only once a tag is added.
        if (tagIds != null) {
            int i;
            for (i = 0; i < tagIds.size(); i++) {
                ShapeTextView tip = new ShapeTextView(this.mContext);
                tip.setPadding(ScreenUtils.dpToPx(4.0f), 0, ScreenUtils.dpToPx(4.0f), 0);
                tip.setGravity(Gravity.CENTER);
                tip.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_00b9));
                tip.setTextSize(8.0f);
                tip.setLines(1);
                BindingAdapters.setBold(tip, true);
                tip.setEllipsize(TextUtils.TruncateAt.END);
                tip.setBackgroundColor(Color.WHITE);
                tip.setText((CharSequence) tagIds.get(i));
                tip.setStrokeColor(ContextCompat.getColor(this.mContext, R.color.color_00b9));
                tip.setStrokeWidth(ScreenUtils.dpToPx(1.0f));
                layout.addView(tip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(15)));
                layout.setVisibility(View.VISIBLE);
            }
        }
    }
}
