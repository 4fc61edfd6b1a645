/*
 * Shows the items of a FashionPhotoModel in a three-column grid and reports the pixel height that
 * grid needs, so its container can be sized to fit. The constructor derives each cell's width from
 * the screen width minus fixed dp padding and spacing, and derives the cell height from that
 * width. setData builds a new adapter and grid manager each time the model changes, loads the list
 * into them and notifies bound views.
 */
package app.designer.fashion.holder;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionPhotoModel;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.databinding.SingleRecyclerBinding;
import app.fashion.adapter.FashionGoodsAdapter;
import app.media.DeepLinkRouter;
import app.util.ScreenUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FashionPhotoHolder extends BaseViewModel<SingleRecyclerBinding, FashionPhotoModel> {
    /**
     * Cell height in pixels, kept as a float so getContentHeight can multiply it before
     * truncating.
     */
    public final float itemHeight;
    public final int itemWidth;
    public final float padding;
    public FashionPhotoModel photo;
    public final float spacing;

    public FashionPhotoHolder() {
        this.spacing = 5.0f;
        this.padding = 16.0f;
        int screenWidth = ScreenUtils.getScreenWidth();
        float paddingDp = this.padding;
        float spacingDp = this.spacing;
        // Subtracts dp(2*16 + 2*5) = dp(42) and splits the rest into three. A 1080 px screen at
        // density 3 gives (1080 - 126) / 3 = 318.
        this.itemWidth = (int) ((((float) screenWidth) - ScreenUtils.dpToPx((paddingDp * 2.0f) + (spacingDp * 2.0f))) / 3.0f);
        // items keep a 111:166 aspect ratio
        this.itemHeight = (((float) this.itemWidth) / ((float) 111)) * ((float) 166);
    }

    public final FashionPhotoModel getPhoto() {
        return this.photo;
    }

    /**
     * Rows are the item count divided by 3, rounded up. The height is rows times itemHeight, plus
     * one spacing gap between rows, plus one extra spacing. At density 3 with itemHeight of about
     * 475.6, 7 items give 3 rows: 1426.7 + 30 truncates to 1456, plus 15 gives 1471. An empty list
     * returns only the single spacing. A null photo throws NullPointerException.
     */
    public final int getContentHeight() {
        FashionPhotoModel fashionPhotoModel = this.photo;
        if (fashionPhotoModel != null) {
            int size = fashionPhotoModel.getList().size();
            int gap = 0;
            int rows = (size / 3) + (size % 3 > 0 ? 1 : 0);
            float rowsHeight = this.itemHeight * ((float) rows);
            int gapCount = rows - 1;
            if (gapCount > 0) {
                gap = ScreenUtils.dpToPx(((float) gapCount) * this.spacing);
            }
            return ((int) (rowsHeight + ((float) gap))) + ScreenUtils.dpToPx(this.spacing);
        }
        throw null;
    }

    public final void openMoreLink() {
        // Throws NullPointerException when no photo has been set.
        FashionModule fashionPhotoModel = this.photo;
        if (fashionPhotoModel != null) {
            DeepLinkRouter.openUri(fashionPhotoModel.getMoreLink(), this.context);
        } else {
            throw null;
        }
    }

    @Override
    public void setData(FashionPhotoModel fashionPhotoModel, int position) {
        if (!Intrinsics.areEqual(this.photo, fashionPhotoModel)) {
            this.photo = fashionPhotoModel;
            Context context = this.context;
            // The adapter receives the same itemWidth that getContentHeight relies on, so the
            // cells match the computed height.
            FashionGoodsAdapter fashionGoodsAdapter = new FashionGoodsAdapter(context, this.itemWidth);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 3);
            RecyclerView recyclerView = this.binding.recyclerView;
            recyclerView.setAdapter(fashionGoodsAdapter);
            RecyclerView recyclerView2 = this.binding.recyclerView;
            recyclerView2.setLayoutManager(gridLayoutManager);
            // The list is cleared before the new items are added, then the whole data set is
            // refreshed.
            fashionGoodsAdapter.clean();
            fashionGoodsAdapter.addData((List) fashionPhotoModel.getList());
            fashionGoodsAdapter.notifyDataSetChanged();
            notifyChange();
        }
    }
}
