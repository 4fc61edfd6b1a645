/*
 * Binds a full-width designer section that shows either a horizontal goods list (type 0) or a
 * designer header above an icon list (type 2). Both adapters are created once per holder. setData
 * clears both, then installs whichever one the item's type calls for. An over-scroll decor on the
 * list passes drag state to the active adapter's load-more indicator. When a drag ends, it logs
 * the event and opens the item's "more" link. The holder subscribes to the default EventBus while
 * its view is attached, and reportStyleClick is shared by the bus handler and the drag callback.
 */
package app.home.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.tab.designer.adapter.DesignerGoodsAdapter;
import com.teldanex.icy.ui.page.tab.designer.adapter.DesignerICONAdapter;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerDataList;
import com.teldanex.icy.util.UIUtils;

import app.event.KeyTextEvent;
import app.media.DeepLinkRouter;
import app.core.EventLogger;
import app.ui.drag.DragTracker;
import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.util.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 设计师单品卡片列表
 */
public class DesignerListHolder2 extends BaseViewHolder<DesignerDataList> {

    public LinearLayout goodsContainer;
    public RelativeLayout userContainer;
    public ICYDraweeView avatarView;
    public ICYDraweeView identityIconView;
    public TextView usernameView;
    public TextView introduceView;
    public TextView titleView;
    public TextView subTitleView;
    public RecyclerView recyclerView;

    /**
     * Item bound by setData; the drag callback, the user-header click and reportStyleClick all
     * read it when they run, so they always act on the latest binding.
     */
    public DesignerDataList data;

    /**
     * Created once in the constructor and reused across bindings; setData empties both before
     * refilling one, so neither adapter keeps items from an earlier binding.
     */
    public DesignerGoodsAdapter goodsAdapter;
    public DesignerICONAdapter iconAdapter;

