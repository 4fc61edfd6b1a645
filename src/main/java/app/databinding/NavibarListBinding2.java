/*
 * Abstract data binding that pairs a NavibarGradientView with a LinearLayout list and a bindable
 * NotificationSettingsViewModel for subclasses to bind to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.settings.NotificationSettingsViewModel;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public abstract class NavibarListBinding2 extends ViewDataBinding {
    @NonNull
    public final NavibarGradientView navibar;
    @NonNull
    public final LinearLayout list;
    @Bindable
    public NotificationSettingsViewModel viewModel;

    /**
     * Only stores the two views as final fields.
     */
    public NavibarListBinding2(Object _bindingComponent, View _root, int _localFieldCount, NavibarGradientView navibar, LinearLayout list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navibar = navibar;
        this.list = list;
    }
}
