/*
 * Loads one media item by id, turns it into list rows for a share page, and shares that media's
 * share info through a dialog or directly to a platform. loadMedia fetches through MediaApi,
 * stores the model in the media field while mapping it with MediaListMapper on an io thread, then
 * switches to the main thread to update the view. The share methods and getGoodsCount read that
 * stored field, so they see data only once a load has reached the map step. The observer is kept
 * so detach can dispose it before the presenter lets go of the view.
 */
package share.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import app.api.ApiObserver;
import app.media.Disposables;
import app.share.ShareHelper;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.model.ShareObject;
import com.teldanex.icy.ui.page.media.model.MediaModel;
import com.teldanex.icy.ui.page.share.ShareDialogFragment;
import com.teldanex.icy.ui.page.share.ShareDialogMediaFragment;

import app.common.ui.recycler.LoadState;
import d.g.a.i0.f.viewmodel.BasePresenter;
import com.app.core.base.recycler.model.ListItem;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import media.api.MediaApi;
import media.list.MediaListMapper;

import java.util.List;

public class MediaSharePresenter extends BasePresenter<MediaShareView> {

    /**
     * Both values are passed to the request and the mapper on every load.
     */
    public String mediaId;
    public boolean includeAll;

    /**
     * Holds the observer of the latest load so detach can cancel it.
     */
    public Disposable disposable;
    /**
     * Assigned inside map on an io thread and read on the main thread by onNext and the share
     * methods; null until the first response has been mapped.
     */
    public MediaModel media;

    public MediaSharePresenter(String mediaId, boolean includeAll) {
        this.mediaId = mediaId;
        this.includeAll = includeAll;
    }

    @Override
    public void detach() {
        // Disposed before super.detach, so a result that arrives later is dropped instead of
        // delivered after detaching.
        Disposables.disposeQuietly(disposable);
        super.detach();
    }

    public int getGoodsCount() {
        // Returns 0 before any media has been loaded.
        return media == null ? 0 : media.getGoodsCount();
    }

    public void loadMedia() {
        final LoadState loadState = getMvpView().getLoadState();
        // A pending load turns the call into a no-op, so retry and reload never start a second
        // overlapping request.
        if (loadState.hasPendingRequest()) {
            return;
        }
        // The level passed here and to loadComplete goes straight to the view: 1 starts the load
        // and ends it on a result, and 2 ends it on an error.
        getMvpView().getLoadState().markLoadStarted(1);
        final Observable observable = MediaApi.getMediaInfo(MediaModel.class, mediaId)
                .observeOn(Schedulers.io())
                .map(new Function<MediaModel, List<ListItem>>() {
                    @Override
                    public List<ListItem> apply(MediaModel mediaModel) throws Exception {
                        // Stored before mapping, so media is already set when onNext runs on the
                        // main thread.
                        media = mediaModel;
                        return MediaListMapper.toItems(mediaModel, mediaId, includeAll);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        final ApiObserver observer = new ApiObserver<List<ListItem>>() {
            @Override
            public void onNext(List<ListItem> listItems) {
                // A null list still ends the load with level 1, but it skips the count, title and
                // loaded updates.
                if (listItems == null) {
                    getMvpView().loadComplete(1);
                } else {
                    // An empty list adds no rows but still sets the count, the title and the
                    // loaded flag.
                    if (listItems.size() > 0) {
                        getMvpView().addItems(listItems);
                    }
                    getMvpView().loadComplete(1);
                    getMvpView().setGoodsCount(getGoodsCount());
                    getMvpView().setTitle(media.getTitle());
                    // Set only on a non-null result, so an error or a null list leaves it
                    // unchanged.
                    getMvpView().getLoadState().loaded = true;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors go through ApiObserver's own handling first, then end the load with level
                // 2.
                getMvpView().loadComplete(2);
            }
        };
        observable.subscribeWith(observer);
        // The observer itself is kept as the disposable; subscribeWith returns the same instance
        // it was given.
        disposable = (Disposable) observer;
    }

    public final boolean hasShareLink() {
        // True only when media, its share info and a non-empty share link all exist. Both share
        // methods check it, so they do nothing before a load or when there is no link.
        return media != null && media.getShareInfo() != null && !TextUtils.isEmpty(media.getShareInfo().getShareLink());
    }

    public void retry() {
        loadMedia();
    }

    public void reload() {
        loadMedia();
    }

    /**
     * 弹出分享界面
     *
     * @param fm fragment管理
     * @return 返回用于分享的DialogFragment
     */
    public ShareDialogFragment showShareDialog(FragmentManager fm) {
        // Precondition: media must already be loaded, because media.getShareInfo() is read here
        // without the hasShareLink check that the share methods use.
        ShareDialogFragment fragment = ShareDialogMediaFragment.Companion.newInstance(media.getShareInfo(), getActivity().getString(R.string.enter_mini_program_see_more));
        fragment.show(fm, "share");
        return fragment;
    }

    public void shareDefault(Context context) {
        if (hasShareLink()) {
            // The context is cast to Activity, so callers must pass an Activity.
            ShareHelper.share((Activity) context, new ShareObject(media.getShareInfo()));
        }
    }

    /**
     * 分享到具体平台
     *
     * @param platform 分享平台
     * @param card     分享图
     */
    public void shareToPlatform(Activity context, int platform, Object card) {
        if (hasShareLink()) {
            ShareObject object = new ShareObject(media.getShareInfo());
            // The title comes from the share info's card title. A card that is not a Bitmap is
            // ignored, so the share goes out without a card image.
            object.setTitle(media.getShareInfo().getCardTitle());
            object.setPlatform(platform);
            if (card instanceof Bitmap) {
                object.setCardBitmap((Bitmap) card);
            }
            ShareHelper.share(context, object);
        }
    }


}
