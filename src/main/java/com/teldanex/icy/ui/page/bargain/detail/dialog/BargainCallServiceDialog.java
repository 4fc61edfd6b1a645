/*
 * Dialog whose layout offers a confirm button and a close icon. Confirm calls the optional
 * ConfirmListener and then dismisses, while close only dismisses. The listener is read at click
 * time, so it can be set after the view is built, and a null listener just skips the callback.
 */
package com.teldanex.icy.ui.page.bargain.detail.dialog;

import android.view.View;
import android.widget.Button;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;

import java.util.HashMap;

public final class BargainCallServiceDialog extends BaseDialogStub {
	public HashMap viewCache;
	public BargainCallServiceDialog.ConfirmListener listener;

	public final void setListener(ConfirmListener listener) {
		this.listener = listener;
	}

	public final BargainCallServiceDialog.ConfirmListener getListener() {
		return this.listener;
	}

	@Override
	public void initView(View view) {
		// A view missing from the layout is skipped, which leaves that control without a click
		// handler.
		if (view != null) {
			Button confirmButton = (Button) view.findViewById(R.id.btnConfirm);
			if (confirmButton != null) {
				confirmButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
					public final void onClick(View it) {
						BargainCallServiceDialog.ConfirmListener confirmListener = getListener();
						if (confirmListener != null) {
							confirmListener.onConfirm();
						}
						dismiss();
					}
				}));
			}
		}

		if (view != null) {
			View closeView = view.findViewById(R.id.IvClose);
			if (closeView != null) {
				closeView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
					public final void onClick(View it) {
						dismiss();
					}
				}));
			}
		}
	}

	@Override
	public int getLayout() {
		return R.layout.bargain_call_service;
	}


	public void _$_clearFindViewByIdCache() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the per-view lookup cache after the base class has torn down the view.
		this._$_clearFindViewByIdCache();
	}

	public interface ConfirmListener {
		void onConfirm();
	}
}
