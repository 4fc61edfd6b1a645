/*
 * Abstract overlap adapter: subclasses supply the page count and page views, and may override the
 * empty onPageChanged hook.
 */
package app.products.overlap;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.Nullable;

public abstract class OverLapPagerAdapter extends OverLapListenerBase {

    public void onPageChanged(int pos) {

    }

    public abstract int getCount();

    public abstract View getView(int pos, @Nullable View convertView, ViewGroup vg);
}
