/*
 * Shows a group of images as a stack of swipeable cards, with an "n / total" page indicator.
 * Launcher.start passes the group id, start index and time as intent extras; getExtraData reads
 * them, and getViewModel builds an ItemViewModel from the group id and time. onImageSelected
 * receives the first item of a linked chain together with the image count, walks forward to the
 * start index and fills the stack with up to visibleCount cards. The card-count stream subscribed
 * in onCreate then tops the stack up whenever it holds fewer than visibleCount cards, and moves
 * the indicator on, wrapping past the total.
 */
package com.teldanex.icy.common.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.MvvmActivity;
import com.teldanex.icy.ui.custom.tinder.TinderCardView;
import com.teldanex.icy.ui.custom.tinder.TinderStackLayout;

import app.databinding.TinderCardBinding;
import app.api.ApiObserver;
import app.goods.preview.ImagePreviewListener;
import app.goods.preview.model.PreviewImageItem;
import app.goods.preview.item.ItemViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 功能描述: 预览图片
 */
public final class PreviewImageActivity extends MvvmActivity<TinderCardBinding, ItemViewModel> implements ImagePreviewListener {
    /**
     * Shared launcher, built in the static initializer; launch delegates to it.
     */
    public static final Launcher LAUNCHER;

    public static String groupIdKey = "extra_group_id";
    public static String indexKey = "extra_index";
    public static String timeKey = "extra_time";

    /**
     * Group id, start index and time come from the launch intent, and each defaults to 0 when
     * absent.
     */
    public int groupId;
    public int index;
    public long time;

    /**
     * Next item of the linked chain to put on a card; addCards moves it on one step per card, and
     * it becomes null once the chain ends.
     */
    public PreviewImageItem currentNode;
    /**
     * Image count set by onImageSelected; it is the indicator's denominator and the point where
     * the index wraps.
     */
    public int total;
    /**
     * Target number of cards in the stack; onImageSelected lowers it to the image count when there
     * are fewer images.
     */
    public int visibleCount = 5;

    public static final String getGroupIdKey() {
        return groupIdKey;
    }

    public static final String getTimeKey() {
        return timeKey;
    }

