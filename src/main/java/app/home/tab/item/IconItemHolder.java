/*
 * Shows a collected outfit image that opens its link on a tap and offers a delete popup on a long
 * press. findView sets the debounced tap handler. A new model binding loads the image and installs
 * touchListener. touchListener starts a 600 ms timer on press: an earlier release cancels it and
 * runs performClick, while expiry opens the popup at the press point. Choosing delete passes the
 * tagged position to the owner's click listener and sends CollectApi.collectItem with false for
 * the outfit's collocation id.
 */
package app.home.tab.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.icon.model.IconModel;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.widget.FitWidthImageView;
import com.yourdream.common.utils.StringUtils;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.media.DeepLinkRouter;
import app.api.ApiObserver;
import app.api.collect.CollectApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class IconItemHolder extends BaseViewHolder<IconModel> {
    public IconModel icon;
    public FitWidthImageView image;
    /**
     * Slot from the latest setData, -1 before any bind. The delete action sends it as the button's
     * tag.
     */
    public int position = -1;
    public View.OnClickListener clickListener;
    /**
     * The pending long-press timer. Its callback disposes it, so ACTION_UP can tell an opened
     * popup (disposed) from a short tap (still live).
     */
    public Disposable disposable;

    //按住600毫秒后在按压位置弹出删除菜单，提前抬起则视为普通点击
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    IconItemHolder.this.itemView.setPressed(true);
                    // Screen coordinates are read now, as the event object is reused after dispatch.
                    final int rawX = (int) motionEvent.getRawX();
                    final int rawY = (int) motionEvent.getRawY();
                    // delay emits off the main thread, so observeOn brings the popup work back
                    // onto it.
                    disposable = Observable.just(motionEvent).delay(600L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MotionEvent>() {
                                @Override
                                public  void accept(MotionEvent motionEvent) throws Exception {
                                    int[] rootLocation = new int[2];
                                    View content = IconItemHolder.this.itemView.getRootView().findViewById(android.R.id.content);
                                    if (content != null) {
                                        content.getLocationOnScreen(rootLocation);
                                    }
                                    // Screen coordinates minus the content view's screen origin
                                    // give content-relative coordinates for showPopupAt. Without a
                                    // content view the offset is (0, 0).
                                    int x = rawX - rootLocation[0];
                                    int y = rawY - rootLocation[1];
                                    IconItemHolder.this.showPopupAt(x, y);
                                    IconItemHolder.this.itemView.performHapticFeedback(0);
                                    IconItemHolder.this.itemView.setSelected(true);
                                    disposable.dispose();
                                }
                            });
                    return true;
                // Moving does not cancel the timer; only a release or a cancel does.
                case MotionEvent.ACTION_MOVE:
                    return false;
                case MotionEvent.ACTION_UP:
                    IconItemHolder.this.itemView.setPressed(false);
                    if (disposable != null) {
                        // The popup already opened, so the field is cleared and the release is
                        // consumed without a click.
                        if (disposable.isDisposed()) {
                            disposable = null;
                        } else {
                            // Released before 600 ms: the timer is stopped and performClick
                            // reaches the link-opening listener from findView.
                            disposable.dispose();
                            IconItemHolder.this.itemView.performClick();
                        }
                        return true;
                    } else {
                        return false;
                    }
                case MotionEvent.ACTION_CANCEL:
                    IconItemHolder.this.itemView.setPressed(false);
                    if (disposable != null) {
                        // A cancelled gesture stops the timer and never clicks.
                        disposable.dispose();
                    }
                    return false;
                default:
                    return false;
            }
        }
    };

    public IconItemHolder(Context context, ViewGroup viewGroup, View.OnClickListener onClickListener) {
        super(context, viewGroup, R.layout.icon_item_holder);
        this.clickListener = onClickListener;
    }

    @Override
    public void findView(View view) {
        this.image = (FitWidthImageView) view.findViewById(R.id.suitImageView);
        this.image.setImageSize(125, 165);
        // Reads icon at tap time and opens its link only when one is bound and the link is
        // non-empty.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (IconItemHolder.this.icon != null && !StringUtils.isEmpty(IconItemHolder.this.icon.getLink())) {
                    DeepLinkRouter.openUri(IconItemHolder.this.icon.getLink(), IconItemHolder.this.mContext);
                }
            }
        });
        view.setLongClickable(true);

    }

    /**
     * Only the position is taken when the same instance is bound again, so a long-press selection
     * survives the rebind.
     */
    @Override
    public void setData(IconModel iconModel, int position) {
        this.position = position;
        if (this.icon != iconModel) {
            this.icon = iconModel;
            if (this.icon.getImage() != null) {
                UIUtils.loadImageWithBgColorMedium(this.icon.getImage().getImage(), this.image, 200);
            } else {
                UIUtils.loadImageWithBgColorMedium("", this.image, 200);
            }
            // Each new model reinstalls the long-press listener and clears any selection left from
            // the previous model.
            this.itemView.setOnTouchListener(this.touchListener);
            this.itemView.setBackground(ContextCompat.getDrawable(this.mContext, R.drawable.drawable_008d));
            this.itemView.setSelected(false);
        }
    }

    /**
     * 在按压位置弹出删除菜单
     */
    public final void showPopupAt(final int x, final int y) {
        try {
            // Failures, such as a context that is not an Activity, are caught and printed, and no
            // popup is shown.
            final ViewGroup root = (ViewGroup) ((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content);
            // A transparent 1x1 view at (x, y) in the content root anchors the drop-down at the
            // press point. It is removed right after the popup is shown.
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
            // Being focusable, having a background and allowing outside touch let a touch outside
            // dismiss the popup.
            final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(v);
            // Any dismissal clears the highlight set when the timer fired.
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
                    // The position is read at tap time and tagged before clickListener runs, so
                    // the owner can read it from the button.
                    textView.setTag(IconItemHolder.this.position);
                    IconItemHolder.this.clickListener.onClick(textView);
                    CollectApi.collectItem(false, 0L, String.valueOf(IconItemHolder.this.icon.getCollocationId())).subscribe(
                            new ApiObserver());
                }
            });
            root.removeView(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binding goes through the two-argument overload, and this one does nothing.
     */
    @Override
    public void setData(IconModel iconModel) {

    }
}
