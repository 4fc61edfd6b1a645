/*
 * Stateless RxJava map step that sets item types and fills missing goods links by delegating to
 * CollectedGoodsPresenter.fillColorLinks. A single shared INSTANCE is reused.
 */
package app.ui.collection.presenter;

import com.teldanex.icy.ui.page.collection.model.CollectedGoodsModel;

import io.reactivex.functions.Function;

public final class CollectedGoodsMapper implements Function<CollectedGoodsModel, CollectedGoodsModel> {

    public static final CollectedGoodsMapper INSTANCE = new CollectedGoodsMapper();

    private CollectedGoodsMapper() {}

    @Override
    public final CollectedGoodsModel apply(CollectedGoodsModel model) throws Exception {

        return CollectedGoodsPresenter.fillColorLinks(model);
    }
}
