/*
 * Click handler for one balance hotspot image: on click it routes the hotspot model's link through
 * DeepLinkRouter, using the context of the FashionBalanceViewHolder that created it.
 */
package app.home.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.ui.page.tab.fashion.model.BalanceHotspotModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionBalanceHotspotModel;

import app.media.DeepLinkRouter;

public final class BalanceLinkClickListener implements View.OnClickListener {

    public final BalanceHotspotModel model;
    public final FashionBalanceViewHolder holder;

    @Override
    public final void onClick(View view) {
        // The context is taken from the holder at click time through contextOf.
        DeepLinkRouter.openUri(model.getLink(), FashionBalanceViewHolder.contextOf(holder));
    }

    BalanceLinkClickListener(BalanceHotspotModel model, FashionBalanceViewHolder holder, ViewGroup.MarginLayoutParams layoutParams, FashionBalanceHotspotModel hotspotModel) {
        this.model = model;
        this.holder = holder;
    }
}
