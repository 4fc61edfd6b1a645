/*
 * Shows a message naming a bank service system, with a copy button that puts the name on the
 * clipboard, shows a success or failure toast and closes the dialog. Companion.newInstance stores
 * the name and a message formatted from my_bank_servers. The message is read only in initView, so
 * both setters must run before the dialog is created. Close, copy and background taps all end in
 * the exit animation and then dismiss(), which notifies the optional DismissCallback.
 */
package com.teldanex.icy.ui.page.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.util.UIUtils;

import dialog.queue.DismissCallback;

import app.common.ui.recycler.DebouncedClickListener;
import app.util.ClipboardUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class BindBankServersDialog extends BaseDialogStub {

    public static final Companion Companion;

    /**标题*/
    public TextView titleView;

    /**取消*/
    public TextView closeButton;

    /**复制*/
    public TextView bindButton;

    /** 服务体系名字msg */
    public String serverName = "";

    /**提示信息*/
    public String message = "";

    /**消失监听*/
    public DismissCallback dismissListener;

    /**
     * 获取服务体系名字
     */
    public final String getServerName() {
        return this.serverName;
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        // The close button only plays the exit animation; dismissal follows when the animation
        // ends.
        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(v -> {
                this.startAnimOut();
            });
        }

        if (this.bindButton != null) {
            this.bindButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The boolean from copyToClipboard selects the copy_succ or copy_err text.
                    // Both branches read getContext() again for the string.
                    UIUtils.showToast(ClipboardUtils.copyToClipboard(getContext(), BindBankServersDialog.this.getServerName()) ?
                            BindBankServersDialog.this.getContext().getString(R.string.copy_succ) : BindBankServersDialog.this.getContext().getString(R.string.copy_err));
                    BindBankServersDialog.this.startAnimOut();
                }
            });
        }

        // Unlike the buttons, mBackground is used without a null check, so the layout must provide
        // dialog_bg.
        this.mBackground.setOnClickListener(v -> {
            this.startAnimOut();
        });
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView(View view) {
        this.titleView = view != null ? (TextView) view.findViewById(R.id.title_view) : null;
        this.closeButton = view != null ? (TextView) view.findViewById(R.id.close_button) : null;
        this.bindButton = view != null ? (TextView) view.findViewById(R.id.bind_button) : null;
        if (this.titleView != null) {
            this.titleView.setText(this.message);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.bindClickListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    /**
     * 清除缓存
     */
    public void _$_clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }

    }

    public HashMap findViewCache;

    public final void setDismissListener(DismissCallback dismissListener) {
        this.dismissListener = dismissListener;
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Only context is checked for null. The message is
         * context.getString(R.string.my_bank_servers, serverName), so the name is inserted into
         * that format string.
         */
        public static BindBankServersDialog newInstance(Context context, DismissCallback dismissListener, String serverName) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            BindBankServersDialog bindConfirmDialog = new BindBankServersDialog();
            bindConfirmDialog.setServerName(serverName);
            String string = context.getString(R.string.my_bank_servers, serverName);
            bindConfirmDialog.setMessage(string);
            bindConfirmDialog.setDismissListener(dismissListener);
            return bindConfirmDialog;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        BindBankServersDialog.Companion companion = new BindBankServersDialog.Companion((DefaultConstructorMarker) null);
        Companion = companion;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setServerName(String serverName) {
        this.serverName = serverName;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_bank_servers;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }

    }

}
