/*
 * Fetches the preview images of one group as soon as a view attaches, and turns the result into a
 * linked chain of PreviewImageItem nodes for that view. attach triggers loadImages, which runs the
 * request on an IO thread and handles its callbacks on the main thread. Each result closes the
 * loading dialog first, then either ends there or passes the chain's head and its size to
 * onImageSelected. textField is changed only through setPageIndicator.
 */
package app.goods.preview.item;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.teldanex.icy.base.model.ImageModel;

import java.util.List;

import app.goods.preview.ImagePreviewListener;
import app.goods.preview.api.PreviewImageApi;
import app.goods.preview.model.PreviewImageItem;
import d.g.a.i0.f.viewmodel.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Image preview: loads the images of a group (icy.getPreviewImage), hands them to the view as a
 * linked list, and holds the page indicator ("3 / 10") and title shown over the cards.
 */
public class ItemViewModel extends BasePresenter<ImagePreviewListener> {
    /**
     * Response of icy.getPreviewImage.
     */
    public static class PreviewImageList {
        /**
         * May be null or empty; onNext then stops without calling the view.
         */
        public List<ImageModel> list;
    }

    public final ObservableField<String> textField = new ObservableField<>("");
    public final ObservableField<String> name = new ObservableField<>("");
    /**
     * groupId and time go unchanged into every fetch, including repeated calls to loadImages.
     */
    private final int groupId;
    private final long time;

    public ItemViewModel(int groupId, long time) {
        this.groupId = groupId;
        this.time = time;
    }

    public ObservableField<String> getTextField() {
        return textField;
    }

    public ObservableField<String> getName() {
        return name;
    }

    public void setPageIndicator(String indicator) {
        textField.set(indicator);
    }

    /**
     * A tap on a card closes the preview.
     */
    public void onCardClick() {
        // With no view attached, a card tap does nothing.
        if (!isViewDetached()) {
            getView().onClose();
        }
    }

    @Override
    public void attach(ImagePreviewListener view, @Nullable Bundle savedInstanceState) {
        super.attach(view, savedInstanceState);
        // Loading starts only after super.attach, so the getView call in loadImages reaches this
        // view.
        loadImages();
    }

    /**
     * An empty result shows nothing; an error shows the retry view.
     */
    public void loadImages() {
        // getView is used without a detach check, so loadImages expects an attached view.
        getView().showLoadingDialog(true);
        // Callbacks are observed on the main thread, which lets them touch the view and its
        // dialogs.
        setListener(PreviewImageApi.Companion.fetchPreviewImage(groupId, time, PreviewImageList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PreviewImageList>() {
                    @Override
                    public void onNext(PreviewImageList result) {
                        // The dialog is closed before the early return, so an empty result or a
                        // detached view still ends the loading state.
                        dismissLoadingDialog();
                        List<ImageModel> images = result.list;
                        if (isViewDetached() || images == null || images.isEmpty()) {
                            return;
                        }
                        PreviewImageItem head = new PreviewImageItem(images.get(0));
                        PreviewImageItem tail = head;
                        // Appends each image behind tail: for images A, B and C, the chain is A
                        // then B then C, and C keeps no next.
                        for (int i = 1; i < images.size(); i++) {
                            PreviewImageItem node = new PreviewImageItem(images.get(i));
                            tail.setNext(node);
                            tail = node;
                        }
                        // The count is passed alongside the head, so the view does not have to
                        // walk the chain to learn the total.
                        getView().onImageSelected(head, images.size());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is closed first, then the retry view is shown.
                        dismissLoadingDialog();
                        showRequestBadView(true);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
