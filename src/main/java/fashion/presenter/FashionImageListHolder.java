/*
 * Renders one fashion entry as a horizontal strip of images, and opens the entry's more-link when
 * the user drags past the end of the strip. bind builds a new adapter each time a different model
 * arrives. It fills that adapter with a header row, the image rows and, when more items exist, a
 * footer row. createAdapter connects an overscroll decorator to a DragTracker. The tracker's
 * drag-end callback reads the holder's model through getModel, so it acts on the model stored by
 * the latest bind.
 */
package fashion.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.base.recyclerview.ICYRecyclerView;
import com.teldanex.icy.common.preview.PreviewImageActivity;
import com.teldanex.icy.ui.page.fashion.adapter.NewFashionImageAdapter;
import com.teldanex.icy.ui.page.fashion.model.NewFashionBaseModel;
import com.teldanex.icy.ui.page.fashion.model.NewFashionImageModel;

import app.core.base.model.BaseModel;
import app.databinding.RecyclerBinding2;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.ui.drag.DragTracker;
import app.media.DeepLinkRouter;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class FashionImageListHolder extends BaseViewModel<RecyclerBinding2, NewFashionImageModel> {
    /**
     * Last bound model; it is null until the first bind, and bind compares against it to skip
     * rebuilding for the same model.
     */
    public NewFashionImageModel model;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final NewFashionImageAdapter createAdapter() {
        final NewFashionImageAdapter adapter = new NewFashionImageAdapter(this.context);
        ICYRecyclerView recyclerView = this.binding.recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.recyclerView");
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        //处理推拽事件
        me.everything.android.ui.overscroll.IOverScrollDecor scrollDecor = me.everything.android.ui.overscroll.OverScrollDecoratorHelper.setUpOverScroll(this.binding.recyclerView, 1);
        //DragTracker监听滚动状态
        DragTracker dragTracker = new DragTracker(new DragTracker.DragCallback() {
            @Override
            public void onDragEnd() {
                NewFashionBaseModel baseModel = FashionImageListHolder.getModel(FashionImageListHolder.this);
                // A drag end with no model yet, or with no more items, does nothing. The preview
                // index is the adapter's row count minus two: with a header, five images and a
                // footer (7 rows) it is 5, the image count.
                if(baseModel != null && baseModel.getHasMore()) {
                    HashMap previewParams = MapsKt.hashMapOf(new Pair[]{TuplesKt.to(PreviewImageActivity.indexKey,
                            Integer.valueOf(adapter.getDataList().size() - 2))});
                    NewFashionBaseModel moreModel = FashionImageListHolder.getModel(FashionImageListHolder.this);
                    DeepLinkRouter.openUri(moreModel != null ? moreModel.getMoreLink() : null, FashionImageListHolder.this.context, previewParams);
                }

            }

            @Override
            public void onStateChanged(int newState) {
            }
        });
        // The same tracker is registered as both state and update listener, so DragTracker must
        // implement both overscroll listener interfaces or these casts fail at runtime.
        scrollDecor.setOverScrollStateListener((me.everything.android.ui.overscroll.IOverScrollStateListener) dragTracker);
        scrollDecor.setOverScrollUpdateListener((me.everything.android.ui.overscroll.IOverScrollUpdateListener) dragTracker);
        return adapter;
    }

    @Override
    public void bind(NewFashionImageModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // Compares with equals; an equal model leaves the existing adapter and rows untouched, so
        // binding it again does not rebuild the strip.
        if (!Intrinsics.areEqual(this.model, model)) {
            this.model = model;
            // Each distinct model gets a new adapter, so the previous model's rows go away with
            // the old adapter instead of being cleared.
            NewFashionImageAdapter specAdapter = createAdapter();
            RecyclerView recyclerView = this.binding.recyclerView;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.recyclerView");
            recyclerView.setAdapter(specAdapter);

            //处理添加头部
            //item1 添加头部
            BaseModel header = new NewFashionBaseModel(0, model.getTime(), model.getTitle(), model.getHadRead(), null, false, 49, null);
            // Item types 1, 2 and 3 mark the header, image and footer rows; the header reuses the
            // entry's time, title and read flag.
            header.itemType = 1;
            specAdapter.addData(header);

            //Item2 添加ImageList
            for (ImageModel item: model.getList()) {
                // Changes the model's own image items, so each one carries the entry's more-link.
                item.itemType = 2;
                item.setLink(model.getMoreLink());
            }
            specAdapter.addData((List) model.getList());

            //Item3 添加FootItem
            if (model.getHasMore()) {
                ImageModel footModel = new ImageModel();
                footModel.itemType = 3;
                footModel.setLink(model.getMoreLink());
                specAdapter.addData(footModel);
            }
            // A single full refresh after all rows have been added.
            specAdapter.notifyDataSetChanged();
        }

    }

    public static final  NewFashionImageModel getModel(FashionImageListHolder holder) {
        return holder.model;
    }

static {
    new FashionImageListHolder.Companion((DefaultConstructorMarker)null);
}
}
