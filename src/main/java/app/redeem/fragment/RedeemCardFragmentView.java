/*
 * View type for the redeem fragment; it adds nothing to RedeemCardCallback.
 */
package app.redeem.fragment;

import app.redeem.RedeemCardCallback;

public interface RedeemCardFragmentView extends RedeemCardCallback {
}
