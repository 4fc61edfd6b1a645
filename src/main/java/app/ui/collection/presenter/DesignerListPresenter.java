/*
 * Pages through collected designers for a ListDataView, 20 per request. Each reply becomes a flat
 * row list in which spacer rows surround every designer, and each designer keeps a reference back
 * to the reply it came from. lastPage follows the designer count, and the page counter moves on
 * after every success, so loadNextPage asks for the following page.
 */
package app.ui.collection.presenter;

import com.teldanex.icy.ui.page.tab.designer.model.DesignerHomeModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerListModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerSpaceVHModel;

import d.g.a.i0.f.viewmodel.BasePresenter;
import com.app.core.base.recycler.model.ListItem;
import app.media.Disposables;
import app.api.ApiObserver;
import app.api.collect.CollectApi;
import app.ui.tab.view.ListDataView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DesignerListPresenter extends BasePresenter<ListDataView> {

    public Disposable disposable;

    public int page = 1;

    public boolean reachedEnd = false;

    public boolean emptyHintShown = false; // 是否已经显示空页提示
    public boolean showEmptyHint = true;

    @Override
    public void detach() {
        super.detach();
        Disposables.disposeQuietly(disposable);
    }

    public void loadPage() {

        if (getMvpView() != null && getMvpView().getDataState() != null
            && !getMvpView().getDataState().hasPendingRequest()) {
            getMvpView().getDataState().markLoadStarted(page);
            Observable<DesignerListModel> observable = CollectApi.fetchCollectedDesigners(
                page,
                20,
                DesignerListModel.class);

            final ApiObserver<DesignerListModel> observer = new ApiObserver<DesignerListModel>() {

                @Override
                public void onNext(DesignerListModel fashionModule) {
                    getMvpView().getDataState().page = page;
                    if (page == 1) {
                        getMvpView().showLoading();
                    }

                    // Both flags are set on the whole reply before its designers are linked to it,
                    // so every designer row sees them through its fashionModule.
                    fashionModule.setShowGoodsName(1);
                    fashionModule.setShowSalePrice(1);

                    if (fashionModule.getList() != null && fashionModule.getList().size() > 0) {
                        getMvpView().setTotalCount(5);

                        // Spacers are type 10 with space 20. One goes before the first designer
                        // and one after each designer, so n designers make 2n + 1 rows; for
                        // example, 3 designers give 7 rows.
                        List<ListItem> models = new ArrayList<>();
                        DesignerSpaceVHModel spaceVHModel = new DesignerSpaceVHModel();
                        spaceVHModel.setItemType(10);
                        spaceVHModel.setSpace(20);
                        models.add(spaceVHModel);
                        for (int i = 0; i < fashionModule.getList().size(); i++) {
                            DesignerHomeModel model = fashionModule.getList().get(i);
                            // Back-reference to the parent reply, which carries the display flags
                            // set above.
                            model.fashionModule = fashionModule;
                            models.add(model);
                            DesignerSpaceVHModel spaceVHModel1 = new DesignerSpaceVHModel();
                            spaceVHModel1.setItemType(10);
                            spaceVHModel1.setSpace(20);
                            models.add(spaceVHModel1);
                        }
                        getMvpView().setItems(models);

                        // Compared against the designer count, not the row count: 3 designers give
                        // 7 rows but still mark the last page, while 20 designers keep it open.
                        getMvpView().getDataState().lastPage =
                            fashionModule.getList().size() < 20;
                        reachedEnd = getMvpView().getDataState().lastPage;
                    } else {
                        getMvpView().getDataState().lastPage = true;
                        reachedEnd = true;
                        if (page == 1 && !showEmptyHint) { // 第一页且请求为空，显示无数据空页
                            getMvpView().setCurrentPage(0);
                            emptyHintShown = true;
                        }
                    }

                    // Advanced after any successful reply; onError leaves it alone, so the same
                    // page is requested again next time.
                    ++page;
                    getMvpView().setTotalCount(1);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    getMvpView().setTotalCount(3);
                }
            };
            observable.subscribeWith(observer);
            disposable = (Disposable) observer;
        }
    }

    public void loadNextPage() {

        loadPage();
    }

    /**
     * Resets to page 1 and clears emptyHintShown before loading; reachedEnd changes only when the
     * next reply arrives.
     */
    public void refresh() {
        page = 1;
        emptyHintShown = false;
        loadPage();
    }

}
