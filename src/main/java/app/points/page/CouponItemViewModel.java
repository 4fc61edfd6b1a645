/*
 * Binds one coupon that can be bought with points and performs the exchange. setData keeps the
 * coupon model and notifies only when it changed. The getters derive button text and color by
 * comparing the coupon's point cost with the total points, and also build price, amount and
 * validity texts. exchange sends an ExchangeCouponMutation and shows a toast with the outcome on
 * the main thread. It also schedules a delayed refresh and closes the loading dialog, both only
 * when context is a PointsActivity.
 */
package app.points.page;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.base.model.ICYSuccessModel;
import com.teldanex.icy.ui.page.vip.points.PointsActivity;
import com.teldanex.icy.ui.page.vip.points.model.CouponDefinition;
import com.teldanex.icy.ui.page.vip.points.model.ExchangeResultModel;
import com.teldanex.icy.ui.page.vip.points.model.PointActivityModel;
import com.teldanex.icy.ui.page.vip.points.model.PointCouponModel;
import com.teldanex.icy.util.GraphqlUtils;
import com.teldanex.icy.util.UIUtils;

import app.core.ExchangeCouponMutation;
import app.databinding.SimpleBinding;
import app.media.DateUtils;
import app.media.Logger2;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Date;

public final class CouponItemViewModel extends BaseViewModel<SimpleBinding, PointCouponModel> {

    /**
     * Null until setData; getExchangeText, getExchangeTextColor and getValidPeriod throw
     * NullPointerException while it is null, whereas getPriceText returns null and getAmountText
     * uses 0.
     */
    public PointCouponModel couponModel;

