/*
 * Builds a placeholder item from the default item layout and the application context, driven by an
 * EmptyViewModel that ignores setData.
 */
package d.g.a.i0.f.viewholder;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import d.g.a.i0.f.viewmodel.EmptyViewModel;

public class EmptyViewHolder<B extends ViewDataBinding, V extends BaseViewModel> extends BaseBindingViewHolder<B, V> {

    public EmptyViewHolder() {
        // The throwaway ViewGroup only lends layout params to inflate; the view is not added to
        // it.
        super(ICYApplication.baseContext, new ViewGroup(ICYApplication.baseContext) {
            @Override
            public void onLayout(boolean changed, int l, int t, int r, int b) {

            }
        }, (V) new EmptyViewModel(), R.layout.default_view_holder_item);
    }



}
