/*
 * Shows a talent's home page as one recycler list: a header loaded by `loadData(1)`, followed by
 * paged items for the selected tab, loaded by `loadData(2)`. Each request goes through
 * `loadObservable`, which maps the response into list items and hands them to `onDataLoaded`; that
 * method then adds them to the adapter and records them in `cacheTabItems`. Per-tab state lives in
 * three maps keyed by tab index (page count, cached items, load state). `selectTab` swaps the
 * cached items in and out of the adapter's single list and swaps `mDataState` for the tab's own
 * state. The page also handles sharing, following, collecting, cover changes and a notification
 * prompt, and it listens for collect events on EventBus between `onCreate` and `onDestroy`.
 */
package com.teldanex.icy.ui.page.talent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.BaseRecyclerViewActivity;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.base.recyclerview.ICYRecyclerView;
import com.teldanex.icy.base.recyclerview.ImproveLinearLayoutManager;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.model.ShareInfo;
import com.teldanex.icy.ui.model.ShareObject;
import com.teldanex.icy.ui.page.camera.SingleImageChooserActivity;
import com.teldanex.icy.ui.page.dialog.NotificationDialog;
import com.teldanex.icy.ui.page.dialog.TalentDetailChangeAvatarDialog;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.page.share.ShareDialogTalentFragment;
import com.teldanex.icy.ui.page.talent.adapter.TalentDetailNewAdapter;
import com.teldanex.icy.ui.page.talent.model.TalentDetailHomeListModel;
import com.teldanex.icy.ui.page.talent.model.TalentDetailHomeModel;
import com.teldanex.icy.ui.page.talent.model.TalentDetailNewEmptyModel;
import com.teldanex.icy.ui.page.talent.model.TalentDetailNewModel;
import com.teldanex.icy.ui.page.talent.model.TalentDetailTabModel;
import com.teldanex.icy.util.UIUtils;

import app.util.ScreenUtils;
import app.core.AppStorage;
import app.event.TitledTextEvent;
import app.event.UrlTextEvent;
import app.common.ui.recycler.LoadState;
import app.core.base.model.BaseModel;
import com.app.core.base.recycler.model.ListItem;
import app.api.ApiObserver;
import goods.detail.holder.LoadingHolder;
import app.share.ShareHelper;
import app.talent.net.TalentApi;
import app.talent.detail.TalentDetailView;
import app.talent.detail.data.TalentHomeItemArranger;
import app.media.Analytics;
import app.media.Disposables;
import app.media.NotificationUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 达人主页New
 */
