/*
 * Placeholder view model whose setData drops the data, leaving the bound view unchanged.
 */
package d.g.a.i0.f.viewmodel;

import androidx.annotation.NonNull;

import com.app.core.base.recycler.model.ListItem;

public class EmptyViewModel extends BaseViewModel {
    @Override
    public void setData(@NonNull ListItem data, int position) {

    }
}
