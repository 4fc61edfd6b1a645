/*
 * Base class with an empty bindListener hook that subclasses may override.
 */
package app.products.overlap;

import com.teldanex.icy.ui.page.products.OverLapView;

/**
 * @see OverLapView.Listener
 * 重叠布局适配器基类
 */
public abstract class OverLapListenerBase {

    public void bindListener(OverLapView.Listener l) {

    }

}