public class TalentDetailNewActivity
        extends BaseRecyclerViewActivity<TalentDetailNewAdapter>
        implements TalentDetailView
{

  /**
   * 滑动监听
   */
  public interface TalentDetailScrollListener {
    /**
     * Receives the accumulated downward drag distance while the list sits at its top; a value of 0
     * means the drag state was reset.
     */
    void onScroll(float scrollDy);
  }

  /**
   * Set through `setScrollListener`; every call site checks it for null first, so leaving it unset
   * just skips the callbacks.
   */
  public TalentDetailScrollListener scrollListener;

  /**
   * 分享对象
   */
  public ShareInfo shareInfo;

  /**
   * 渐变顶部导航
   */
  public NavibarGradientView navibarView;

  /**
   * 更换头像弹窗
   */
  public TalentDetailChangeAvatarDialog avatarDialog;
  /**
   * Created lazily by `showNotificationDialog`; `onResume` animates it out once notifications are
   * enabled.
   */
  public NotificationDialog notificationDialog;
  /**
   * 达人头像
   */
  public String avatarUrl;

  /**
   * 达人id
   */
  public String talentId;
  /**
   * 页面类型
   */
  public int pageType;
  /**
   * 达人名称
   */
  public String talentName;

  /**
   * 当前 Tab
   */
  public int currentTab = 0;
  /**
   * 上个 Tab
   */
  public int previousTab = 0;

  /**
   * Tab标签
   */
  public List<TalentDetailTabModel> tabs = new ArrayList<>();

  /**
   * 每个Tab的页码 于上拉加载时使用
   */
  public Map<Integer, Integer> pageCounts = new HashMap<>();
  /**
   * 每个Tab的 数据集合 于标签切换时使用
   */
  public Map<Integer, List<ListItem>> itemsByTab = new HashMap<>();
  /**
   * 每个Tab的 加载状态 在上拉加载时使用
   */
  public Map<Integer, LoadState> loadStates = new HashMap<>();


  /**
   * 数据映射器 用于数据处理
   */
  public TalentHomeItemArranger itemArranger;

  /**
   * 页面跳转
   *
   * @param id       达人id
   * @param pageType 页面类型
   */
  public static void start(Context context, String id, int pageType) {
    // The extra keys written here must match the ones `getExtraData` reads back.
    Intent intent = new Intent(context, TalentDetailNewActivity.class);
    intent.putExtra("extra_talent_id", id);
    intent.putExtra("extra_page_type", pageType);
    context.startActivity(intent);
  }

  @Override
  public TalentDetailNewAdapter createAdapter() {
    return new TalentDetailNewAdapter(this);
  }

  @Override
  public void didClickSharePlatform(int platform, Object extra) {
    // Share text shown through the platform picker has its title and content swapped before
    // sending; a Bitmap extra is attached as the card image.
    ShareObject shareObject = new ShareObject(shareInfo);
    //标题与内容互换
    String content = shareObject.getContent();
    shareObject.setContent(shareObject.getTitle());
    shareObject.setTitle(content);
    shareObject.setPlatform(platform);
    if (extra instanceof Bitmap) {
      shareObject.setCardBitmap((Bitmap) extra);
    }
    ShareHelper.share(this, shareObject);
  }

  @Override
  public void getExtraData() {
    talentId = getIntent().getStringExtra("extra_talent_id");
    // When the caller passed no page type, 1 is used.
    pageType = getIntent().getIntExtra("extra_page_type", 1);
  }

  @Override
  public View getOffsetView() {
    // `navibarView` is first assigned here, and `setupTitleView`, the touch listener and
    // `loadObservable` all use it without a null check.
    navibarView = new NavibarGradientView(this);
    FrameLayout.LayoutParams lp =
            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    navibarView.setLayoutParams(lp);
    return navibarView;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only acts when the first adapter item is the header model, because `updateBannerImage` casts
    // item 0 to `TalentDetailNewModel`.
    if (resultCode == RESULT_OK && requestCode == 42
            && data != null && getAdapter().getDataList().size() > 0
            && getAdapter().getDataList().get(0) instanceof TalentDetailNewModel) {
      //更换封面图
      String imageUri = data.getStringExtra("images");
      if (!TextUtils.isEmpty(imageUri)) {
        updateBannerImage(imageUri);
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Pull-down refresh is switched off; the first load starts here, and once the header arrives
    // `onDataLoaded` chains the first page request.
    mPtrFrameLayout.setEnabled(false);
    loadData(1);
    // Paired with the unregister in `onDestroy`, so collect events reach `onEventMainThread` only
    // while the activity exists.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels only the most recent request, the one whose observer `loadObservable` stored last.
    Disposables.disposeQuietly(disposable);//销毁请求
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(TitledTextEvent titledTextEvent) {
    //收藏
    if (titledTextEvent.getEventId() == EventID.ICON_TALENT_COLLECT
            && !TextUtils.isEmpty(titledTextEvent.getText())) {
      // The event text is taken as the content id, and it is matched against the list items.
      updateCollectState(titledTextEvent.getText());
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    //埋点
    Analytics.EventBuilder eventBuilder = Analytics.newEvent();
    eventBuilder.setEventId("enter_per_icon");
    eventBuilder.send();
    //检查通知开关
    if (NotificationUtils.Companion.isNotificationEnabled()) {
      // When notifications have been turned on while the prompt is still attached, it is animated
      // out.
      if (null != notificationDialog && notificationDialog.isAdded()) {
        notificationDialog.startAnimOut();
      }
    }
  }

  @Override
  public void setPullDownRefresh() {
    loadData(1);
  }

  @Override
  public void setPullUpRefresh() {
    loadData(2);
  }

  @Override
  public void setupRecyclerView() {
    mRecyclerView.setLayoutManager(new ImproveLinearLayoutManager(this));
    mRecyclerView.setAdapter(getAdapter());
    mRecyclerView.setDispatchTouchEvent(new ICYRecyclerView.OnDispatchTouchListener() {
      private PointF start = new PointF();
      private PointF lastPoint = new PointF();
      private float scrollY = 0;

      @Override
      public void onDispatchTouchEvent(MotionEvent event) {
        // `scrollY` adds up vertical finger travel only while the navibar reports a scroll value
        // of 0, meaning the list is at its top. For example, moves from y=100 to 130 and then to
        // 160 report 30 and then 60 to the listener. A net upward drag is not reported.
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN: {
            lastPoint.set(event.getX(), event.getY());
          }
          break;
          case MotionEvent.ACTION_MOVE: {
            start.set(event.getX(), event.getY());
            // Because `lastPoint` is updated after every move, each event adds only its own delta.
            if (navibarView.getCurrentScrollValue() == 0) {
              scrollY += start.y - lastPoint.y;
              if (scrollY >= 0 && null != scrollListener) {
                scrollListener.onScroll(scrollY);
              }
            } else {
              // Once the list has scrolled away from the top, any positive pull is reported back
              // as 0 a single time.
              if (scrollY > 0 && null != scrollListener) {
                scrollY = 0;
                scrollListener.onScroll(scrollY);
              }
            }
            lastPoint.set(start);
          }
          break;
          case MotionEvent.ACTION_UP: {
            // On release, the pull is reset to 0 if the navibar scroll value is at most 50.
            if (scrollY > 0 && navibarView.getCurrentScrollValue() <= 50 && null != scrollListener) {
              scrollY = 0;
              scrollListener.onScroll(scrollY);
            }
          }
          break;
        }
      }
    });
  }

  @Override
  public void setupTitleView(FrameLayout titleContainerFl) {
    navibarView.setRight2Style(2);//显示分享按钮
    navibarView.setScrollValue(ScreenUtils.dimenToDp(207.0F));
    navibarView.setReallyGradient(true);
    // Tying the navibar to `mRecyclerView` makes its title gradient follow the list scroll.
    navibarView.setScrollView(mRecyclerView);
    navibarView.setNavibarViewListener(new DefaultNavibarViewListener(this) {
      @Override
      public void onShareClick() {
        // Sharing does nothing until a header response has filled `shareInfo`.
        if (null == shareInfo)
          return;
        ShareHelper.share(TalentDetailNewActivity.this, new ShareObject(shareInfo));
        //埋点
        Analytics.EventBuilder eventBuilder = Analytics.newEvent();
        eventBuilder.setEventId("click_per_icon");
        eventBuilder.putParam("module", "点击页面右上角的分享按钮");
        eventBuilder.send();
      }

      @Override
      public void onBackClick() {
        goBack(null);
      }
    });
    titleContainerFl.addView(navibarView);
  }

  @Override
  public void showShareDialog(ShareObject shareObject) {
    //埋点
    Analytics.EventBuilder eventBuilder = Analytics.newEvent();
    eventBuilder.setEventId("click_share");
    eventBuilder.putParam("page", "博主个人主页");
    eventBuilder.send();
    // While a share dialog fragment is still referenced, a second one is not opened; the click is
    // still tracked, though.
    if (shareDialogFragment != null) {
      return;
    }

    // Without a card image the base share dialog is used. With one, the talent card dialog also
    // receives the name and avatar taken from the header.
    if (null == shareInfo.getCardImage() || TextUtils.isEmpty(shareInfo.getCardImage().getImage())) {
      super.showShareDialog(shareObject);
    } else {
      setShareObject(shareObject);
      shareDialogFragment = ShareDialogTalentFragment.newInstance();
      ((ShareDialogTalentFragment) shareDialogFragment).setTalentData(talentName, avatarUrl, shareInfo);
      shareDialogFragment.show(getSupportFragmentManager(), TalentDetailNewActivity.class.getSimpleName());
    }
  }

  @Override
  public void selectTab(int position) {
    // Reselecting the tab that is already shown does nothing.
    if (previousTab == position)
      return;
    // Cancels an in-flight page request so that its result is not added under the newly selected
    // tab, and clears the old tab's pending mark so that it can load again when it comes back.
    Disposables.disposeQuietly(disposable);
    // `mDataState` here still belongs to the old tab, so marking it finished keeps its stored copy
    // from blocking loads when that tab is selected again.
    mDataState.markLoadFinished();
    //清掉老数据
    if (null != itemsByTab.get(previousTab)) {
      // `removeAll` removes, by equality, every adapter item cached for the old tab, including a
      // placeholder or an empty-state model. The header items stay.
      getAdapter().getDataList().removeAll(itemsByTab.get(previousTab));
    }
    currentTab = position;
    //切换loadState
    mDataState = loadStates.get(currentTab) != null ? loadStates.get(currentTab) : new LoadState();
    changeLoadMoreState();
    //缓存分页数据
    if (itemsByTab.get(position) == null) {
      // For an uncached tab, a placeholder is shown and page 1 is requested; `onDataLoaded`
      // removes the placeholder because `pageCounts` holds no entry for this tab yet.
      addEmptyPlaceholder();
      getAdapter().notifyDataSetChanged();
      loadData(2);
    } else {
      getAdapter().getDataList().addAll(itemsByTab.get(position));
      getAdapter().notifyDataSetChanged();
      if (itemsByTab.get(position).size() > 0 && itemsByTab.get(position).get(0) instanceof TalentDetailNewEmptyModel) {
        // A cached empty-state model fits on screen, so the navibar is reset to the unscrolled
        // look.
        navibarView.setCurrentScrollValue(0);//到顶部，等于没滑动
      }
    }
    //记录previousTab。用于清掉老数据
    previousTab = position;
  }

  /**
   * 当前标签数据变化时，重置其他标签的缓存
   *
   * @param position 位置
   * @param count    变化类型
   */
  @Override
  public void showTabCounts(int position, int count) {
    // Only changes made on the current tab invalidate caches, and only when there are more than
    // two tabs.
    if (position != currentTab) {
      return;
    }
    if (null == tabs || tabs.size() <= 2) {
      return;
    }
    // With `count` 1 (sent after a collect toggle), tab 1 is cleared when on tab 0, and otherwise
    // tab 0. With `count` 2, tab 2 is cleared when on tab 0, and otherwise tab 0. A cleared tab is
    // fetched again from page 1 the next time it is selected.
    if (count == 1) {
      if (position == 0) {
        resetTabState(1);
      } else {
        resetTabState(0);
      }
    } else if (count == 2) {
      if (position == 0) {
        resetTabState(2);
      } else {
        resetTabState(0);
      }
    }
  }

  /**
   * 收藏 点解之后改变状态
   *
   * @param contentId 作品id
   */
  public final void updateCollectState(String contentId) {
    // Every `TalentDetailHomeModel` in the adapter list whose content id equals `contentId` is
    // toggled, and each match triggers an item refresh and a cache reset on another tab.
    Observable.fromIterable(getAdapter().getDataList())
            .filter(item -> item instanceof TalentDetailHomeModel && ((TalentDetailHomeModel) item).getContentId()
                    .equals(contentId))
            .map(item -> {
              TalentDetailHomeModel model = (TalentDetailHomeModel) item;
              // The shift-and-xor flips 0 and 1: 0 gives (0^2)>>1 = 1, and 1 gives (2^2)>>1 = 0.
              // The count is then raised by one if the item is now collected, or lowered by one if
              // it is not.
              model.setIsCollected((model.getIsCollected() << 1 ^ 2) >> 1);//1->0、0->1
              model.setCollectCount(model.getIsCollected() == 1 ? model.getCollectCount() + 1 : model.getCollectCount() - 1);
              // `indexOf` returns the first equal item's position, which the observer then
              // redraws.
              return getAdapter().getDataList().indexOf(item);
            })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new ApiObserver<Integer>() {
              @Override
              public void onError(Throwable e) {

              }

              @Override
              public void onNext(Integer result) {
                getAdapter().notifyItemChanged(result);
                showTabCounts(currentTab, 1);
              }
            });
  }

  /**
   * 更换封面图
   *
   * @param image 图片地址
   */
  public final void updateBannerImage(String image) {
    // The local banner changes only after the server reports success 1; any other result shows an
    // error toast and leaves the image as it was.
    TalentApi.updateBanner(image, SuccessModel.class)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new ApiObserver<SuccessModel>() {

              @Override
              public void onNext(SuccessModel result) {
                if (result.getSuccess() == 1) {
                  ((TalentDetailNewModel) getAdapter().getDataList().get(0)).getBanner().setImage(image);
                  getAdapter().notifyItemChanged(0);
                } else {
                  UIUtils.showToast(getString(R.string.icy_talent_detail_error_msg));
                }
              }
            });
  }

  /**
   * 重置Tab状态
   */
  public final void resetTabState(int position) {
    // Null entries mark the tab as never loaded, so `selectTab` shows a placeholder again and
    // `loadData(2)` asks for page 1.
    itemsByTab.put(position, null);
    pageCounts.put(position, null);
    loadStates.put(position, new LoadState());//标签重置，pageCounts、itemsByTab置空
  }

  public final void addEmptyPlaceholder() {
    //list加一个空元素 作完size占位
    BaseModel tempModel = new BaseModel();
    tempModel.setItemType(6);
    getAdapter().addData(tempModel);
    //缓存后面删除使用
    List<ListItem> tempItems = new ArrayList<>();
    tempItems.add(tempModel);
    itemsByTab.put(currentTab, tempItems);
  }

  /**
   * 通知权限提示弹窗
   */
  public final void showNotificationDialog() {
    // Created once, and the message text is set only at creation.
    if (null == notificationDialog) {
      notificationDialog = new NotificationDialog();
      //描述文本
      notificationDialog.setMessage(getString(R.string.icy_notification_describe_talent));
    }
    // These checks keep the same fragment from being shown twice. The current time is saved under
    // `key_notification_period` each time the prompt is actually shown.
    if (!notificationDialog.isAdded() && !notificationDialog.isVisible() && !notificationDialog.isRemoving()) {
      AppStorage.getInstance().putLong("key_notification_period", System.currentTimeMillis());//记录弹窗时间
      FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
      fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
      notificationDialog.show(fragmentTransaction, "NotificationDialog");
    }
  }

  /**
   * 更换头像弹窗
   */
  @Override
  public void showChooseImageDialog() {
    // Built once and reused. Confirming opens the single image chooser and then animates the
    // dialog out.
    if (null == avatarDialog) {
      avatarDialog = new TalentDetailChangeAvatarDialog();
      avatarDialog.setAvatarListener(new TalentDetailChangeAvatarDialog.AvatarChangeListener() {
        @Override
        public void onConfirm() {
          //图片选择
          SingleImageChooserActivity.startChooser(TalentDetailNewActivity.this, true);
          //退出动画
          avatarDialog.startAnimOut();
        }
      });
    }
    // A dialog that is already attached, visible or being removed is not shown again.
    if (!avatarDialog.isAdded() && !avatarDialog.isVisible() && !avatarDialog.isRemoving()) {
      //添加到堆栈
      FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
      fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);//fade渐变动画
      avatarDialog.show(fragmentTransaction, "talent_detail_dialog_tag");
    }
  }

  /**
   * 加载数据
   *
   * @param loadType 加载类型
   */
  public final void loadData(int loadType) {
    // Only one request runs at a time through `mDataState`, so a load asked for while another is
    // pending is dropped, not queued.
    if (mDataState.hasPendingRequest()) {
      return;
    }
    mDataState.markLoadStarted(1);
    switch (loadType) {
      case 1://刷新加载
        // Type 1 fetches the header, which also supplies the tabs, share info, name and avatar.
        loadObservable(TalentApi.getTalentHome(talentId, pageType, TalentDetailNewModel.class), loadType);
        break;
      case 2: { //分页加载
        //类型未知
        int type = 0;
        //取出当前tab对应的类型
        if (null != tabs && tabs.size() > currentTab) {
          // When the tab list is shorter than `currentTab`, the tab type stays 0.
          type = tabs.get(currentTab).getTabType();
        }
        // The next page is the stored count plus one, or 1 when no page has loaded yet, with 20
        // items per page. For example, after two pages the stored count is 2, so page 3 is
        // requested.
        loadObservable(TalentApi.getTalentHomeList(type,
                pageCounts.get(currentTab) != null ? pageCounts.get(currentTab) + 1 : 1,
                20, talentId, TalentDetailHomeListModel.class), loadType);
      }
      break;
    }
  }

  public final TalentHomeItemArranger getItemArranger() {
    // Created on first use, and the same arranger is then used for every response.
    if (null == itemArranger) {
      itemArranger = new TalentHomeItemArranger();
    }
    return itemArranger;
  }

  @Override
  public String getPageName() {
    return "达人主页";
  }

  @Override
  public boolean needSetTranslucentStatus() {
    return true;
  }

  public void setScrollListener(TalentDetailScrollListener scrollListener) {
    this.scrollListener = scrollListener;
  }

  /**
   * header 关注达人
   *
   * @param iv    视图
   * @param model 数据
   */
  @Override
  public void bindHeader(final ImageView iv, final TalentDetailNewModel model) {
    // An anonymous user is sent to login and no follow request is made.
    if (1 == ICYApplication.getUser().isAnonymousUser) {
      LoginActivity.start(this, true, false);
    } else {
      // Asks for the opposite of the current state: 1 (follow) when not followed, and 0 otherwise.
      TalentApi.followTalent((model.getIsFollowed() != 1) ? 1 : 0, talentId, SuccessModel.class)
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new ApiObserver<SuccessModel>() {

                @Override
                public void onNext(SuccessModel result) {
                  if (result.getSuccess() == 1) {
                    // Uses the same 0/1 flip as collecting. After a follow, the prompt is shown if
                    // notifications should be requested, the icon is updated and `ICON_FOLLOW` is
                    // posted.
                    model.setIsFollowed((model.getIsFollowed() << 1 ^ 2) >> 1);//颠倒
                    //检测通知开关
                    if (model.getIsFollowed() == 1 && NotificationUtils.Companion.shouldShowNotificationDialog()) {
                      showNotificationDialog();
                    }
                    //设置状态
                    iv.setImageResource(model.getIsFollowed() == 1 ? R.mipmap.guanzhu_checked : R.mipmap.guanzhu);
                    //发送关注事件
                    EventBus.getDefault().post(new UrlTextEvent(EventID.ICON_FOLLOW, ""));
                  }
                }
              });
    }
  }

  /**
   * 数据请求
   */
  public Disposable disposable = null;

  /**
   * `loadObservable` maps a header or page response into list items and delivers them to
   * `onDataLoaded` on the main thread. A header response also stores the share info, name, avatar
   * and tabs, and it styles the navibar title.
   */
  public final <T extends ListItem> Disposable loadObservable(Observable<T> observable, final int loadType) {
    Observable<List<ListItem>> o = observable.map(new Function<T, List<ListItem>>() {
      @Override
      public List<ListItem> apply(T data) throws Exception {
        if (data instanceof TalentDetailNewModel) {
          TalentDetailNewModel model = (TalentDetailNewModel) data;
          // The talent id is set on the header model from the Intent extra, so the header model
          // holds the id this page was opened with.
          model.setTalentId(talentId);//主动设置达人id
          shareInfo = model.getShareInfo();
          talentName = model.getUsername();
          avatarUrl = model.getAvatar();
          tabs = model.getTabs();
          //初始化标题相关配置
          navibarView.setTitle(model.getUsername());
          navibarView.getTextView().setTextColor(ContextCompat.getColor(TalentDetailNewActivity.this, R.color.talent_detail_title_color));
          navibarView.getTextView().setTextSize(16.0F);
          navibarView.getTextView().getPaint().setFakeBoldText(true);
          navibarView.setNeedControlTitle(true);
        }
        // Items are arranged for the tab that is current when the response is mapped.
        return getItemArranger().arrangeItems(data, currentTab);
      }
    });

    Observable<List<ListItem>> uiObservable = o.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    ApiObserver<List<ListItem>> rv = new ApiObserver<List<ListItem>>() {
      @Override
      public void onNext(List<ListItem> result) {
        onDataLoaded(loadType, result);
      }

      @Override
      public void onError(Throwable throwable) {
        super.onError(throwable);
        // On failure the whole adapter list is emptied and redrawn before `loadComplete(2)` is
        // called.
        getAdapter().clean();
        getAdapter().notifyDataSetChanged();
        loadComplete(2);
      }
    };
    uiObservable.subscribeWith(rv);
    // The observer is kept as the cancel handle that `selectTab` and `onDestroy` dispose; each new
    // request replaces the previous handle.
    disposable = (Disposable) rv;
    return disposable;
  }

  /**
   * 数据加载完毕
   *
   * @param loadType 加载类型
   * @param result   列表Item
   */
  public final void onDataLoaded(int loadType, List<ListItem> result) {
    switch (loadType) {
      case 1:
        //清数据
        pageCounts = new HashMap<>();
        itemsByTab = new HashMap<>();
        loadStates = new HashMap<>();
        //加载
        getAdapter().addData(result);
        addEmptyPlaceholder();
        getAdapter().notifyDataSetChanged();
        break;
      case 2: {//分页加载
        //首次分页加载，去掉占位元素
        if (pageCounts.get(currentTab) == null) {
          hideLoadingHolder(getAdapter().getDataList().size());
          itemsByTab.get(currentTab).remove(0);
          getAdapter().getDataList().remove(getAdapter().getDataList().size() - 1);
        }

        if (null != result && result.size() > 0) {
          getAdapter().addData(result);
        } else {
          // An empty or null page means there is no more data. If the tab also has nothing cached,
          // an empty-state model is shown; it is added to `result` too, so that it is cached and
          // restored by `selectTab`. For example, a first page with 0 items leaves the cache empty
          // once the placeholder is gone, so the empty model is added.
          mDataState.noMoreData = true;
          if (itemsByTab.get(currentTab).isEmpty()) {
            mDataState.emptyData = true;
            TalentDetailNewEmptyModel emptyModel = new TalentDetailNewEmptyModel(currentTab);
            result.add(emptyModel);
            navibarView.setCurrentScrollValue(0);//到顶部，等于没滑动
            getAdapter().addData(emptyModel);
          }
        }
        getAdapter().notifyDataSetChanged();
        // The page is cached even when it added nothing, so the page count still advances.
        cacheTabItems(result);
      }
      break;
    }
    //加载完成
    loadComplete(1);
    //首屏加载完成后加载当前标签的分页数据
    if (loadType == 1) {
      // A header load is always followed by the first page of the current tab.
      loadData(2);
    }
  }

  /**
   * 隐藏加载info
   */
  public final void hideLoadingHolder(int adapterPosition) {
    // Positions outside the adapter's item range are ignored. Only a visible `LoadingHolder` at
    // that position is hidden.
    if (adapterPosition < 0 || adapterPosition >= getAdapter().getItemCount()) {
      return;
    }
    RecyclerView.ViewHolder vh = mRecyclerView.findViewHolderForAdapterPosition(adapterPosition);
    if (vh instanceof LoadingHolder) {
      LoadingHolder lvh = (LoadingHolder) vh;
      lvh.hide();
    }
  }

  /**
   * 给当前标签页添加分页数据
   *
   * @param result 数据
   */
  public final void cacheTabItems(List<ListItem> result) {
    //插入分页数据
    if (itemsByTab.get(currentTab) == null) {
      // Items are appended to the tab's cache. The page count goes 1, 2, 3 on each call.
      itemsByTab.put(currentTab, new ArrayList<>());
    }
    itemsByTab.get(currentTab).addAll(result);
    //记录页码
    if (pageCounts.get(currentTab) == null) {
      pageCounts.put(currentTab, 1);
    } else {
      pageCounts.put(currentTab, pageCounts.get(currentTab) + 1);
    }
    //同步loadState
    loadStates.put(currentTab, mDataState);
  }
}
