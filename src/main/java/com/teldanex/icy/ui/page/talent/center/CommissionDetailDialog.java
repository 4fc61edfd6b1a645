/*
 * Shows an estimated-commission breakdown in a dialog built on BaseDialogStub, driven by one
 * EstimateRemindModel that the factory sets before the dialog is used. initRootView inflates the
 * data-binding layout and uses its footerLayout as the root view. initView then fills profitText
 * with the current profit minus the estimate price, hands the dialog to the binding, and after 1.5
 * seconds animates that text up to the current profit. The per-row getters turn the model's item
 * list into visibility, price text and date text, and return blanks for rows the list does not
 * have. Every method that reads model throws if model was never set.
 */
package com.teldanex.icy.ui.page.talent.center;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;
import com.teldanex.icy.ui.page.talent.center.model.EstimateItemModel;
import com.teldanex.icy.ui.page.talent.center.model.EstimateRemindModel;
import com.yourdream.common.utils.StringUtils;

import app.databinding.CommissionDetailBinding;
import app.media.DateUtils;
import app.media.DeepLinkRouter;
import app.talent.center.TalentCenterPresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class CommissionDetailDialog extends BaseDialogStub {
    /**
     * Null until something fills it. This class only clears it, in onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * Set in initRootView. initView reads it, so initRootView must run first or initView throws
     * the uninitialized-property exception.
     */
    public CommissionDetailBinding binding;
    /**
     * Must be set through setModel or the factory before initView, openDetailLink or any text or
     * visibility getter runs. Each of them throws while it is null.
     */
    public EstimateRemindModel model;

    /**
     * Starts as "" and is overwritten twice: once in initView with the profit before this
     * estimate, then by animateProfit as it counts toward the current profit.
     */
    public final ObservableField<CharSequence> profitText = new ObservableField<>("");

    public final ObservableField<CharSequence> getProfitText() {
        return this.profitText;
    }

    /**
     * The dialog closes only when openUri returns true. On false it stays open, so the user can
     * try again or close it.
     */
    public final void openDetailLink() {
        EstimateRemindModel estimateRemindModel = this.model;
        if (estimateRemindModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        } else if (DeepLinkRouter.openUri(estimateRemindModel.getEstimateDetailLink(), getContext())) {
            dismiss();
        }
    }

    public final void setModel(EstimateRemindModel estimateRemindModel) {
        Intrinsics.checkParameterIsNotNull(estimateRemindModel, "<set-?>");
        this.model = estimateRemindModel;
    }

    /**
     * The delayed runnable in initView reads the model through this getter, so a null model fails
     * there with the same exception as the direct field reads.
     */
    public final EstimateRemindModel getModel() {
        EstimateRemindModel estimateRemindModel = this.model;
        if (estimateRemindModel != null) {
            return estimateRemindModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }

    /**
     * Returns INVISIBLE rather than GONE for missing rows, so those rows keep their space in the
     * layout. With a two-item list, rows 0 and 1 are VISIBLE and row 2 is INVISIBLE. A null or
     * empty list makes every row INVISIBLE.
     */
    public final int getItemVisibility(int row) {
        EstimateRemindModel estimateRemindModel = this.model;
        if (estimateRemindModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        } else if (estimateRemindModel.getList() != null) {
            EstimateRemindModel estimateRemindModel2 = this.model;
            if (estimateRemindModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            List<EstimateItemModel> list = estimateRemindModel2.getList();
            if (list == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (!list.isEmpty()) {
                EstimateRemindModel estimateRemindModel3 = this.model;
                if (estimateRemindModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                List<EstimateItemModel> list2 = estimateRemindModel3.getList();
                if (list2 != null) {
                    return list2.size() > row ? View.VISIBLE : View.INVISIBLE;
                }
                Intrinsics.throwNpe();
                throw null;
            } else {
                return View.INVISIBLE;
            }
        } else {
            return View.INVISIBLE;
        }
    }

    /**
     * Always prefixed with "+", and the estimate price is formatted with 2 as the decimal-places
     * argument. For example, an estimate price of 3.5 gives "+" followed by formatDecimal(3.5, 2).
     */
    public final CharSequence getEstimatePriceText() {
        EstimateRemindModel estimateRemindModel = this.model;
        if (estimateRemindModel != null) {
            return "+" + StringUtils.formatDecimal(estimateRemindModel.getEstimatePrice(), 2);
        }
        Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }

    /**
     * Returns "" for a null or empty list, or for an index past the end. row must not be negative,
     * since only the upper bound is checked before get.
     */
    public final CharSequence getItemPriceText(int row) {
        EstimateRemindModel estimateRemindModel = this.model;
        if (estimateRemindModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        } else if (estimateRemindModel.getList() != null) {
            EstimateRemindModel estimateRemindModel2 = this.model;
            if (estimateRemindModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            List<EstimateItemModel> list = estimateRemindModel2.getList();
            if (list == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (list.isEmpty()) {
                return "";
            } else {
                EstimateRemindModel estimateRemindModel3 = this.model;
                if (estimateRemindModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                List<EstimateItemModel> list2 = estimateRemindModel3.getList();
                if (list2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else if (row >= list2.size()) {
                    return "";
                } else {
                    StringBuilder sb = new StringBuilder();
                    // getContext is null once the dialog is detached. Here that throws instead of
                    // returning a partial string.
                    Context context = getContext();
                    if (context == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    sb.append(context.getString(R.string.icy_estimate_coefficient_multi));
                    sb.append("{");
                    EstimateRemindModel estimateRemindModel4 = this.model;
                    if (estimateRemindModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                    }
                    List<EstimateItemModel> list3 = estimateRemindModel4.getList();
                    if (list3 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    sb.append(list3.get(row).getEstimatePrice());
                    sb.append("}");
                    Context context2 = getContext();
                    if (context2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    sb.append(context2.getString(R.string.icy_estimate_coefficient_for_activity));
                    String text = sb.toString();
                    Context context3 = getContext();
                    if (context3 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The braces around the item's estimate price stay in the text passed to
                    // buildSpanString, together with the icy_FF966B color resolved from the
                    // context.
                    CharSequence spanText = StringUtils.buildSpanString(text, ContextCompat.getColor(context3, R.color.icy_FF966B));
                    Intrinsics.checkExpressionValueIsNotNull(spanText, "StringUtils.buildSpanStr…lor.icy_FF966B)\n        )");
                    return spanText;
                }
            }
        } else {
            return "";
        }
    }

    /**
     * There is no separate empty-list check because row >= size already covers it: with an empty
     * list, size is 0 and any row of 0 or more returns "". A non-empty string comes from
     * DateUtils.getDailyFormat applied to that item's createTime.
     */
    public final CharSequence getCreateTimeText(int row) {
        EstimateRemindModel estimateRemindModel = this.model;
        if (estimateRemindModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        } else if (estimateRemindModel.getList() != null) {
            EstimateRemindModel estimateRemindModel2 = this.model;
            if (estimateRemindModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            List<EstimateItemModel> list = estimateRemindModel2.getList();
            if (list == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (row >= list.size()) {
                return "";
            } else {
                EstimateRemindModel estimateRemindModel3 = this.model;
                if (estimateRemindModel3 != null) {
                    List<EstimateItemModel> list2 = estimateRemindModel3.getList();
                    if (list2 != null) {
                        String createTime = DateUtils.getDailyFormat(list2.get(row).getCreateTime());
                        Intrinsics.checkExpressionValueIsNotNull((Object) createTime, "DateUtils.getDailyFormat…l.list!![row].createTime)");
                        return createTime;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
        } else {
            return "";
        }
    }

    @Override
    public void initRootView() {
        // Inflated with a null parent and attachToRoot false, so the view tree is not attached
        // anywhere here. The base class decides where mRootView ends up.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayout(), null, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(…xt), layout, null, false)");
        this.binding = (CommissionDetailBinding) inflate;
        CommissionDetailBinding commissionDetailBinding = this.binding;
        if (commissionDetailBinding != null) {
            // The root handed to the base class is the footerLayout child of the binding, not the
            // binding's own root view.
            this.mRootView = commissionDetailBinding.footerLayout;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void initView(View view) {
        ObservableField<CharSequence> observableField = this.profitText;
        EstimateRemindModel estimateRemindModel = this.model;
        if (estimateRemindModel != null) {
            double currentProfit = estimateRemindModel.getCurrentProfit();
            EstimateRemindModel estimateRemindModel2 = this.model;
            if (estimateRemindModel2 != null) {
                // Shows the profit as it was before this estimate. For example, a current profit
                // of 12.5 and an estimate price of 2.5 set the text from 10.0, and the delayed
                // animation later counts it up to 12.5.
                observableField.set(StringUtils.formatDecimal(currentProfit - estimateRemindModel2.getEstimatePrice(), 2));
                CommissionDetailBinding commissionDetailBinding = this.binding;
                if (commissionDetailBinding != null) {
                    // The dialog is passed to the binding and notifyChange is called only after
                    // profitText has its first value, so the first bind already sees it.
                    commissionDetailBinding.setVariable(37, this);
                    CommissionDetailBinding commissionDetailBinding2 = this.binding;
                    if (commissionDetailBinding2 != null) {
                        commissionDetailBinding2.notifyChange();
                        // Updates the profit text from the previous to the current profit after a delay
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                // If the dialog has lost its context within the 1.5 seconds, the
                                // animation is skipped.
                                if (CommissionDetailDialog.this.getContext() == null) {
                                    return;
                                }
                                // Animates profitText from currentProfit minus estimatePrice up to
                                // currentProfit, which is the same start value initView set just
                                // before.
                                TalentCenterPresenter.Companion.animateProfit(CommissionDetailDialog.this.getModel().getCurrentProfit()
                                        - CommissionDetailDialog.this.getModel().getEstimatePrice(),
                                        CommissionDetailDialog.this.getModel().getCurrentProfit(), CommissionDetailDialog.this.getProfitText());
                            }
                        }, 1500);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }

    /**
     * Safe to call when the cache was never created: it does nothing in that case.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.commission_detail;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, so the cache is emptied once the base class has torn the
        // view down.
        _$_clearFindViewByIdCache();
    }

    /**
     * The only way shown here to get a dialog with a model already set. Prefer it over the bare
     * constructor, which leaves model null.
     */
    public static final class CommissionDetailFactory {
        public CommissionDetailFactory() {
        }

        public /* synthetic */ CommissionDetailFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Rejects a null model immediately through the parameter check, instead of failing later
         * inside a getter.
         */
        public final CommissionDetailDialog create(EstimateRemindModel estimateRemindModel) {
            Intrinsics.checkParameterIsNotNull(estimateRemindModel, "estimateRemind");
            CommissionDetailDialog commissionDetailDialog = new CommissionDetailDialog();
            commissionDetailDialog.setModel(estimateRemindModel);
            return commissionDetailDialog;
        }
    }

    /**
     * A single shared factory instance, reached as CommissionDetailDialog.Companion.create(model).
     */
    public static final CommissionDetailFactory Companion = new CommissionDetailFactory((DefaultConstructorMarker) null);
}
