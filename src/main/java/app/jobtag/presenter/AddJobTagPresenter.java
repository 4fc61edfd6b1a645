/*
 * Presenter behind a job-tag entry screen. It holds canSubmit, showSkip and tagNameValue and calls
 * notifyChange after updates so that observers read them again. Text changes enable submit once
 * the view's text is non-empty. submit logs a click event and sends the text to
 * CommunityApi.saveJobTag, then either hands the saved tag to the view or shows the server message
 * with a skip option. skip logs its own event and tells the view.
 */
package app.jobtag.presenter;

import com.teldanex.icy.base.model.SuccessModel;

import app.api.ApiObserver;
import app.community.api.CommunityApi;
import app.jobtag.view.AddJobTagView;
import app.media.Analytics;
import app.binding.adapters.AutoDetachKt;
import d.g.a.i0.f.viewmodel.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public final class AddJobTagPresenter extends BasePresenter<AddJobTagView> {
    public boolean canSubmit;
    public boolean showSkip;
    public final AddJobTagView view;
    public String tagNameValue;

    public AddJobTagPresenter(AddJobTagView view) {
        super();
        this.view = view;
        tagNameValue = "";
    }

    public final void setCanSubmit(boolean canSubmit) {
        this.canSubmit = canSubmit;
    }

    public final void setShowSkip(boolean showSkip) {
        this.showSkip = showSkip;
    }

    public final boolean getCanSubmit() {
        return canSubmit;
    }

    public final String getTagNameValue() {
        return tagNameValue;
    }

    public final boolean getShowSkip() {
        return showSkip;
    }

    public final void setTagNameValue(String tagNameValue) {
        this.tagNameValue = tagNameValue;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The callback's arguments are unused; the view's current text decides, so clearing the
        // field turns submit off again.
        canSubmit = view.getTagText().length() > 0;
        notifyChange();
    }

    public final void submit() {
        // The text is read once, so the tag passed to onSaved is the one that was sent even if the
        // field changes while the request runs.
        final String tag = view.getTagText();
        notifyChange();
        Analytics.EventBuilder event = Analytics.newEvent();
        event.setEventId("click_profession_tag");
        event.putParam("module", "确定按钮");
        event.send();

        Observable<SuccessModel> request = CommunityApi.saveJobTag(tag, SuccessModel.class);
        ApiObserver<SuccessModel> observer = new ApiObserver<SuccessModel>() {
            @Override
            public void onNext(SuccessModel t) {
                super.onNext(t);
                // Only a success value of 1 counts as saved; anything else puts the server message
                // into tagNameValue and reveals the skip option.
                if (t.getSuccess() == 1) {
                    view.onSaved(tag);
                } else {
                    setTagNameValue(t.getMessage());
                    setShowSkip(true);
                    notifyChange();
                }
            }
        };
        request.subscribeWith(observer);
        // The cast requires ApiObserver to be a Disposable. autoDetach then ties the request's
        // subscription to this presenter.
        AutoDetachKt.autoDetach((Disposable) observer, this);
    }

    public final void skip() {
        Analytics.EventBuilder event = Analytics.newEvent();
        event.setEventId("click_profession_tag");
        event.putParam("module", "跳过按钮");
        event.send();

        view.onSkip();
    }
}
