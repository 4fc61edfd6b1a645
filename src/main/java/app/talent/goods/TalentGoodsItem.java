/*
 * Binds one goods row: setData stores a new model, then refreshes a horizontal list adapter with
 * the model's talent list and rebuilds the color tags in the flow layout. The adapter and its
 * layout manager are created once, on the first distinct model, and reused for later models. An
 * equal model only triggers notifyChange. Clicks open the goods detail page for whatever model is
 * current at click time. getTopBadgeRes turns the model's top number into a badge resource.
 */
package app.talent.goods;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.common.ui.recycler.DebouncedClickListener;
import app.databinding.ItemFlowBinding;
import app.talent.goods.adapter.TalentListAdapter;
import app.util.ScreenUtils;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;
import com.teldanex.icy.ui.page.goods.GoodsDetailActivity;
import com.teldanex.icy.ui.page.talent.goods.model.TalentGoodsModel;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public final class TalentGoodsItem extends BaseViewModel<ItemFlowBinding, TalentGoodsModel> {

    /**
     * Passed to the adapter's constructor and again through setTabIndex on every distinct model;
     * the no-argument constructor makes it 0.
     */
    public final int columns;
    public LinearLayoutManager layoutManager;
    public TalentListAdapter colorPicker;
    public TalentGoodsModel goods;
    public View.OnClickListener clickListener;
    /**
     * Fixed at construction as screen width minus 30dp; on a 1080px-wide screen where 30dp
     * converts to 90px this gives 990.
     */
    public final int maxWidth;

    /**
     * Always removes the old tags first, so calling it again rebuilds rather than duplicates; with
     * no model or a null color list the layout is left empty.
     */
    public final void renderColors() {
        this.binding.flowLayout.removeAllViews();

        TalentGoodsModel goods = this.goods;
        if (goods != null) {
            Iterable colors = goods.getColors();
            if (colors != null) {
                // Each element is treated as a String and becomes one tag, in iteration order.
                for (String color : (Iterable<String>) colors) {
                    TextView textView = new TextView(this.context);
                    textView.setTextSize(10.0F);
                    textView.setTextColor(ContextCompat.getColor(this.context, R.color.color_005c));
                    textView.setGravity(Gravity.CENTER);
                    textView.setIncludeFontPadding(false);
                    textView.setBackgroundColor(Color.WHITE);
                    textView.setText((CharSequence)color);
                    textView.setPadding(ScreenUtils.dpToPx(4.0F), 0, ScreenUtils.dpToPx(4.0F), 0);
                    // Each tag is as wide as its text at a fixed 15dp height.
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(15.0F));
                    this.binding.flowLayout.addView((View)textView, layoutParams);
                }
            }
        }

    }

    public TalentListAdapter getColorPicker() {
        return this.colorPicker;
    }

    public LinearLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    public TalentGoodsModel getGoods() {
        return this.goods;
    }

    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Value 0 and value 1 each get their own badge, and any value of 2 or more shares a third;
     * with no model or a negative number it returns 0 instead of a resource id.
     */
    public int getTopBadgeRes() {
        if (this.goods != null && this.goods.getShowTopNumber() >= 0) {
            switch(this.goods.getShowTopNumber()) {
                case 0:
                    return R.mipmap.mipmap_008c;
                case 1:
                    return R.mipmap.mipmap_008d;
                default:
                    return R.mipmap.mipmap_008e;
            }
        } else {
            return 0;
        }
    }

    public int getMaxWidth() {
        return this.maxWidth;
    }

    @Override
    public void setData(TalentGoodsModel model, int position) {
        // Whether a model is equal decides how much work is redone: an equal one only refreshes
        // bindings, and the adapter, layout manager and tags stay untouched.
        if (this.goods != null && this.goods.equals(model)) {
            this.notifyChange();
        } else {
            this.goods = model;
            // The adapter is built only once, using the first model's name; the two setter calls
            // below update it for every later model.
            if (this.colorPicker == null) {
                Context context = this.context;
                this.colorPicker = new TalentListAdapter(context, this.columns, model.getName());
            }

            TalentListAdapter adapter;
            if ((adapter = this.colorPicker) != null) {
                adapter.setTabIndex(this.columns);
            }

            if ((adapter = this.colorPicker) != null) {
                adapter.setKeyword(model.getName());
            }

            if (this.layoutManager == null) {
                this.layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
            }

            // The over-scroll setup is queued on the tag list's view rather than run inline; each
            // distinct model queues another setup call.
            this.binding.tagList.post(new Runnable() {
                @Override
                public final void run() {
                    OverScrollDecoratorHelper.setUpOverScroll(TalentGoodsItem.this.binding.tagList, 1);
                }
            });
            RecyclerAdapter listAdapter;
            if ((listAdapter = this.colorPicker) != null) {
                // Cleared before adding, so the adapter holds only this model's talent list.
                listAdapter.clean();
            }

            if ((listAdapter = this.colorPicker) != null) {
                listAdapter.addData((List) model.getTalentList());
            }

            // Tags are rebuilt before notifyChange, so bindings are refreshed after the views
            // already match the new model.
            this.renderColors();
            this.notifyChange();
        }
    }

    public TalentGoodsItem(int columns) {
        super();
        this.columns = columns;
        this.maxWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(30.0F);
        // Reads the model when clicked, not when built, so it follows later setData calls; with no
        // model it passes a null goods id and an empty extra string.
        this.clickListener = new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                TalentGoodsModel model = TalentGoodsItem.this.getGoods();
                GoodsDetailActivity.startGoodsDetailWithColor(TalentGoodsItem.this.context, model != null ? model.getGoodsId() : null, "");
            }
        };
    }

    /**
     * Kotlin default-argument bridge: bit 1 of mask replaces columns with 0.
     */
    public TalentGoodsItem(int columns, int mask, kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
        this((mask & 1) != 0 ? 0 : columns);
    }

    public TalentGoodsItem() {
        // Mask 1 applies the default, giving the same result as TalentGoodsItem(0).
        this(0, 1, null);
    }
}
