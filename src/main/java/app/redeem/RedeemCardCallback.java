/*
 * Loading-capable view contract that receives the model returned by a card redemption.
 */
package app.redeem;

import com.teldanex.icy.ui.page.gift.RedeemCardModel;

import d.g.a.i0.f.view.LoadingView;

public interface RedeemCardCallback extends LoadingView {

    void onRedeemCardResult(RedeemCardModel model);

}
