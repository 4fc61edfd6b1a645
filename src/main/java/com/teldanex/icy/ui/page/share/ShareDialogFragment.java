/*
 * Base share dialog: a DialogFragment with close, cancel, five sharing buttons and a save button,
 * which reports taps to a ShareDialogListener held through a WeakReference. onCreateView inflates
 * the layout. bindViews then finds every button, makes this fragment their click listener and
 * applies a six-entry visibility list read through getVisibilityList. onClick maps each button to
 * a platform code and passes content from getShareContent, which returns null here and is
 * overridden by subclasses. dismiss tells the listener through willDismiss first, and both show
 * methods swallow exceptions instead of letting them reach the caller.
 */
package com.teldanex.icy.ui.page.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.StatelessDialogFragment;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.login.LoginActivity;

import app.media.Analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ShareDialogFragment extends StatelessDialogFragment implements View.OnClickListener {

    public static final Factory factory = new Factory(null);

    /**
     * Cleared when the view is destroyed; subclasses keep their own cache maps and override the
     * clear method.
     */
    public HashMap findViewCache;

    /**
     * Held weakly so the dialog does not keep its listener alive, such as a host activity set in
     * onAttach; every use has to cope with get() returning null.
     */
    public WeakReference<ShareDialogListener> listener;

    /**
     * All button fields stay null until bindViews runs in onCreateView.
     */
    public View closeButton;
    public View cancelButton;
    public View platform1Button;
    public View platform2Button;
    public View platform3Button;
    public View platform5Button;
    public View saveButton;
    public View platform6Button;

    public ShareDialogFragment() {
        // Indexes follow applyVisibility: platform1, platform2, platform5, platform3, save,
        // platform6. Save and platform6 start hidden.
        this.visibilityList = new Integer[]{View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE};
    }


    /**
     * Returns null before bindViews; the subclasses shown call these only after it.
     */
    public final View getSaveButton() {
        return this.saveButton;
    }


    public final View getPlatform5Button() {
        return this.platform5Button;
    }

    public final View getPlatform3Button() {
        return this.platform3Button;
    }

    /**
     * Set in the constructor but read only through getVisibilityList, so a subclass that overrides
     * the getter and setter replaces this list entirely.
     */
    public Integer[] visibilityList;

    public Integer[] getVisibilityList() {
        return this.visibilityList;
    }

    // 按顺序设置各按钮的可见性，第三项始终隐藏
    public final void applyVisibility() {
        // Example with the default list: platform1, platform2 and platform3 become VISIBLE, while
        // platform5, save and platform6 become GONE. Entries past index 5 are skipped. A shorter
        // list leaves the remaining buttons as inflated, and a null entry throws on intValue.
        Integer[] visibilities = this.getVisibilityList();
        int index = 0;

        for (Number number : visibilities) {
            int visibility = number.intValue();
            switch (index) {
                case 0:
                    // throwUninitializedPropertyAccessException throws, so a layout lacking the
                    // button fails here; the throw null after it is never reached.
                    if (this.platform1Button == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("platform1Button");
                        throw null;
                    }

                    this.platform1Button.setVisibility(visibility);
                    break;
                case 1:
                    if (this.platform2Button == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("platform2Button");
                        throw null;
                    }

                    this.platform2Button.setVisibility(visibility);
                    break;
                case 2:
                    if (this.platform5Button == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("platform5Button");
                        throw null;
                    }

                    this.platform5Button.setVisibility(View.GONE);
                    break;
                case 3:
                    if (this.platform3Button == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("platform3Button");
                        throw null;
                    }

                    this.platform3Button.setVisibility(visibility);
                    break;
                case 4:
                    if (this.saveButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("saveButton");
                        throw null;
                    }

                    this.saveButton.setVisibility(visibility);
                    break;
                case 5:
                    if (this.platform6Button == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("platform6Button");
                        throw null;
                    }

                    this.platform6Button.setVisibility(visibility);
                    break;
                default:
                    break;
            }
            index++;
        }

    }

    /**
     * A listener set before the fragment is attached wins over the host that onAttach would
     * otherwise pick.
     */
    public final void setListener(WeakReference<ShareDialogListener> listener) {
        this.listener = listener;
    }

    public final WeakReference<ShareDialogListener> getListener() {
        return this.listener;
    }

    /**
     * Only stores the list; buttons change the next time bindViews runs, so a call after the view
     * exists has no visible effect until the view is rebuilt.
     */
    public final void updateVisibility(Integer[] visibleList) {
        Intrinsics.checkParameterIsNotNull(visibleList, "visibleList");
        this.setVisibilityList(visibleList);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to the host only if no listener was set and the host implements
        // ShareDialogListener.
        if (this.listener == null && context instanceof ShareDialogFragment.ShareDialogListener) {
            this.listener = new WeakReference<>((ShareDialogFragment.ShareDialogListener) context);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL. The theme set here is what getTheme returns in
        // onCreateDialog, so it has to be set in onCreate.
        this.setStyle(0, R.style.style_00cc);
    }

    public void _$_clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = this.getActivity();
        // onCreateDialog runs while the fragment is attached, so a null activity throws at once.
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Dialog dialog = new Dialog(activity, this.getTheme()) {
            @Override
            public void onBackPressed() {
                // Back goes through this fragment's dismiss, so willDismiss reaches the listener
                // instead of taking the default cancel path.
                ShareDialogFragment.this.dismiss();
            }
        };
        return dialog;
    }

    public void setVisibilityList(Integer[] visibilityList) {
        Intrinsics.checkParameterIsNotNull(visibilityList, "<set-?>");
        this.visibilityList = visibilityList;
    }

    @Override
    public void dismiss() {
        // The listener hears willDismiss before the dialog is removed; dismissAllowingStateLoss
        // avoids an exception when state has already been saved.
        if (this.listener != null) {
            ShareDialogListener shareListener = this.listener.get();
            if (shareListener != null) {
                shareListener.willDismiss(this);
            }
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.share_dialog_fragment, container);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return this.bindViews(view);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // When canInit is false, taps open login instead of sharing. With no live listener only
        // close and cancel work.
        if (ICYApplication.canInit) {
            // && binds tighter than ||, so the branch runs if the listener is alive or the tap is
            // on close or cancel.
            if (this.listener != null && this.listener.get() != null || view.getId() == R.id.close_button || view.getId() == R.id.cancel_button) {
                ShareDialogFragment.ShareDialogListener shareListener;
                switch (view.getId()) {
                    case R.id.close_button:
                    case R.id.cancel_button:
                        this.dismiss();
                        break;
                    case R.id.platform_3_button:
                        // The listener is fetched again in each case because the weak reference
                        // can clear between the check above and here. this.listener itself is
                        // non-null on these paths, since the condition above passed for a button
                        // other than close or cancel.
                        shareListener = this.listener.get();
                        if (shareListener != null) {
                            shareListener.didClickSharePlatform(3, null);
                        }
                        break;
                    // Platform codes match the button numbers and save sends 4. platform1 and
                    // platform3 send null content; the others send getShareContent.
                    case R.id.platform_1_button:
                        shareListener = this.listener.get();
                        if (shareListener != null) {
                            shareListener.didClickSharePlatform(1, null);
                        }
                        break;
                    case R.id.platform_2_button:
                        shareListener = this.listener.get();
                        if (shareListener != null) {
                            shareListener.didClickSharePlatform(2, this.getShareContent());
                        }
                        break;
                    case R.id.platform_5_button:
                        shareListener = this.listener.get();
                        if (shareListener != null) {
                            shareListener.didClickSharePlatform(5, this.getShareContent());
                        }
                        break;
                    case R.id.save_button:
                        shareListener = this.listener.get();
                        if (shareListener != null) {
                            shareListener.didClickSharePlatform(4, this.getShareContent());
                        }
                        // The save event is sent even when the listener has gone, and unlike the
                        // calendar subclass, save does not dismiss here.
                        Analytics.EventBuilder event = Analytics.newEvent();
                        event.setEventId("click_goods_save");
                        event.send();
                        break;
                    case R.id.platform_6_button:
                        shareListener = this.listener.get();
                        if (shareListener != null) {
                            shareListener.didClickSharePlatform(6, this.getShareContent());
                        }
                        break;
                    default:
                        return;
                }
            }

        } else {
            // Any tap, close and cancel included, opens login and leaves the dialog open.
            LoginActivity.start(this.getContext(), true, false);
        }
    }

    /**
     * Default share content is null; subclasses return a bitmap.
     */
    public Object getShareContent() {
        return null;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        // Any exception from showing is printed and swallowed, so a failed show leaves the dialog
        // unshown without crashing the caller.
        try {
            super.showAllowingStateLoss(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up all eight views, fails fast if any is missing and registers this fragment as their
     * click listener. applyVisibility runs last, since it needs every button found. Returns the
     * same view so onCreateView can return it directly.
     */
    public final View bindViews(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.closeButton = view.findViewById(R.id.close_button);
        this.cancelButton = view.findViewById(R.id.cancel_button);
        this.platform1Button = view.findViewById(R.id.platform_1_button);
        this.platform2Button = view.findViewById(R.id.platform_2_button);
        this.platform3Button = view.findViewById(R.id.platform_3_button);
        this.platform5Button = view.findViewById(R.id.platform_5_button);
        this.saveButton = view.findViewById(R.id.save_button);
        this.platform6Button = view.findViewById(R.id.platform_6_button);
        if (this.closeButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("closeButton");
            throw null;
        }

        this.closeButton.setOnClickListener(this);
        if (this.cancelButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
            throw null;
        }

        this.cancelButton.setOnClickListener(this);
        if (this.platform1Button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("platform1Button");
            throw null;
        }

        this.platform1Button.setOnClickListener(this);
        if (this.platform2Button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("platform2Button");
            throw null;
        }

        this.platform2Button.setOnClickListener(this);
        if (this.platform3Button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("platform3Button");
            throw null;
        }

        this.platform3Button.setOnClickListener(this);
        if (this.platform5Button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("platform5Button");
            throw null;
        }

        this.platform5Button.setOnClickListener(this);
        if (this.saveButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saveButton");
            throw null;
        }

        this.saveButton.setOnClickListener(this);
        if (this.platform6Button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("platform6Button");
            throw null;
        }

        this.platform6Button.setOnClickListener(this);
        this.applyVisibility();
        return view;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        Intrinsics.checkParameterIsNotNull(transaction, "transaction");
        Intrinsics.checkParameterIsNotNull(tag, "tag");

        // Returns the base result on success and -1 if showing threw.
        try {
            return super.showAllowingStateLoss(transaction, tag);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Extending DialogInterface.OnClickListener means every implementer also has to provide
     * onClick(DialogInterface, int), which nothing here calls.
     */
    public interface ShareDialogListener extends DialogInterface.OnClickListener {

        /**
         * platform is 1, 2, 3, 5 or 6 for the sharing buttons and 4 for save; content may be null.
         */
        void didClickSharePlatform(int platform, Object content);

        void willDismiss(DialogFragment dialog);
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * The new dialog has no listener until setListener is called or it attaches to a host that
         * implements ShareDialogListener.
         */
        public final ShareDialogFragment newInstance() {
            return new ShareDialogFragment();
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
