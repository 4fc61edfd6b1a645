/*
 * Implements OverLapView.Listener by holding the OverLapView it was created with; it declares no
 * methods.
 */
package app.products.overlap;

import com.teldanex.icy.ui.page.products.OverLapView;

public final class OverLapViewListener implements OverLapView.Listener {
    private final OverLapView overLapView;

    public OverLapViewListener(OverLapView overLapView) {
        this.overLapView = overLapView;
    }



}
