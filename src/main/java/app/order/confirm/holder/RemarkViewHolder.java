/*
 * Binds the order remark field and saves its text when the soft keyboard closes. A layout listener
 * on the activity's decor view compares the layout bottom with the window's visible frame. A gap
 * larger than keyboardThreshold (70dp) counts as the keyboard opening; a visible bottom larger
 * than the one recorded then counts as it closing. On closing, the text is written to the model
 * and passed to the presenter's setRemark. The listener acts only while the field has focus, and
 * mContext must be an Activity.
 */
package app.order.confirm.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.base.adapter.holder.BaseViewHolder;
import app.order.confirm.OrderConfirmPresenter;
import app.util.ScreenUtils;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.order.confirm.model.RemarkVHModel;

public class RemarkViewHolder extends BaseViewHolder<RemarkVHModel> {
    public boolean focused = false;
    /**
     * 0 means the keyboard is hidden and 1 means it is shown. The check makes each transition fire
     * once.
     */
    public int keyboardState = 0;
    public int keyboardThreshold = ScreenUtils.dpToPx(70f);
    public OrderConfirmPresenter callback;
    public EditText remarkEdit;
    public RemarkVHModel remarkModel;

    public RemarkViewHolder(Context context, OrderConfirmPresenter callback, ViewGroup parent) {
        super(context, parent, R.layout.remark_view_holder);
        this.callback = callback;
    }

    @Override
    public void findView(View view) {
        remarkEdit = (EditText) findViewById(R.id.holder_order_confirm_remark_edit);
    }

    @Override
    public void setData(RemarkVHModel data) {

        remarkModel = data;
        // The one listener is removed before being added again, so repeated binds leave a single
        // registration on the decor view.
        remarkEdit.setText(data.getRemark());
        remarkEdit.setOnFocusChangeListener((v, hasFocus) -> {
            focused = hasFocus;
        });
        ((Activity) mContext).getWindow().getDecorView().removeOnLayoutChangeListener(layoutListener);
        ((Activity) mContext).getWindow().getDecorView().addOnLayoutChangeListener(layoutListener);
    }

    // 监听软键盘弹出/收起，收起时保存备注
    public View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
        // This is the visible bottom recorded when the keyboard opened. A larger value later means
        // the keyboard has closed.
        public int lastBottom = 0;

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (!focused) {
                return;
            }

            Rect rect = new Rect();
            ((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

            // For example, a layout bottom of 2000px with a visible bottom of 1200px gives a gap
            // of 800px, more than 70dp, so the keyboard is treated as open. The zero checks skip
            // layouts that have no size yet.
            if (bottom != 0 && oldBottom != 0 && bottom - rect.bottom > keyboardThreshold && keyboardState != 1) {
                keyboardState = 1;
                lastBottom = rect.bottom;
                remarkEdit.requestFocus();
            } else if (bottom != 0 && oldBottom != 0 && lastBottom < rect.bottom && keyboardState != 0) {
                keyboardState = 0;
                remarkModel.setRemark(remarkEdit.getText() == null ? "" : remarkEdit.getText().toString());
                callback.setRemark(remarkModel.getRemark());
                remarkEdit.clearFocus();
            }

        }
    };

}