    public final void observeSwipes() {
        TinderStackLayout tinderStackLayout = this.binding.tinderStackLayout;
        Intrinsics.checkExpressionValueIsNotNull((Object) tinderStackLayout, "binding.tinderStackLayout");
        // Count changes are handled on the main thread, so cards are added and the indicator
        // updated there.
        tinderStackLayout.getPublishSubject().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ApiObserver() {
            // Refills the stack when fewer cards than visibleCount remain and moves the page indicator on, wrapping at the end
            public void onCardCountChanged(int count) {
                super.onNext(count);
                if (count < PreviewImageActivity.getVisibleCount(PreviewImageActivity.this)) {
                    PreviewImageActivity activity = PreviewImageActivity.this;
                    // The index moves on by the number of cards just added; with visibleCount 5
                    // and count 3, two cards are added and index grows by 2.
                    PreviewImageActivity.addCardsTo(activity, PreviewImageActivity.getVisibleCount(activity) - count);
                    PreviewImageActivity activity1 = PreviewImageActivity.this;
                    PreviewImageActivity.setIndex(activity1,
                            PreviewImageActivity.getIndex(activity1) + PreviewImageActivity.getVisibleCount(PreviewImageActivity.this) - count);
                    // Wraps once by subtracting total: with total 6, index 5 becomes 7 and then 1,
                    // and the indicator shows "2 / 6".
                    if (PreviewImageActivity.getIndex(PreviewImageActivity.this)
                            >= PreviewImageActivity.getTotal(PreviewImageActivity.this)) {
                        PreviewImageActivity activity2 = PreviewImageActivity.this;
                        PreviewImageActivity.setIndex(activity2,
                                PreviewImageActivity.getIndex(activity2) - PreviewImageActivity.getTotal(PreviewImageActivity.this));
                    }
                    PreviewImageActivity.viewModelOf(PreviewImageActivity.this)
                            .setPageIndicator(String.valueOf(PreviewImageActivity.getIndex(PreviewImageActivity.this) + 1) + " / "
                            + PreviewImageActivity.getTotal(PreviewImageActivity.this));
                }
            }

            @Override
            public void onNext(Object o) {
                // Stream items arrive as boxed numbers and are unboxed to an int card count.
                onCardCountChanged(((Number) o).intValue());
            }
        });
    }

    @Override
    public void getExtraData() {
        super.getExtraData();
        Intent intent = getIntent();
        // Each extra is read with a default, so a missing intent or key yields 0.
        this.groupId = intent != null ? intent.getIntExtra(groupIdKey, 0) : 0;
        Intent intent2 = getIntent();
        this.index = intent2 != null ? intent2.getIntExtra(indexKey, 0) : 0;
        Intent intent3 = getIntent();
        this.time = intent3 != null ? intent3.getLongExtra(timeKey, 0) : 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_image;
    }

    @Override
    public int getStatusBarColor() {
        return -16777216;
    }

    @Override
    public ItemViewModel getViewModel() {
        // Built from groupId and time, so it sees the intent values only if getExtraData has
        // already run.
        return new ItemViewModel(this.groupId, this.time);
    }

    /**
     * Each new card gets currentNode's image, or a null image once the chain has run out, and is
     * then pushed onto the stack before the node moves on.
     */
    public final void addCards(int count) {
        for (int i = 0; i < count; i++) {
            TinderCardView tinderCardView = new TinderCardView(this);
            PreviewImageItem previewImageItem = this.currentNode;
            tinderCardView.setImage(previewImageItem != null ? previewImageItem.getImage() : null);
            this.binding.tinderStackLayout.addCard(tinderCardView);
            PreviewImageItem previewImageItem2 = this.currentNode;
            this.currentNode = previewImageItem2 != null ? previewImageItem2.getNext() : null;
        }
    }

    @Override
    public void onClose() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Subscribes to card-count changes; cards are first added by onImageSelected, not here.
        observeSwipes();
    }

    @Override
    public void onImageSelected(PreviewImageItem previewImageItem, int imageCount) {
        Intrinsics.checkParameterIsNotNull(previewImageItem, "linkNode");
        // Resets the chain position and total; index still holds the start index from the intent.
        this.currentNode = previewImageItem;
        this.total = imageCount;
        ItemViewModel itemViewModel = this.viewModel;
        // The indicator is 1-based, so index 0 with 4 images shows "1 / 4".
        itemViewModel.setPageIndicator(String.valueOf(this.index + 1) + " / " + this.total);
        int skipped = 0;
        while (true) {
            int targetIndex = this.index;
            // Steps currentNode forward index times so the first card shows the start image; with
            // index 2 it moves from the first item to the third, and a null node stays null.
            if (skipped < targetIndex) {
                PreviewImageItem previewImageItem2 = this.currentNode;
                this.currentNode = previewImageItem2 != null ? previewImageItem2.getNext() : null;
                skipped++;
            } else {
                // The clamp happens after the walk, so imageCount is both the total and the upper
                // bound for the number of cards.
                this.visibleCount = Math.min(imageCount, this.visibleCount);
                addCards(this.visibleCount);
                return;
            }
        }
    }

    public static final class Launcher {
        public Launcher() {
        }

        public final String getGroupIdKey() {
            return PreviewImageActivity.getGroupIdKey();
        }

        public final String getTimeKey() {
            return PreviewImageActivity.getTimeKey();
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Writes the extras under the same keys that getExtraData reads, so the three values reach
         * the new activity.
         */
        public final void start(Context context, int imageGroupId, long imageTime, int startIndex) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, PreviewImageActivity.class);
            intent.putExtra(getGroupIdKey(), imageGroupId);
            intent.putExtra(PreviewImageActivity.indexKey, startIndex);
            intent.putExtra(getTimeKey(), imageTime);
            context.startActivity(intent);
        }
    }

    static {
        LAUNCHER = new Launcher((DefaultConstructorMarker) null);
    }

    /**
     * These static helpers let the anonymous count observer read and change this activity's fields
     * and call addCards.
     */
    public static final int getVisibleCount(PreviewImageActivity previewImageActivity) {
        return previewImageActivity.visibleCount;
    }

    public static final int getTotal(PreviewImageActivity previewImageActivity) {
        return previewImageActivity.total;
    }

    public static final int getIndex(PreviewImageActivity previewImageActivity) {
        return previewImageActivity.index;
    }

    public static final ItemViewModel viewModelOf(PreviewImageActivity previewImageActivity) {
        return previewImageActivity.viewModel;
    }

    public static final void addCardsTo(PreviewImageActivity previewImageActivity, int count) {
        previewImageActivity.addCards(count);
    }

    public static final void setIndex(PreviewImageActivity previewImageActivity, int index) {
        previewImageActivity.index = index;
    }

    /**
     * Static entry point that forwards all arguments unchanged to LAUNCHER.start.
     */
    public static final void launch(Context context, int imageGroupId, long imageTime, int startIndex) {
        LAUNCHER.start(context, imageGroupId, imageTime, startIndex);
    }
}
