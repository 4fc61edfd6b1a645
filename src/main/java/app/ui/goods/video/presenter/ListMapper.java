/*
 * RxJava mapping step that turns a VideoGoodsListModel page into list items and passes along
 * whether the page is a refresh.
 */
package app.ui.goods.video.presenter;

import com.teldanex.icy.ui.page.goods.video.model.VideoGoodsListModel;

import com.app.core.base.recycler.model.ListItem;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListMapper<T, R> implements Function<VideoGoodsListModel, List<ListItem>> {
    public ListMapper(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * Delegates to the model's convert and hands it the refresh flag fixed at construction.
     */
    @Override
    public List<ListItem> apply(VideoGoodsListModel listFunction) {
        return listFunction.convert(refresh);
    }

    public final boolean refresh;

}