    public final String getExchangeText() {
        PointCouponModel model = this.couponModel;
        if (model != null) {
            String result = "";
            int point = model.getPoint();
            // Affordable when the cost does not exceed the total: cost 300 with total 300 shows
            // the exchange text, and cost 500 with total 300 shows the not-enough text.
            if (point <= model.getTotalPoint()) {
                result = context.getString(R.string.point_exchange_text);
                Intrinsics.checkExpressionValueIsNotNull(result, "context.getString(R.string.point_exchange_text)");
            } else {
                result = context.getString(R.string.point_exchange_less);
                Intrinsics.checkExpressionValueIsNotNull(result, "context.getString(R.string.point_exchange_less)");
            }
            return result;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final int getExchangeTextColor() {
        PointCouponModel model = this.couponModel;
        if (model != null) {
            int point = model.getPoint();
            // Returns -1 when affordable and the base text color resource otherwise, using the
            // same threshold as getExchangeText.
            return point <= model.getTotalPoint() ? -1 : ContextCompat.getColor(this.context, R.color.text_color_base);
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final String getPriceText() {
        String priceText = null;
        PointCouponModel model = this.couponModel;
        if (model != null) {
            CouponDefinition definitionModel = model.getCouponDef();
            if (definitionModel != null) {
                // Null when there is no model or no coupon definition; otherwise the price as a
                // decimal string.
                priceText = String.valueOf(definitionModel.getPrice());
            }
        }
        return priceText;
    }

    @Override
    public void setData(@NotNull PointCouponModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // Skips the rebind and notifyChange when the new model equals the current one.
        if (Intrinsics.areEqual(couponModel, model)) return;
        couponModel = model;
        notifyChange();
    }

    public final void exchange() {
        // The loading dialog is shown only when hosted by a PointsActivity; other contexts send
        // the request without it.
        BaseActivity activity = context instanceof PointsActivity ? (PointsActivity) context : null;
        if (activity != null) activity.showLoadingDialog();
        PointActivityModel activityModel = couponModel;
        String id;
        // Without a model or an id, the mutation is sent with the id "0".
        if (activityModel == null || (id = activityModel.getId()) == null) {
            id = "0";
        }
        // observeOn before map makes the toast, the view lookup and the dialog dismissal run on
        // the main thread.
        GraphqlUtils.Rx2Apollo.from(null, ExchangeResultModel.class, null, new ExchangeCouponMutation(id))
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ExchangeResultModel, ExchangeResultModel>() {
                    public final ExchangeResultModel handleResult(@NotNull ExchangeResultModel it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        ICYSuccessModel exchangePointActivity = it.getExchangePointActivity();
                        // A missing exchange result counts as failure and shows the data error
                        // message.
                        UIUtils.showToast(exchangePointActivity != null && exchangePointActivity.isSuccess() ?
                                context.getString(R.string.purchase_result_success)
                                : context.getString(R.string.data_error));
                        Context host = context;
                        AppCompatActivity activity = host instanceof PointsActivity ? (PointsActivity) host : null;
                        if (activity != null) {
                            // The first child of the activity's content view is used to post the
                            // delayed refresh; with no such child, no refresh is scheduled.
                            View content = activity.findViewById(android.R.id.content);
                            ViewGroup group = content instanceof ViewGroup ? (ViewGroup) content : null;
                            View childAt = group != null ? group.getChildAt(0) : null;
                            if (childAt != null) {
                                // 延迟刷新页面，等待兑换结果生效
                                childAt.postDelayed(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // Context is read again when the delay ends, and refresh
                                        // runs only if it is still a PointsActivity.
                                        Context context = CouponItemViewModel.this.context;
                                        PointsActivity pointsActivity = context instanceof PointsActivity ? (PointsActivity) context : null;
                                        if (pointsActivity != null) {
                                            pointsActivity.refresh();
                                        }
                                    }
                                }, 3000L);
                            }
                        }
                        Context context = CouponItemViewModel.this.context;
                        BaseActivity pointsActivity1 = context instanceof PointsActivity ? (PointsActivity) context : null;
                        // Dismissed right after the refresh is scheduled, so the dialog closes as
                        // soon as the result is handled rather than after the delay.
                        if (pointsActivity1 != null) pointsActivity1.dismissLoadingDialog();
                        return it;
                    }

                    @Override
                    public ExchangeResultModel apply(ExchangeResultModel exchangeResultModel) {
                        return handleResult(exchangeResultModel);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        // On failure no toast or refresh happens; only the dialog is closed and
                        // the error logged.
                        Context context = CouponItemViewModel.this.context;
                        BaseActivity pointsActivity = context instanceof PointsActivity ? (PointsActivity) context : null;
                        if (pointsActivity != null) pointsActivity.dismissLoadingDialog();
                        Logger2.error("exchange coupon:", e);
                    }
                })
                // The error is already handled in doOnError above.
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    @NotNull
    public final String getAmountText() {
        Context context = this.context;
        Object[] objArr = new Object[1];
        PointCouponModel pointCouponModel = this.couponModel;
        // Falls back to 0 points when no model is set, so the amount text can still be formatted.
        objArr[0] = pointCouponModel != null ? pointCouponModel.getPoint() : 0;
        String string = context.getString(R.string.point_coupon_amount, objArr);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…mount, model?.point ?: 0)");
        return string;
    }

    @NotNull
    public final String formatDate(String time) {
        // An unparseable time leaves millis at 0, so it is formatted as 0 seconds instead of
        // failing.
        long millis = 0;
        Date date = DateUtils.parseDate(time);
        if (date != null) {
            millis = date.getTime();
        }

        // The formatter takes seconds; integer division truncates, e.g. 1,700,999 ms is passed as
        // 1700.
        String simpleFormatter = DateUtils.getSimpleFormat(millis / 1000);
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleFormatter, "DateUtils.getSimpleForma…)\n                / 1000)");
        return simpleFormatter;
    }

    @NotNull
    public final String getValidPeriod() {
        // Joins the formatted start and end with "-".
        StringBuilder sb = new StringBuilder();
        PointActivityModel pointActivityModel = this.couponModel;
        if (pointActivityModel != null) {
            sb.append(formatDate(pointActivityModel.getStartTime()));
            sb.append("-");
            sb.append(formatDate(pointActivityModel.getEndTime()));
            return sb.toString();
        }
        Intrinsics.throwNpe();
        throw null;
    }

}
