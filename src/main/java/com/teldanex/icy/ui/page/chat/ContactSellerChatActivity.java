/*
 * Shows a chat with one seller in a RecyclerView whose newest message sits at position 0, and
 * sends text, an image or a summary of selected goods to that seller. requestPage picks a
 * ContactSellerChatApi call from the request type. subscribeRequest maps the reply to list items
 * and routes it by the same type to insertMessages, onChatLoaded or bindSellerInfo. A per-thread
 * Handler polls the newest page every 10 seconds. The first page is saved to AppStorage with the
 * seller id and replayed when a later page-1 load fails. Send requests read the shared fields
 * cursor, imagePath, sellerId and extraId, so those must be set before requestPage runs.
 */
package com.teldanex.icy.ui.page.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.BaseRecyclerViewActivity;
import com.teldanex.icy.base.ICYMarkView;
import com.teldanex.icy.ui.page.chat.adapter.ContactSellerChatAdapter;
import com.teldanex.icy.ui.page.chat.custom.ChatBottomLay;
import com.teldanex.icy.ui.page.chat.model.ContactSellerChatInfoGoodsModel;
import com.teldanex.icy.ui.page.chat.model.ContactSellerChatInfoModel;
import com.teldanex.icy.ui.page.chat.model.ContactSellerChatListModel;
import com.teldanex.icy.ui.page.chat.model.ContactSellerChatModel;
import com.teldanex.icy.ui.page.dialog.ContactSellerDialog;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.page.webview.SingleImageChooser;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.widget.ShapeTextView;

