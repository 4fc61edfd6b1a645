/*
 * Shows a horizontally snapping carousel of eleven recommendation cards and lets the user share or
 * save the card for the one in focus. onCreate wires the buttons, highlights the tip text, sets up
 * the navigation bar and the carousel, then fetches share info that fills the hidden card layout.
 * While scrolling, each card's vertical scale and alpha fade between full and the minimum values
 * as it moves away from the focus slot. Sharing and saving both map the focused adapter position
 * back to a model index through currentModelPosition, which needs layoutManager set by
 * setupRecyclerView first.
 */
package com.teldanex.icy.ui.page.recommend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.model.ShareObject;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.page.recommend.model.ICYRecommendModel;
import com.teldanex.icy.ui.page.share.recommend.ShareRecommendFragment;
import com.teldanex.icy.ui.page.share.recommend.model.RecommendShareInfo;
import com.teldanex.icy.util.UIUtils;
import com.yxp.permission.util.lib.PermissionUtil;
import com.yxp.permission.util.lib.callback.PermissionResultAdapter;

import app.api.ApiObserver;
import app.core.AppStorage;
import app.shop.core.ui.page.dialog.ConfirmDialog;
import app.common.ui.recycler.DebouncedClickListener;
import app.media.MediaFileUtils;
import app.media.NotificationUtils;
import app.recommend.adapter.RecommendAdapter;
import app.recommend.viewholder.RecommendViewHolder;
import app.share.ShareHelper;
import app.util.ScreenUtils;

