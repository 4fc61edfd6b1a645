/*
 * Shows an order's items for evaluation, lets the user attach an image to each item, and submits
 * the comments for the order. onCreate takes the order id from the "extra_order_id" extra that
 * Launcher.start puts in the intent. showEvaluates stores the item list and the append flag, and
 * onSubmit later sends both through OrderApi.submitComments. onAddImage remembers which row asked
 * for an image before launching SingleImageChooser, and onActivityResult passes the returned image
 * to that row through updateItemImages. After a successful submit, a ResultBundleEvent carrying
 * the order id is posted on the default EventBus and the screen closes.
 */
package com.teldanex.icy.ui.page.order.evaluate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.model.ICYSuccessModel;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.base.RecyclerMvvmActivity;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.order.detail.OrderDetailActivity;
import com.teldanex.icy.ui.page.order.evaluate.adapter.OrderEvaluateAdapter;
import com.teldanex.icy.ui.page.order.evaluate.model.EvaluateModel;
import com.teldanex.icy.ui.page.webview.SingleImageChooser;
import com.teldanex.icy.util.UIUtils;

import app.databinding.NavibarRecyclerBinding5;
import app.event.ResultBundleEvent;
import app.api.ApiObserver;
import app.order.confirm.api.OrderApi;
import app.order.evaluate.contract.EvaluateView;
import app.order.evaluate.page.EvaluatePresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public final class OrderEvaluateActivity extends RecyclerMvvmActivity<NavibarRecyclerBinding5,
        EvaluatePresenter, OrderEvaluateAdapter> implements EvaluateView {
    /**
     * Replaced wholesale by showEvaluates; while it is empty, onSubmit does nothing.
     */
    public List<EvaluateModel> evaluateList = new ArrayList<>();
    public String orderId = "";
    /**
     * Passed unchanged to submitComments along with the list.
     */
    public boolean appendComment;
    /**
     * Row that is waiting for a chosen image; -1 means none, and onActivityResult ignores images
     * while it is negative.
     */
    public int pendingImageIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.order_evaluate_activity;
    }

    @Override
    public RecyclerPtrFrameLayout getRecyclerLayout() {
        RecyclerPtrFrameLayout recyclerLayout = this.binding.refreshLayout;
        Intrinsics.checkExpressionValueIsNotNull(recyclerLayout, "binding.recyclerLayout");
        return recyclerLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        // With no extras this sets orderId to null instead of keeping the empty default; the
        // TextUtils.isEmpty check in onSubmit treats both the same way.
        this.orderId = extras != null ? extras.getString("extra_order_id") : null;
    }

    @Override
    public EvaluatePresenter getViewModel() {
        return new EvaluatePresenter();
    }

    public final String getOrderId() {
        return this.orderId;
    }

    @Override
    public void showEvaluates(List<EvaluateModel> evaluateList, boolean appendComment) {
        // Throws when the list is null, so evaluateList is never null after this call.
        Intrinsics.checkParameterIsNotNull(evaluateList, "list");
        this.evaluateList = evaluateList;
        this.appendComment = appendComment;
    }

    @Override
    public void onAddImage(int position) {
        // Stored before the chooser is launched so that the result, which carries only the image,
        // can be matched to its row.
        this.pendingImageIndex = position;
        SingleImageChooser.launch(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the image chooser
        if (resultCode == Activity.RESULT_OK && requestCode == 42) {
            String image = data != null ? data.getStringExtra("image") : null;
            // A missing or empty image only shows an error toast; no row is changed.
            if (TextUtils.isEmpty((CharSequence)image)) {
                UIUtils.showToast(this.getString(R.string.order_evaluate_select_image_error));
            } else if (this.pendingImageIndex >= 0) {
                if (image == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // Passing false selects the add path, which skips an image the row already has.
                this.updateItemImages(this.pendingImageIndex, image, false);
            }

            // Cleared only inside this branch, so a non-OK result or one with another request code
            // leaves the index as it was.
            this.pendingImageIndex = -1;
        }

    }

    // Removes the image from the item when isRemove is set, otherwise adds it once.
    public final void updateItemImages(int position, String imageUrl, boolean isRemove) {
        // Positions outside the list are ignored entirely, with no redraw.
        if (position >= 0 && position < this.evaluateList.size()) {
            ArrayList<String> commentImages = this.evaluateList.get(position).getCommentImages();
            if (isRemove) {
                ArrayList<String> images = this.evaluateList.get(position).getCommentImages();
                if (images != null) {
                    images.remove(imageUrl);
                }
            } else if (commentImages != null && !commentImages.contains(imageUrl)) {
                ArrayList<String> images = this.evaluateList.get(position).getCommentImages();
                if (images != null) {
                    images.add(imageUrl);
                }
            }

            // Redraws the row at position.
            RecyclerView.Adapter adapter = (OrderEvaluateAdapter)this.adapter;
            // The adapter can be null before createAdapter has run, and then the redraw is
            // skipped.
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }

        }
    }

    @Override
    public void onSubmit() {
        // Needs a non-empty list and an order id that is neither null nor empty; otherwise no
        // dialog is shown and nothing is sent.
        if (!this.evaluateList.isEmpty() && !TextUtils.isEmpty((CharSequence)this.orderId)) {
            this.showLoadingDialog();
            OrderApi.submitComments(this.orderId, this.evaluateList, this.appendComment, ICYSuccessModel.class).subscribe(new ApiObserver<ICYSuccessModel>() {
                @Override
                public void onNext(ICYSuccessModel t) {
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    super.onNext(t);
                    // Dismissed on both success and error, so the dialog does not stay open after
                    // a response.
                    OrderEvaluateActivity.this.dismissLoadingDialog();
                    // When t.isResult() is false, the screen stays open and no message is shown.
                    if (t.isResult()) {
                        UIUtils.showToast(OrderEvaluateActivity.this.getString(R.string.order_evaluate_success));
                        int status = OrderDetailActivity.STATUS_NOT_EVALUATED;
                        Bundle bundle = new Bundle();
                        bundle.putInt(OrderDetailActivity.EVALUATE_STATUS_KEY, status);
                        bundle.putString(OrderDetailActivity.ORDER_ID_KEY, OrderEvaluateActivity.this.getOrderId());
                        // MyOrderFragment listens for this event and updates the order whose id
                        // matches the ORDER_ID_KEY value.
                        EventBus.getDefault().post(new ResultBundleEvent(EventID.ORDER_DETAIL_EVALUATE, bundle));
                        OrderEvaluateActivity.this.finish();
                    }

                }

                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkParameterIsNotNull(e, "e");
                    super.onError(e);
                    OrderEvaluateActivity.this.dismissLoadingDialog();
                }
            });
        }

    }

    @Override
    public OrderEvaluateAdapter createAdapter() {
        return new OrderEvaluateAdapter(this);
    }

    public static final OrderEvaluateActivity.Launcher launcher = new OrderEvaluateActivity.Launcher((DefaultConstructorMarker)null);
    /**
     * Companion refers to the same Launcher instance as launcher.
     */
    public static final OrderEvaluateActivity.Launcher Companion = launcher;

    public static final class Launcher {
        public Launcher() {
        }

        public final void launch(Context context, String orderId) {
            start(context, orderId);
        }

        public final void start(Context context, String orderId) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(orderId, "orderId");
            // An empty order id starts nothing and reports nothing.
            if(!TextUtils.isEmpty((CharSequence)orderId)) {
                Intent intent = new Intent(context, OrderEvaluateActivity.class);
                intent.putExtra("extra_order_id", orderId);
                context.startActivity(intent);
            }

        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