    /**
     * Each holder registers itself with the event bus as soon as it is built. Every instance
     * then receives KeyTextEvent while its view is attached.
     */
    public DesignerListHolder2(Context context, ViewGroup parent) {
        super(context, parent, R.layout.adapter_designer_horizon_list);
        goodsAdapter = new DesignerGoodsAdapter(context);
        iconAdapter = new DesignerICONAdapter(context);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickBiLog(KeyTextEvent event) {
        // The event goes to every registered holder, so each one that receives a BI_LOG event
        // reports its own style id.
        if (event.getEventId() == EventID.BI_LOG) {
            reportStyleClick();
        }
    }

    @Override
    public void findView(View itemView) {
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The constructor has already registered this instance, and greenrobot EventBus
                // throws when the same subscriber is registered twice. The check lets the first
                // attach pass through and re-registers only after a detach.
                if (!EventBus.getDefault().isRegistered(DesignerListHolder2.this)) {
                    EventBus.getDefault().register(DesignerListHolder2.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(DesignerListHolder2.this);
            }
        });
        goodsContainer = (LinearLayout)itemView.findViewById(R.id.adapter_designer_horizon_list_title_goods_container);
        userContainer = (RelativeLayout)itemView.findViewById(R.id.adapter_designer_horizon_list_user);
        avatarView = (ICYDraweeView)itemView.findViewById(R.id.adapter_designer_horizon_list_user_avatar);
        identityIconView = (ICYDraweeView) itemView.findViewById(R.id.adapter_designer_horizon_list_user_icon);
        usernameView = (TextView)itemView.findViewById(R.id.adapter_designer_horizon_list_designer_name);
        introduceView = (TextView) itemView.findViewById(R.id.adapter_designer_horizon_list_user_introduce);
        titleView = (TextView)itemView.findViewById(R.id.adapter_common_list_with_subtitle_title);
        subTitleView = (TextView)itemView.findViewById(R.id.adapter_designer_horizon_list_title_subtitle);
        recyclerView = (RecyclerView)itemView.findViewById(R.id.adapter_designer_horizon_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // With 6 items, positions 0 to 3 get a 10dp right offset and positions 4 and 5 get
                // none.
                int pos = parent.getChildLayoutPosition(view);
                if(pos < parent.getAdapter().getItemCount() - 2){//最后两项不需要右边距
                    outRect.right = ScreenUtils.dpToPx(10);
                }
            }
        });

        // The same DragTracker is handed to host twice, once as IOverScrollUpdateListener and once as IOverScrollStateListener.
        IOverScrollDecor host = OverScrollDecoratorHelper.setUpOverScroll(recyclerView, 1);
        final DragTracker dragTracker = new DragTracker(new DragTracker.DragCallback() {

            @Override
            public void onStateChanged(int newState) {
                // Only types 0 and 2 forward the state; for any other type the drag state is
                // dropped.
                if (data.getType() == 0) {
                    if (goodsAdapter != null) goodsAdapter.updateLoadMoreStatus(newState);
                } else if (data.getType() == 2) {
                    if (iconAdapter != null) iconAdapter.updateLoadMoreStatus(newState);
                }
            }

            @Override
            public void onDragEnd() {
                // With no more-link, the end of a drag does nothing: no logging and no navigation.
                if (data != null && !TextUtils.isEmpty(data.getMoreLink())) {
                    if (data.getType() == 0) {
                        EventLogger.log("style", "", "goodsList", "slide", null);
                    } else if (data.getType() == 2) {
                        EventLogger.log("style", "", "icon", "click", null);
                    }
                    // Logs the per-type event, then the style click, and only then leaves the
                    // screen through the deep link.
                    reportStyleClick();
                    DeepLinkRouter.openUri(data.getMoreLink(), mContext);
                }
            }
        });

        // The casts select which listener interface each setter receives; both calls have to be
        // made for both callbacks to fire.
        host.setOverScrollUpdateListener((IOverScrollUpdateListener)dragTracker);
        host.setOverScrollStateListener((IOverScrollStateListener)dragTracker);
    }

    /**
     * Shared by the BI_LOG bus handler and the drag-end callback, so both send the same
     * "clickNavi" record with the style id as a string.
     */
    public void reportStyleClick() {//上报点击
        // An unset style id (0) sends no report.
        if (data.getStyleId() != 0) {
            Map<String, String> params = new HashMap<>();
            params.put("styleid", "" + data.getStyleId());
            EventLogger.log("style", "style", "clickNavi", "", params);
        }
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

    @Override
    public void setData(DesignerDataList data) {
        // The reference check skips rebinding when the same object is passed again.
        if(this.data != data){
            this.data = data;
            titleView.setText(data.getTitle());//标题
            if(!TextUtils.isEmpty(data.getSubTitle())){
                subTitleView.setText(data.getSubTitle());
                subTitleView.setVisibility(View.VISIBLE);
            }else{
                subTitleView.setVisibility(View.GONE);
            }
            // Both adapters are cleared before the type is checked. If the type is neither 0 nor
            // 2, both stay empty, no adapter is set, and the two containers keep whatever
            // visibility they had from the previous binding.
            goodsAdapter.clean();
            iconAdapter.clean();
            if(data.getType() == 0){
                goodsContainer.setVisibility(View.VISIBLE);
                userContainer.setVisibility(View.GONE);
                // The adapter is attached before its items are added; the notify call that follows
                // then refreshes the list that was just installed.
                recyclerView.setAdapter(goodsAdapter);
                goodsAdapter.addData(data.getGoods());
                goodsAdapter.notifyDataSetChanged();
            }else if(data.getType() == 2){
                goodsContainer.setVisibility(View.GONE);
                userContainer.setVisibility(View.VISIBLE);

                UIUtils.loadImageWithDrawableBg(data.getAvatar(), avatarView, 500);
                // The badge is shown only when the identity icon exists and has a non-empty image
                // URL; otherwise it is hidden, so a rebind never leaves an older badge visible.
                if (data.getIdentityIcon() != null && !TextUtils.isEmpty(data.getIdentityIcon().getImage())) {
                    UIUtils.loadImageWithBgColorDark(data.getIdentityIcon().getImage(), identityIconView, 0);
                    identityIconView.setVisibility(View.VISIBLE);
                } else {
                    identityIconView.setVisibility(View.GONE);
                }
                UIUtils.setTextOrHide(usernameView, data.getUsername());
                UIUtils.setTextOrHide(introduceView, data.getIntroduce());
                // A new listener is set on every type-2 binding and replaces the old one. It reads
                // the current data field when clicked, not a captured value.
                userContainer.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        DeepLinkRouter.openUri(DesignerListHolder2.this.data.getAvatarLink(), mContext);
                    }
                });

                recyclerView.setAdapter(iconAdapter);
                iconAdapter.addData(data.getImages());
                iconAdapter.notifyDataSetChanged();
            }
        }
    }


}