import app.util.ScreenUtils;
import app.core.AppStorage;
import app.api.ApiObserver;
import app.common.ui.recycler.DebouncedClickListener;
import com.app.core.base.recycler.model.ListItem;
import app.core.base.model.BaseModel;
import chat.seller.api.ContactSellerChatApi;
import chat.seller.list.ContactSellerChatListBuilder;
import app.media.DateUtils;
import app.media.DeepLinkRouter;
import app.media.Disposables;
import app.media.NotificationUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ContactSellerChatActivity extends BaseRecyclerViewActivity<ContactSellerChatAdapter> {

    public LinearLayout goodsBarLayout;
    public TextView statusText;
    public ShapeTextView actionButton;
    public ChatBottomLay chatBottomLay;
    /**
     * Path of an image waiting to be sent; a non-empty value tells onChatLoaded that the last send
     * was an image rather than text.
     */
    public String imagePath;
    public String extraId;
    /**
     * Holds the text of the message about to be sent, not a paging position; it is cleared once a
     * send succeeds.
     */
    public String cursor;
    public String sellerId;
    public ContactSellerChatInfoModel sellerInfo;
    /**
     * True while the seller/order info for dataType 1 or 3 still has to be fetched; bindSellerInfo
     * sets it back to false.
     */
    public boolean infoPending;
    /**
     * Maps each selected goods item to the value chosen for it; onAction treats that value as a
     * quantity compared against the item's count.
     */
    public Map<ContactSellerChatInfoGoodsModel, Integer> selectedGoods;
    /**
     * One Handler per thread, bound to that thread's Looper. Each message carries the activity in
     * obj, so the handler reloads that activity's newest page and queues the next poll. This keeps
     * polling going until cancelTimeout removes the what=1 messages.
     */
    public static final ThreadLocal<Handler> timeoutHandler = new ThreadLocal<Handler>() {
        @Override
        public Handler initialValue() {
            return new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 1) {
                        ContactSellerChatActivity activity = (ContactSellerChatActivity) msg.obj;
                        if (activity != null) {
                            activity.requestPage(REQUEST_CONTACT_SELLER_CHAT);
                            activity.scheduleTimeout();
                        }
                    }
                }
            };
        }
    };
    /**
     * Loads the newest page, always page 1 with an empty chat-id cursor, and merges it at the top
     * of the list.
     */
    private static final int REQUEST_CONTACT_SELLER_CHAT = 2;
    /**
     * Chat id of the oldest loaded message, sent as the paging cursor for the next older page;
     * empty means start from the newest page.
     */
    public String lastChatId = "";
    public int dataType;
    /**
     * Send variant that also passes dataType to the server; it is used until the first send
     * succeeds and for the goods summary.
     */
    private static final int REQUEST_SEND_CHAT_LEGACY = 4;
    private static final int REQUEST_SEND_CHAT = 3;
    /**
     * Only the most recently started request is kept here, because each subscribeRequest call
     * overwrites it.
     */
    public Disposable requestDisposable;
    public ContactSellerDialog sellerDialog;
    /**
     * Chooses the send variant in reloadAfterSend; onChatLoaded sets it to false after the first
     * successful send.
     */
    public boolean firstLoad = true;
    private static final int REQUEST_CHAT_INFO = 5;
    /**
     * Loads pages of older messages using mDataState.page and lastChatId.
     */
    private static final int REQUEST_CHAT_LIST = 1;

    @Override
    public String getPageName() {
        return "联系卖家聊天页";
    }

    @Override
    public void setupTitleView(RelativeLayout rl) {
        NavibarGradientView navibarGradientView = new NavibarGradientView(this);
        navibarGradientView.setTitle(getString(R.string.text_title_contact_seller));
        navibarGradientView.setStyle(2);
        navibarGradientView.hideBackView();
        navibarGradientView.setRight2Visible(false);
        navibarGradientView.setNavibarViewListener(new DefaultNavibarViewListener(this));
        rl.addView(navibarGradientView);
    }

    @Override
    public void setupRecyclerView() {
        // The reversed layout together with stackFromEnd puts adapter position 0, the newest
        // message, at the bottom of the screen. insertMessages depends on this when it adds new
        // items at index 0 and appends older ones at the end.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        linearLayoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(getAdapter());
        // The bottom padding, with clipping turned off, leaves a 10dp gap under the newest message
        // that still scrolls.
        mRecyclerView.setPadding(0, 0, 0, ScreenUtils.dpToPx(10.0f));
        mRecyclerView.setClipToPadding(false);
        getAdapter().getLoadMoreState().setLoadingText(getString(R.string.text_loading));
    }

    @Override
    public void setupBottomView(RelativeLayout rl) {
        // Inflates straight into rl. The views have to be looked up before bindClickListeners,
        // because it adds listeners to them.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_contact_seller_bottom_layout, rl);
        this.chatBottomLay = (ChatBottomLay) view.findViewById(R.id.chat_bottom);
        this.goodsBarLayout = (LinearLayout) view.findViewById(R.id.goods_bar_layout);
        this.statusText = (TextView) view.findViewById(R.id.statusText);
        this.actionButton = (ShapeTextView) view.findViewById(R.id.actionButton);
        // Gives the input bar the shared mark view, whose size changes drive the resize handling
        // in bindClickListeners.
        this.chatBottomLay.setMarkView(this.mMarkView);
        bindClickListeners();
    }

    public void bindClickListeners() {
        this.goodsBarLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Only for dataType 1 does the goods bar open the seller info link. For other
                // types a tap does nothing.
                if (ContactSellerChatActivity.this.dataType == 1) {
                    DeepLinkRouter.openUri(ContactSellerChatActivity.this.sellerInfo.getLink(), ContactSellerChatActivity.this);
                }
            }
        });
        this.actionButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // With dataType 1 the button opens the same link as the goods bar. Otherwise it
                // opens the goods dialog, or shows a toast when there are no goods to choose.
                if (ContactSellerChatActivity.this.dataType == 1) {
                    DeepLinkRouter.openUri(ContactSellerChatActivity.this.sellerInfo.getLink(), ContactSellerChatActivity.this);
                } else if (ContactSellerChatActivity.this.sellerInfo == null
                        || ContactSellerChatActivity.this.sellerInfo.getGoodsList() == null
                        || ContactSellerChatActivity.this.sellerInfo.getGoodsList().size() == 0) {
                    // 没有可选的商品
                    UIUtils.showToast(getString(R.string.text_des_not_need_refund));
                } else {
                    showSellerDialog();
                }
            }
        });
        this.mMarkView.setOnResizeListener(new ICYMarkView.OnResizeListener() {
            @Override
            public void onResize(int width, int height, int oldWidth, int oldHeight) {
                // The first layout reports oldHeight 0, so it is ignored. After that, a change of
                // exactly 40dp is treated differently from other sizes.
                if (oldHeight != 0) {
                    // A growth other than exactly 40dp while the mark view is visible hides the
                    // mark view and skips the scroll. A growth of exactly 40dp falls through and
                    // only keeps it visible.
                    if (oldHeight < height && ContactSellerChatActivity.this.mMarkView.getVisibility() == View.VISIBLE
                            && height - oldHeight != ScreenUtils.dpToPx(40.0f)) {
                        ContactSellerChatActivity.this.mMarkView.setVisibility(View.GONE);
                        return;
                    }
                    if (!(height - oldHeight == ScreenUtils.dpToPx(40.0f))) {
                        // Scrolls by the size change so the visible messages follow the resize.
                        // For example, shrinking from 1800px to 1000px calls scrollBy(0, 800).
                        ContactSellerChatActivity.this.mRecyclerView.scrollBy(0, oldHeight - height);
                    }
                    ContactSellerChatActivity.this.mMarkView.setVisibility(View.VISIBLE);
                }
            }
        });
        this.chatBottomLay.setListener(new ChatBottomLay.ChatBottomCallback() {
            @Override
            public void onInputActivated() {
                // Jumps to position 0, the newest message, when the input gains focus.
                ContactSellerChatActivity.this.mRecyclerView.scrollToPosition(0);
            }

            @Override
            public void onExtraClick() {
                SingleImageChooser.launch(ContactSellerChatActivity.this);
            }

            @Override
            public void onSendClick() {
                // Whitespace-only input is refused. Untrimmed text is sent, so the message keeps
                // its leading and trailing spaces.
                if (!TextUtils.isEmpty(ContactSellerChatActivity.this.chatBottomLay.getEditTextStr().trim())) {
                    ContactSellerChatActivity.this.cursor = ContactSellerChatActivity.this.chatBottomLay.getEditTextStr();
                    ContactSellerChatActivity.this.reloadAfterSend();
                } else {
                    UIUtils.showToast(ContactSellerChatActivity.this.getString(R.string.text_tip_input));
                }
            }
        });
    }

    /**
     * Creates the dialog and its listener once and reuses them later. Each call passes the current
     * sellerInfo to the dialog again if it has changed, and shows the dialog only when it is not
     * already attached.
     */
    public void showSellerDialog() {
        if (this.sellerDialog == null) {
            this.sellerDialog = new ContactSellerDialog();
            this.sellerDialog.setChatInfo(this.sellerInfo, this.extraId);
            this.sellerDialog.setActionListener(new ContactSellerDialog.ActionListener() {
                @Override
                public void onAction() {
                    if (ContactSellerChatActivity.this.selectedGoods == null
                            || ContactSellerChatActivity.this.selectedGoods.size() <= 0) {
                        // 当前没有选择任何商品
                        UIUtils.showToast(getString(R.string.text_choose_at_lest_one_goods));
                    } else {
                        // Builds the message as a header followed by one line per selected item in
                        // the form name(color,size,quantity.
                        StringBuilder builder = new StringBuilder(ContactSellerChatActivity.this.getString(R.string.text_des_contact_seller_selected_goods));
                        Iterator<Map.Entry<ContactSellerChatInfoGoodsModel, Integer>> it = ContactSellerChatActivity.this.selectedGoods.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<ContactSellerChatInfoGoodsModel, Integer> entry = it.next();
                            // An item selected in its full count is taken out of the goods list.
                            // Otherwise its count is reduced, so 5 available with 2 selected
                            // leaves 3, and the item is unselected for the next time.
                            if (entry.getValue() == entry.getKey().getCount()) {
                                // 该商品全部选中，从列表中移除
                                ContactSellerChatActivity.this.sellerInfo.getGoodsList().remove(entry.getKey());
                            } else {
                                // 扣除已选数量并取消选中
                                entry.getKey().setCount(entry.getKey().getCount() - entry.getValue());
                                entry.getKey().setSelected(false);
                            }
                            builder.append("\n");
                            builder.append(entry.getKey().getName() + "(");
                            builder.append(entry.getKey().getColor() + ",");
                            builder.append(entry.getKey().getSize() + ",");
                            builder.append(entry.getValue() + "");
                        }
                        // The dialog closes and the selection is cleared first. The send runs 300
                        // ms later through the legacy variant, using the summary placed in cursor.
                        ContactSellerChatActivity.this.sellerDialog.startAnimOut();
                        ContactSellerChatActivity.this.selectedGoods.clear();
                        ContactSellerChatActivity.this.cursor = builder.toString();
                        ContactSellerChatActivity.this.mRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ContactSellerChatActivity.this.requestPage(REQUEST_SEND_CHAT_LEGACY);
                            }
                        }, 300);
                    }
                }
            });
        }
        // Passes fresh info to the dialog when bindSellerInfo has replaced sellerInfo since the
        // dialog was created.
        if (!this.sellerInfo.equals(this.sellerDialog.getChatInfo())) {
            this.sellerDialog.setChatInfo(this.sellerInfo, this.extraId);
        }
        // These checks stop the same fragment from being shown a second time while it is still
        // attached or is being removed.
        if (!this.sellerDialog.isAdded()
                && !this.sellerDialog.isRemoving()
                && !this.sellerDialog.isVisible()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            this.sellerDialog.show(transaction, "contact_seller_refund_dialog");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackgroudColor(getResources().getColor(R.color.main_gray));
        // Pull-to-refresh is turned off; older messages come through load-more paging instead.
        this.mPtrFrameLayout.setEnabled(false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs before getExtraData so the new intent's extras are the ones read.
        setIntent(intent);
        getExtraData();
        // Another seller's chat: the old one's request, messages and paging go, and its first page loads
        Disposables.disposeQuietly(this.requestDisposable);
        getAdapter().clean();
        getAdapter().notifyDataSetChanged();
        this.mDataState.reset();
        this.lastChatId = "";
        requestPage(REQUEST_CHAT_LIST);
        // firstLoad is set back to true only when the new intent needs seller info. In that case
        // the next send again uses the legacy variant.
        if (this.infoPending) {
            this.firstLoad = true;
            requestPage(REQUEST_CHAT_INFO);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the application's ServerState flag to 0 whenever this screen starts.
        ICYApplication.ServerState = 0;
        // Skipped while a request is running. Otherwise it loads the list and any pending info,
        // and queues a new poll.
        if (!this.mDataState.isRequesting()) {
            requestPage(REQUEST_CHAT_LIST);
            if (this.infoPending) {
                requestPage(REQUEST_CHAT_INFO);
            }
            scheduleTimeout();
        }
    }

    @Override
    public void onPause() {
        // Closes the soft keyboard before the activity loses focus.
        this.chatBottomLay.hideKeyboard();
        super.onPause();
    }

    // Refreshes the newest messages every 10 seconds while scheduled
    public void scheduleTimeout() {
        // The activity is the message's obj, and the handler reads it when the message fires.
        Message message = timeoutHandler.get().obtainMessage(1, this);
        timeoutHandler.get().sendMessageDelayed(message, 10000);
    }

    public void cancelTimeout() {
        // Removes every what=1 message on this thread's handler, whichever activity queued it.
        timeoutHandler.get().removeMessages(1);
    }

    @Override
    public void setPullDownRefresh() {
        // Clears the cursor so the list request starts from the newest messages instead of after
        // the oldest loaded one.
        lastChatId = "";
        requestPage(REQUEST_CHAT_LIST);
        if (this.infoPending) {
            requestPage(REQUEST_CHAT_INFO);
        }
    }

    @Override
    public void setPullUpRefresh() {
        requestPage(REQUEST_CHAT_LIST);
    }

    @Override
    public void getExtraData() {
        // A missing seller id or extra id becomes "0". dataType 1 and 3 are the types that need
        // seller info loaded.
        this.dataType = getIntent().getIntExtra("extra_data_type", 0);
        this.extraId = getIntent().getStringExtra("extra_id");
        this.sellerId = getIntent().getStringExtra("extra_seller_id");
        if (this.extraId == null) {
            this.extraId = "0";
        }
        if (this.sellerId == null) {
            this.sellerId = "0";
        }
        if (this.dataType == 1 || this.dataType == 3) {
            this.infoPending = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        String image = null;
        // Continues only for Activity.RESULT_OK (-1) with request code 42. An empty or missing
        // "image" extra shows a failure toast.
        if (resultCode != -1 || requestCode != 42) {
            return;
        }
        if (intent != null) {
            image = intent.getStringExtra("image");
        }
        if (TextUtils.isEmpty(image)) {
            UIUtils.showToast(getString(R.string.text_single_image_failed));
            return;
        }
        this.imagePath = image;
        reloadAfterSend();
    }

    /**
     * Both text and image sends come through here. The variant depends on whether a send has
     * already succeeded.
     */
    public void reloadAfterSend() {
        if (this.firstLoad) {
            requestPage(REQUEST_SEND_CHAT_LEGACY);
        } else {
            requestPage(REQUEST_SEND_CHAT);
        }
    }

    /**
     * Runs after a successful send. It clears whichever input was used, the image path or the text
     * box, allows sending again, and fetches the newest page so the sent message appears.
     */
    public void onChatLoaded(List<ListItem> list) {
        if (this.firstLoad) {
            this.firstLoad = false;
            // For dataType 1 the goods bar is hidden after the first successful send.
            if (this.dataType == 1) {
                this.goodsBarLayout.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(this.imagePath)) {
            this.imagePath = "";
        } else {
            this.chatBottomLay.clearInput();
        }
        this.chatBottomLay.setSendClickable(true);
        this.cursor = "";
        loadComplete(1);
        requestPage(REQUEST_CONTACT_SELLER_CHAT);
    }

    @Override
    public ContactSellerChatAdapter createAdapter() {
        return new ContactSellerChatAdapter(this);
    }

    @Override
    public void onDestroy() {
        Disposables.disposeQuietly(this.requestDisposable);
        ContactSellerChatListBuilder.lastModel = null;
        cancelTimeout();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ICYApplication.showNotificationDialog = NotificationUtils.Companion.shouldShowNotificationDialog();
    }

    public void requestPage(int type) {
        switch (type) {
            case REQUEST_CHAT_LIST:
            case REQUEST_CONTACT_SELLER_CHAT:
                // Both list requests share one loading flag, so a poll is dropped while a page
                // load is running, and the other way round. Page size is 20.
                if (!this.mDataState.isLoading()) {
                    this.mDataState.markLoadStarted(this.mDataState.page);
                    subscribeRequest(ContactSellerChatApi.getChatList(
                            type == REQUEST_CHAT_LIST ? this.mDataState.page : 1,
                            20,
                            this.sellerId,
                            type == REQUEST_CHAT_LIST ? this.lastChatId : "",
                            ContactSellerChatListModel.class
                    ), type);
                    return;
                }
                return;
            case REQUEST_SEND_CHAT:
            case REQUEST_SEND_CHAT_LEGACY:
                showLoadingDialog();
                // The plain variant sends 0 in place of dataType. Text or image both come from
                // shared fields: cursor and imagePath.
                subscribeRequest(ContactSellerChatApi.sendChat(
                        type == REQUEST_SEND_CHAT_LEGACY ? this.dataType : 0,
                        this.cursor,
                        this.sellerId,
                        this.extraId,
                        this.imagePath,
                        ContactSellerChatModel.class
                ), type);
                return;
            case REQUEST_CHAT_INFO:
                subscribeRequest(ContactSellerChatApi.getChatInfo(this.dataType, this.extraId, ContactSellerChatInfoModel.class), type);
                return;
        }
    }

    public <T extends BaseModel> Disposable subscribeRequest(Observable<T> observable, final int type) {
        // The network call runs on the io scheduler. The mapping from model to list items happens
        // in map, and ContactSellerChatListBuilder produces those items.
        Observable listObservable = observable
                .subscribeOn(Schedulers.io())
                .map(new Function<T, List<ListItem>>() {
                    @Override
                    public List<ListItem> apply(T model) throws Exception {
                        // Only the first page of older messages, or a newest-page poll, is saved
                        // as JSON along with the seller id. onError checks that id before it
                        // replays the cache.
                        if ((type == 1 && ContactSellerChatActivity.this.mDataState.page == 1) || type == REQUEST_CONTACT_SELLER_CHAT) {
                            Gson gson = new GsonBuilder().setLenient().create();
                            AppStorage.getInstance().putString("key_contact_seller_first_page_data", gson.toJson(model));
                            AppStorage.getInstance().putString("key_contact_seller_first_page_seller", ContactSellerChatActivity.this.sellerId);
                        }
                        return ContactSellerChatListBuilder.buildItems(model, type);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        ApiObserver observer = new ApiObserver<List<ListItem>>() {
            @Override
            public void onNext(List<ListItem> list) {
                switch (type) {
                    case REQUEST_CHAT_LIST:
                    case REQUEST_CONTACT_SELLER_CHAT:
                        ContactSellerChatActivity.this.insertMessages(list, type == REQUEST_CONTACT_SELLER_CHAT);
                        return;
                    case REQUEST_SEND_CHAT_LEGACY:
                    case REQUEST_SEND_CHAT:
                        ContactSellerChatActivity.this.onChatLoaded(list);
                        return;
                    case REQUEST_CHAT_INFO:
                        // An empty info reply leaves the goods bar and sellerInfo unchanged.
                        if (list.size() > 0) {
                            ContactSellerChatActivity.this.bindSellerInfo(list);
                            return;
                        }
                        return;
                    default:
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed send allows sending again. Errors from the background newest-page poll
                // skip the base error handling.
                if (type == REQUEST_SEND_CHAT_LEGACY || type == REQUEST_SEND_CHAT) {
                    ContactSellerChatActivity.this.chatBottomLay.setSendClickable(true);
                }
                if (type != REQUEST_CONTACT_SELLER_CHAT) {
                    super.onError(throwable);
                }
                // The pending image is cleared on every error, so a failed image send is not
                // retried on the next text send.
                ContactSellerChatActivity.this.imagePath = "";
                // When page 1 of the list fails, the cached first page is shown instead if it
                // belongs to the same seller. An empty cache or a cache from another seller leads
                // to loadComplete(2).
                if (type == REQUEST_CHAT_LIST && ContactSellerChatActivity.this.mDataState.page == 1) {
                    String cache = AppStorage.getInstance().getString("key_contact_seller_first_page_data");
                    if (!TextUtils.isEmpty(cache) && ContactSellerChatActivity.this.sellerId.equals(AppStorage.getInstance().getString("key_contact_seller_first_page_seller"))) {
                        ContactSellerChatActivity.this.insertMessages(
                                ContactSellerChatListBuilder.buildItems(new Gson().fromJson(cache, ContactSellerChatListModel.class), type),
                                false
                        );
                        return;
                    }
                }
                ContactSellerChatActivity.this.loadComplete(2);
            }
        };
        listObservable.subscribeWith(observer);
        this.requestDisposable = (Disposable) observer;
        return this.requestDisposable;
    }

    /**
     * Takes two kinds of result. Older pages are appended at the end of the adapter, and each one
     * moves lastChatId and the page counter forward. A newest-page result is merged at index 0,
     * but only the messages newer than the current head are kept.
     */
    public void insertMessages(List<ListItem> list, boolean isLatest) {
        if (!isLatest) {
            if (this.mDataState.page == 1) {
                // An empty first page marks the chat as empty with nothing more to load. Every
                // first-page load also stores the current time in seconds.
                if (list.size() <= 0) {
                    this.mDataState.noMoreData = true;
                    this.mDataState.emptyData = true;
                }
                AppStorage.getInstance().putInt("key_contact_seller_today_first_in", (int) (System.currentTimeMillis() / 1000));
            } else {
                // Redraws the current last, oldest item before more items are appended after it.
                getAdapter().notifyItemChanged(getAdapter().getDataList().size() - 1);
            }
            if (list.size() > 0) {
                // The last item of the page is its oldest message, and its chat id becomes the
                // cursor for the next older page.
                this.lastChatId = ((ContactSellerChatModel) list.get(list.size() - 1)).getChatId();
                getAdapter().addData(list);
                getAdapter().notifyItemRangeInserted(getAdapter().getItemCount() - list.size(), list.size());
                this.mDataState.page++;
            } else {
                this.mDataState.noMoreData = true;
            }
        } else if (list.size() > 0) {
            List<ListItem> add = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Stops at the first id that matches the current newest item. For example, with
                // head id c5 and a reply of [c7, c6, c5, c4], only c7 and c6 are added. When the
                // adapter is empty, the whole reply is kept.
                if (getAdapter().getDataList().size() == 0 || !((ContactSellerChatModel) list.get(i)).getChatId().equals(((ContactSellerChatModel) getAdapter().getDataList().get(0)).getChatId())) {
                    add.add(list.get(i));
                } else {
                    break;
                }
            }
            if (add.size() > 0) {
                // A single new message more than 600 time units after the current newest gets a
                // visible timestamp. For example, times 1000 and 1700 differ by 700, so the time
                // is shown.
                if (!(add.size() != 1 || getAdapter().getDataList().size() <= 0 || ((ContactSellerChatModel) add.get(0)).getTime() - ((ContactSellerChatModel) getAdapter().getDataList().get(0)).getTime() <= 600)) {
                    ((ContactSellerChatModel) add.get(0)).setShowTime(true);
                }
                getAdapter().insertData(0, add);
                getAdapter().notifyItemRangeInserted(0, add.size());
                this.mRecyclerView.scrollToPosition(0);
            }
        }
        loadComplete(1);
    }

    /**
     * Toggles the entry only when the same value is chosen again; a different value replaces it.
     * Choosing (g, 2) twice removes g, while (g, 2) followed by (g, 3) keeps g with 3.
     */
    public void toggleGoodsSelection(ContactSellerChatInfoGoodsModel goodsModel, int selectColor) {
        if (this.selectedGoods == null) {
            this.selectedGoods = new HashMap<>();
        }
        if (this.selectedGoods.containsKey(goodsModel) && this.selectedGoods.get(goodsModel) == selectColor) {
            this.selectedGoods.remove(goodsModel);
        } else {
            this.selectedGoods.put(goodsModel, selectColor);
        }
    }

    public void clearSelectedGoods() {
        if (this.selectedGoods != null && this.selectedGoods.size() > 0) {
            this.selectedGoods.clear();
        }
    }

    /**
     * Type 1 shows the refund status and a button labelled with the category and name. Type 3 with
     * a non-empty goods list shows the receive status and a logistics button. Any other case hides
     * the goods bar.
     */
    public void bindSellerInfo(List<ListItem> model) {
        this.infoPending = false;
        this.goodsBarLayout.setVisibility(View.VISIBLE);
        this.sellerInfo = (ContactSellerChatInfoModel) model.get(0);
        if (this.sellerInfo.getType() == 1) {
            this.statusText.setText(R.string.text_chat_status_refund);
            this.actionButton.setText(this.sellerInfo.getCategoryName() + "" + this.sellerInfo.getName());
            this.actionButton.setSolidColor(getResources().getColor(R.color.main_orange));
            return;
        } else if (this.sellerInfo.getType() != 3 || this.sellerInfo.getGoodsList() == null || this.sellerInfo.getGoodsList().size() <= 0) {
            this.goodsBarLayout.setVisibility(View.GONE);
            return;
        } else {
            this.statusText.setText(R.string.text_chat_status_receive);
            this.actionButton.setText(R.string.text_see_logistics);
            this.actionButton.setSolidColor(getResources().getColor(R.color.text_color_brown));
            return;
        }
    }

    /**
     * Does nothing when context is null. The extras it puts are the ones getExtraData reads.
     */
    public static void launch(Context context, int dataType, String sellerId, String extraId) {
        if (context != null) {
            Intent intent = new Intent(context, ContactSellerChatActivity.class);
            intent.putExtra("extra_data_type", dataType);
            intent.putExtra("extra_seller_id", sellerId);
            intent.putExtra("extra_id", extraId);
            context.startActivity(intent);
        }
    }
}
