/*
 * Shows a birthday dialog whose link button opens a stored link through DeepLinkRouter and then
 * closes. A close button and taps on the main panel also close it. Each close path plays the base
 * exit animation, which then calls dismiss(). Both dismiss and dismissAllowingStateLoss notify the
 * optional DismissCallback. There is no factory, so the caller creates the dialog and sets the
 * link and listener before showing it.
 */
package com.teldanex.icy.ui.page.dialog;

import android.os.Bundle;
import android.view.View;

import com.teldanex.icy.R;
import com.teldanex.icy.widget.ShapeTextView;

import dialog.queue.DismissCallback;

import app.common.ui.recycler.DebouncedClickListener;
import app.media.DeepLinkRouter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class BirthdayDialog extends BaseDialogStub {

    /**跳转链接按钮*/
    public ShapeTextView linkButton;

    /**
     * 跳转链接
     */
    public String link;

    /**
     * 关闭按钮
     */
    public View closeButton;

    /**
     * 消失监听
     */
    public DismissCallback dismissListener;

    /**
     * link get
     */
    public static final String getLink(BirthdayDialog aDialog) {
        return aDialog.link;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }

    }

    @Override
    public void dismissAllowingStateLoss() {
        // A direct dismissAllowingStateLoss call also notifies the listener.
        super.dismissAllowingStateLoss();

        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
    }

    public final void bindClickListeners() {
        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(v -> {
                this.startAnimOut();
            });
        }

        if (this.linkButton != null) {
            this.linkButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Opens the link with the current context, then starts the exit animation.
                    DeepLinkRouter.openUri(BirthdayDialog.getLink(BirthdayDialog.this), BirthdayDialog.this.getContext());
                    BirthdayDialog.this.startAnimOut();
                }
            });
        }

        // mMainPanel is used without a null check, so the layout must contain dialog_main_lay. Any
        // tap on the panel that a child does not consume closes the dialog.
        this.mMainPanel.setOnClickListener((v) -> {
            this.startAnimOut();
        });
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView(View view) {
        // The ids link_view and view_close differ from the close_button id used by the bank
        // dialogs.
        this.linkButton = view != null ? (ShapeTextView) view.findViewById(R.id.link_view) : null;
        this.closeButton = view != null ? view.findViewById(R.id.view_close) : null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.bindClickListeners();
    }

    /**
     * 设置消失监听
     */
    public final void setDismissListener(DismissCallback dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 设置跳转链接
     */
    public final void setLink(String link) {
        // A null link fails the Intrinsics check with an exception, so the field is only ever
        // assigned non-null values.
        Intrinsics.checkParameterIsNotNull(link, "link");
        this.link = link;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_birthday;
    }


    public void _$_clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    public HashMap findViewCache;

}
