/*
 * Backs one tao code row. bind stores the TaoCodeModel, the row's actions copy the code to the
 * clipboard or open the code's link, and getExpireText builds the expiry label. Every member reads
 * model and throws until bind has set it.
 */
package app.talent.code.item;

import android.content.Context;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.talent.code.model.TaoCodeModel;
import com.teldanex.icy.util.UIUtils;

import app.databinding.ActionBarBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.media.DateUtils;
import app.media.DeepLinkRouter;
import app.util.ClipboardUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TaoCodeItem extends BaseViewModel<ActionBarBinding, TaoCodeModel> {
    public TaoCodeModel model;

    public final void copyTaoCode() {
        Context context = this.context;
        TaoCodeModel current = model;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        } else {
            // The toast uses copy_success or copy_fail to tell the user whether the clipboard copy
            // succeeded.
            boolean success = ClipboardUtils.copyToClipboard(context, current.getTaoCode());
            int messageRes = success ? R.string.copy_success : R.string.copy_fail;
            UIUtils.showToast(this.context.getString(messageRes));
        }
    }

    public final void openLink() {
        TaoCodeModel current = this.model;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }

        // Passes the link and this view model's context to DeepLinkRouter.
        DeepLinkRouter.openUri(current.getLink(), this.context);
    }

    public final TaoCodeModel getModel() {
        TaoCodeModel current = this.model;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        } else {
            return current;
        }
    }

    public final String getExpireText() {
        TaoCodeModel current = this.model;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }

        // An outdate time of 0 gives an empty label. Within this year the label is month and day
        // plus the tao_code_in_valid text; otherwise it is the full date plus the same text. The
        // long time is cast to int for DateUtils.
        return current.getOutdateTime() == 0L ? "" : (!DateUtils.isThisYear((int) current.getOutdateTime()) ? DateUtils.formatDate((int) current.getOutdateTime()) + this.context.getString(R.string.tao_code_in_valid) : DateUtils.formatMonthDay((int) current.getOutdateTime()) + this.context.getString(R.string.tao_code_in_valid));
    }

    @Override
    public void bind(TaoCodeModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.model = model;
        this.notifyChange();
    }


}
