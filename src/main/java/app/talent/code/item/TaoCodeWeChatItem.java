/*
 * Backs the WeChat row of the tao code list. bind stores a TaoCodeWeChat and refreshes bindings,
 * and copyWeChat puts its WeChat value on the clipboard and shows copy_success or copy_fail.
 * getModel and copyWeChat throw until bind has run.
 */
package app.talent.code.item;

import android.content.Context;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.talent.code.model.TaoCodeWeChat;
import com.teldanex.icy.util.UIUtils;

import app.databinding.ShapeLabelBinding2;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.util.ClipboardUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TaoCodeWeChatItem extends BaseViewModel<ShapeLabelBinding2, TaoCodeWeChat> {
    public TaoCodeWeChat model;

    public final void copyWeChat() {
        Context context = this.context;
        TaoCodeWeChat current = model;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        } else {
            boolean success = ClipboardUtils.copyToClipboard(context, current.getWeChat());
            int messageRes = success ? R.string.copy_success : R.string.copy_fail;
            UIUtils.showToast(this.context.getString(messageRes));
        }
    }

    public final TaoCodeWeChat getModel() {
        TaoCodeWeChat current = this.model;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        } else {
            return current;
        }
    }

    @Override
    public void bind(TaoCodeWeChat model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // Rebinds every time, unlike the shipping items, so each bind redraws.
        this.model = model;
        this.notifyChange();

    }




}
