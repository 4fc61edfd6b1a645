/*
 * Keeps one LinearLayout container, final and set only by the constructor, and a bindable
 * BalanceHotspotHolder that stays null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.designer.fashion.holder.BalanceHotspotHolder;

public abstract class PanelBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @Bindable
    public BalanceHotspotHolder mViewModel;

    public PanelBinding(Object obj, View view, int i, LinearLayout linearLayout) {
        super(obj, view, i);
        this.container = linearLayout;
    }
}
