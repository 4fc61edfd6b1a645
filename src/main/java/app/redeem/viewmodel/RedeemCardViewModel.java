/*
 * Presenter for the redeem-card form, whose card number, message and submit state are bound
 * observables. redeem() checks login and input, disables submit and calls ShopApi.redeemCard,
 * reading the result on the main thread. A success value of 0 shows the server message in the
 * form; any other value clears the message and passes the model to the view. Editing the card
 * number clears the message through a callback added in attach. Submit is re-enabled and the
 * loading dialog dismissed on both success and error.
 */
package app.redeem.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.gift.RedeemCardModel;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;

import app.api.ApiObserver;
import app.api.ShopApi;
import app.redeem.fragment.RedeemCardFragmentView;

import d.g.a.i0.f.viewmodel.BasePresenter;
import app.navibar.NavibarListener;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RedeemCardViewModel extends BasePresenter<RedeemCardFragmentView> {

    /**
     * Set to false while a redeem request is in flight so the bound submit control cannot send a
     * second request.
     */
    public final ObservableBoolean submitEnabled = new ObservableBoolean(true);

    public ObservableField<String> cardNumber = new ObservableField<>("");

    public ObservableField<String> message = new ObservableField<>("");

    public final ObservableBoolean getSubmitEnabled() {
        return this.submitEnabled;
    }

    public final ObservableField<String> getCardNumber() {
        return this.cardNumber;
    }

    public final ObservableField<String> getMessage() {
        return this.message;
    }

    public final NavibarListener createNavibarListener() {
        return new DefaultNavibarViewListener(getActivity());
    }

    @Override
    public void attach(RedeemCardFragmentView redeemCardFragmentView, Bundle bundle) {
        super.attach(redeemCardFragmentView, bundle);
        // Any change to the card number clears the old error or tip, so it does not stay on screen
        // after the user edits the input.
        this.cardNumber.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable observable, int i) {
                RedeemCardViewModel.this.getMessage().set("");
            }
        });
    }

    public final void redeem() {
        // An anonymous user is sent to login, and no request is made.
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(getActivity(), true, false);
            return;
        }
        CharSequence charSequence = this.cardNumber.get();
        // An empty number shows the input tip; if there is no activity, the message is set to
        // null.
        if (TextUtils.isEmpty(String.valueOf(charSequence))) {
            ObservableField<String> observableField = this.message;
            Context context = getActivity();
            observableField.set(context != null ? context.getString(R.string.tip_input_card_number) : null);
            return;
        }
        hideLoading();
        this.submitEnabled.set(false);
        // The card number is sent as a string along with a fixed 0. The call runs on the io
        // scheduler and results arrive on the main thread.
        ShopApi.INSTANCE.redeemCard(String.valueOf(this.cardNumber.get()), 0, RedeemCardModel.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<RedeemCardModel>() {

            @Override
            public void onNext(RedeemCardModel redeemCardModel) {
                int success = redeemCardModel.getSuccess();
                // success 0 is a failed redemption: the server message is shown only if it is
                // non-empty, otherwise the previous message stays.
                if (success == 0) {
                    if (!TextUtils.isEmpty(redeemCardModel.getMessage())) {
                        RedeemCardViewModel.this.getMessage().set(redeemCardModel.getMessage());
                    }
                } else {
                    RedeemCardViewModel.this.getMessage().set("");
                    RedeemCardFragmentView view = RedeemCardViewModel.this.getView();
                    if (view != null) {
                        view.onRedeemCardResult(redeemCardModel);
                    }
                }
                // Runs for both outcomes so that the form can be submitted again.
                RedeemCardViewModel.this.getSubmitEnabled().set(true);
                RedeemCardViewModel.this.dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error, no message is set here; only the submit state and the loading dialog
                // are restored.
                RedeemCardViewModel.this.getSubmitEnabled().set(true);
                RedeemCardViewModel.this.dismissLoadingDialog();
            }
        });
    }
}