import app.widget.pager.PageSnapHelper;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ICYRecommendActivity extends BaseActivity {
        /**
         * Alpha given to a card fully out of focus; cards fade linearly from 1.0 down to this
         * value.
         */
        public final float minAlpha;
    public final float minScale;
    public PageSnapHelper snapHelper;
    /**
     * Half of 20dp in pixels, rounded to nearest; at density 3, 20dp is 60px, so this is 30.
     */
    public final int halfSpacing;
    public LinearLayoutManager layoutManager;
    /**
     * Lookup cache from view id to View, created lazily by _$_findCachedViewById.
     */
    public HashMap viewCache;
    /**
     * Stays null until loadShareInfo succeeds, so shares and dialogs opened earlier receive null
     * share info.
     */
    public RecommendShareInfo recommendShareInfo;
    public static final Companion Companion = new Companion(null);
    /**
     * Used with halfSpacing to pad the carousel so the focused card sits inset from both edges.
     */
    public static final int cardWidth = ScreenUtils.dpToPx(53.0f);
    /**
     * Receives halfSpacing minus 10dp; at density 3 that is 30 - 30 = 0.
     */
    public final RecommendAdapter adapter;

    public ICYRecommendActivity() {
         minScale = 0.9f;
         minAlpha = 0.5f;
         snapHelper = new PageSnapHelper();
        float spacingDp = 20.0f;
        float spacingPx = ScreenUtils.dpToPx(spacingDp);
         // Adding 0.5 before the int cast rounds to nearest rather than truncating, e.g. 61px
         // gives 30.5 + 0.5 = 31.
         halfSpacing = (int) (spacingPx / 2.0f + 0.5f);
         adapter = new RecommendAdapter(this, halfSpacing - ScreenUtils.dpToPx(10.0f));
    }

    /**
     * Colours the tip text from its seventh character (index 6) to the end; the text must be
     * longer than six characters or setSpan rejects the range.
     */
    public final void applyTipsHighlight() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.recommendTips);
        Intrinsics.checkExpressionValueIsNotNull(textView, "recommendTips");
        CharSequence cs = textView.getText();
        SpannableString text = new SpannableString(cs);
        int color = ContextCompat.getColor(this, R.color.pp_5);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.recommendTips);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "recommendTips");
        text.setSpan(span, 6, textView2.getText().length(), 18);
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.recommendTips);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "recommendTips");
        textView3.setText(text);
    }

    @DrawableRes
    public final int getCurrentIconRes() {
        RecommendViewHolder.Companion cp = RecommendViewHolder.Companion;
        int pos = currentModelPosition();
        return cp.getRankIcon(pos);
    }

    /**
     * Maps the focused adapter position to a model index. If no item is fully visible mid-scroll,
     * it takes the midpoint of the first and last partly visible items, e.g. 5501 and 5503 give
     * 5502, and 5502 % 11 = 2. Needs layoutManager assigned and a non-empty data list, since the
     * modulo divides by its size.
     */
    private int currentModelPosition() {
        int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (pos == RecyclerView.NO_POSITION) {
            pos = (layoutManager.findFirstVisibleItemPosition() + layoutManager.findLastVisibleItemPosition()) / 2;
        }
        return pos % adapter.getDataList().size();
    }

    /**
     * A loading dialog covers the request and is dismissed on both success and error; on error
     * recommendShareInfo keeps its old value.
     */
    public final void loadShareInfo() {
        showLoadingDialog();
        ShareRecommendFragment.Companion.subscribeRecommend(new ApiObserver<RecommendShareInfo>() {
            @Override
            public void onNext(RecommendShareInfo recommendShareInfo) {
                Intrinsics.checkParameterIsNotNull(recommendShareInfo, "recommendShareInfo");
                super.onNext(recommendShareInfo);
                access$setRecommendShareInfo$p(ICYRecommendActivity.this, recommendShareInfo);
                // Fills the off-screen card layout with the fetched info so a later captureView
                // snapshot includes it.
                ShareRecommendFragment.Companion.bindShareInfo(access$getRecommendShareInfo$p(ICYRecommendActivity.this),(LinearLayout) _$_findCachedViewById(R.id.cardLayout));
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                super.onError(e);
                dismissLoadingDialog();
            }
        });
    }

    public final void setupNavibar() {
        NavibarGradientView navibarView = (NavibarGradientView) _$_findCachedViewById(R.id.navibarView);
        Intrinsics.checkExpressionValueIsNotNull(navibarView, "navibarView");
        navibarView.setNavibarViewListener(new DefaultNavibarViewListener(this) {});
    }

    @Override
    public void didClickSharePlatform(int platform, Object data) {
        super.didClickSharePlatform(platform, data);
        // Share info may still be null here if the fetch has not finished or failed.
        ShareObject shareObject = new ShareObject(recommendShareInfo != null ? recommendShareInfo.shareInfo : null);
        shareObject.setPlatform(platform);
        int pos = currentModelPosition();
        if (platform == 1) {
            int badgeRes = RecommendViewHolder.Companion.getRankBadge(pos);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), badgeRes);
            shareObject.setCardBitmap(bitmap);
        } else if (data instanceof Bitmap) {
            shareObject.setCardBitmap((Bitmap) data);
        }
        ShareHelper.share(this, shareObject);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: setupRecyclerView must run before anything reads layoutManager, and
        // loadShareInfo needs the card layout already inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icy_recommend);
        setupListener();
        applyTipsHighlight();
        setupNavibar();
        setupRecyclerView();
        loadShareInfo();
    }

    /**
     * The share button opens the share dialog with an empty ShareObject; the save button snapshots
     * the card and writes it to storage after a permission check.
     */
    public final void setupListener() {
        ((TextView) _$_findCachedViewById(R.id.recommendShare)).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                showShareDialog(new ShareObject());
            }
        });
        ((TextView) _$_findCachedViewById(R.id.recommendSave)).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.cardLayout);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "cardLayout");
                ((ImageView) linearLayout.findViewById(R.id.shareImageView)).setImageResource(getCurrentIconRes());
                // This first capture only tests that the layout can be captured; a null result
                // skips the permission request and nothing is saved.
                if (ShareRecommendFragment.Companion.captureView((LinearLayout) _$_findCachedViewById(R.id.cardLayout)) != null) {
                    PermissionUtil.getInstance().request(ICYRecommendActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionResultAdapter() {
                        @Override
                        public void onPermissionDenied(String... permissions) {
                            Intrinsics.checkParameterIsNotNull(permissions, "permissions");
                            super.onPermissionDenied(Arrays.copyOf(permissions, permissions.length));
                            ICYRecommendActivity activity = ICYRecommendActivity.this;
                            // On denial, a confirm dialog with an empty title explains the storage
                            // need; its confirm action dismisses it and opens the notification
                            // settings screen.
                            UIUtils.showConfirmDialog(activity, "", activity.getString(R.string.permission_storage), getString(R.string.permission_gotoSetting), getString(R.string.cancel), null, new ConfirmDialog.DialogClickListener() {
                                @Override
                                public final void onClick(ConfirmDialog dialog) {
                                    dialog.dismiss();
                                    NotificationUtils.Companion.openNotificationSettings(ICYRecommendActivity.this);
                                }
                            });
                        }

                        @Override
                        public void onRationalShow(String... permissions) {
                            Intrinsics.checkParameterIsNotNull(permissions, "permissions");
                            super.onRationalShow(Arrays.copyOf(permissions, permissions.length));
                            UIUtils.showToast(getString(R.string.permission_recommend_rationalShow));
                        }

                        @Override
                        public void onPermissionGranted() {
                            // Paths are refreshed before saving since storage access may have just
                            // been granted.
                            AppStorage.refreshPaths();
                            // The card is captured again here, as a fresh bitmap after the
                            // permission flow, and saved at quality 100; an empty returned path
                            // counts as failure.
                            String path = MediaFileUtils.saveBitmap(ShareRecommendFragment.Companion.captureView((LinearLayout) _$_findCachedViewById(R.id.cardLayout)), null, true, 100);
                            if (!TextUtils.isEmpty(path)) {
                                UIUtils.showToast(getString(R.string.save_images_successed_tips));
                            } else {
                                UIUtils.showToast(getString(R.string.save_images_failed_tips));
                            }
                        }
                    });
                }
            }
        });
    }

    public final void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        layoutManager = manager;
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        // Horizontal, not reversed, so children run left to right and the scale logic below can
        // compare left edges.
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recyclerView");
        recyclerView2.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).setPadding(cardWidth - halfSpacing, 0, cardWidth - halfSpacing, 0);
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).setHasFixedSize(true);
        RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "recyclerView");
        // Turning off clip-to-padding lets the neighbouring cards draw inside the side padding,
        // showing their faded edges beside the focused card.
        recyclerView3.setClipToPadding(false);

        snapHelper.attach((RecyclerView) _$_findCachedViewById(R.id.recyclerView), adapter);

        List mutableList = new ArrayList();
        // Builds eleven models, indices 0 to 10, one per rank.
        Iterator iterator = RangesKt.until( 0, 11).iterator();

        while (iterator.hasNext()) {
            int i = ((IntIterator) iterator).nextInt();
            mutableList.add(new ICYRecommendModel(i));
        }

         adapter.addData(mutableList);
        RecyclerView recyclerView4 = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView4, "recyclerView");
        recyclerView4.setAdapter(adapter);
        // Start far into the list so the cards can be scrolled in both directions
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).scrollToPosition(adapter.getDataList().size() * 500);

        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");

                int childCount = recyclerView.getChildCount();
                int paddingLeft = recyclerView.getPaddingLeft();

                Iterator iterator = RangesKt.until(0, childCount).iterator();
                while (iterator.hasNext()) {
                    int index = ((IntIterator) iterator).nextInt();
                    View child = recyclerView.getChildAt(index);
                    Intrinsics.checkExpressionValueIsNotNull(child, "v");
                    int left = child.getLeft();
                    float fraction = 0.0f;
                    float one = 1.0f;
                    // Card left of or at the padding edge: leftFraction grows as it slides off
                    // left and is capped at 1 once it is a full width past. Example: width 300,
                    // paddingLeft 100, left -50 gives offset 150, fraction 0.5, scaleY 0.95, alpha
                    // 0.75.
                    if (left <= paddingLeft) {
                        float leftFraction = 1.0f;
                        if (child.getLeft() >= paddingLeft - child.getWidth()) {
                            int offset = paddingLeft - child.getLeft();
                            leftFraction = offset * one / child.getWidth();
                        }

                        child.setScaleY(one - (one - access$getMinScale$p(ICYRecommendActivity.this)) * leftFraction);
                        child.setAlpha(one - leftFraction * (one - access$getMinAlpha$p(ICYRecommendActivity.this)));
                    } else {
                        // Card right of the padding edge: fraction measures how far its left edge
                        // has come in from the right padding edge, and stays 0 for cards still
                        // inside the right padding. Example: recycler width 1000, paddingLeft 100,
                        // left 700, width 300 gives fraction 200/300 ≈ 0.667, scaleY ≈ 0.967,
                        // alpha ≈ 0.833.
                        if (child.getLeft() <= recyclerView.getWidth() - paddingLeft) {
                            fraction = (recyclerView.getWidth() - paddingLeft - child.getLeft()) * one / child.getWidth();
                        }

                        child.setScaleY(access$getMinScale$p(ICYRecommendActivity.this) + (one - access$getMinScale$p(ICYRecommendActivity.this)) * fraction);
                        child.setAlpha(access$getMinAlpha$p(ICYRecommendActivity.this) + fraction * (one - access$getMinAlpha$p(ICYRecommendActivity.this)));
                    }
                }
            }
        });

        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).addOnLayoutChangeListener(new View.OnLayoutChangeListener () {
            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                RecyclerView recyclerView5 = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView5, "recyclerView");
                // With only two children, which one to dim depends on whether model 0 is the first
                // fully visible item: if so the second child is the neighbour, otherwise the first
                // is.
                if (recyclerView5.getChildCount() < 3) {
                    if (((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).getChildAt(1) != null) {
                        LinearLayoutManager manager = access$getLayoutManager$p(ICYRecommendActivity.this);
                        if (manager == null) {
                            // Throws if the listener fires before layoutManager is assigned.
                            Intrinsics.throwNpe();
                        }

                        if (manager.findFirstCompletelyVisibleItemPosition() % access$getAdapter$p(ICYRecommendActivity.this).getDataList().size() == 0) {
                            View child = ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).getChildAt(1);
                            Intrinsics.checkExpressionValueIsNotNull(child, "v1");
                            child.setScaleY(access$getMinScale$p(ICYRecommendActivity.this));
                            child.setAlpha(access$getMinAlpha$p(ICYRecommendActivity.this));
                        } else {
                            View child = ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).getChildAt(0);
                            Intrinsics.checkExpressionValueIsNotNull(child, "v1");
                            child.setScaleY(access$getMinScale$p(ICYRecommendActivity.this));
                            child.setAlpha(access$getMinAlpha$p(ICYRecommendActivity.this));
                        }
                    }

                } else {
                    // With three or more children, the first and third are the neighbours and the
                    // middle one is left at full size.
                    if (((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).getChildAt(0) != null) {
                        View firstChild = ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).getChildAt(0);
                        Intrinsics.checkExpressionValueIsNotNull(firstChild, "v0");
                        firstChild.setScaleY(access$getMinScale$p(ICYRecommendActivity.this));
                        firstChild.setAlpha(access$getMinAlpha$p(ICYRecommendActivity.this));
                    }

                    if (((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).getChildAt(2) != null) {
                        View thirdChild = ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).getChildAt(2);
                        Intrinsics.checkExpressionValueIsNotNull(thirdChild, "v2");
                        thirdChild.setScaleY(access$getMinScale$p(ICYRecommendActivity.this));
                        thirdChild.setAlpha(access$getMinAlpha$p(ICYRecommendActivity.this));
                    }
                }
            }
        });
    }

    @Override
    public void showShareDialog(ShareObject shareObject) {
        Intrinsics.checkParameterIsNotNull(shareObject, "shareObject");
        if (shareDialogFragment != null) {
            return;
        }
        setShareObject(shareObject);
        shareDialogFragment = ShareRecommendFragment.Companion.newInstance(getCurrentIconRes(), recommendShareInfo);
        shareDialogFragment.show(getSupportFragmentManager(), "share");
    }

    /**
     * Static accessors below let the listener classes in this file read and write the activity's
     * fields and methods.
     */
    public static final float access$getMinAlpha$p(ICYRecommendActivity activity) {
        return activity.minAlpha;
    }

    public static final RecommendAdapter access$getAdapter$p(ICYRecommendActivity activity) {
        return activity.adapter;
    }

    public static final int access$getCardWidth$cp() {
        return cardWidth;
    }

    public static final int access$getCurrentIconRes(ICYRecommendActivity activity) {
        return activity.getCurrentIconRes();
    }

    public static final LinearLayoutManager access$getLayoutManager$p(ICYRecommendActivity activity) {
        return activity.layoutManager;
    }

    public static final float access$getMinScale$p(ICYRecommendActivity activity) {
        return activity.minScale;
    }

    public static final RecommendShareInfo access$getRecommendShareInfo$p(ICYRecommendActivity activity) {
        return activity.recommendShareInfo;
    }

    public static final void access$setRecommendShareInfo$p(ICYRecommendActivity activity, RecommendShareInfo recommendShareInfo) {
        activity.recommendShareInfo = recommendShareInfo;
    }

    /**
     * A lookup returning null is stored too, but since a stored null reads as a miss, the next
     * call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null)
            viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public String getPageName() {
        // Fixed page name returned to the base activity.
        return "推荐ICY页";
    }

    public static final class Companion {
        public Companion() {
        }

        public final int getCardWidth() {
            return cardWidth;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Launches the page with a plain intent with no flags, so the context passed should be an
         * Activity.
         */
        public final void start(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            context.startActivity(new Intent(context, ICYRecommendActivity.class));
        }
    }

}
