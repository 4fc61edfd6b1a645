package app.banner.pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.pager.InfiniteScrollHelper;
import app.widget.pager.PageSnapHelper;

/**
 * Turns a horizontal RecyclerView into a looping pager: the items repeat (InfiniteScrollHelper),
 * the list snaps page by page (PageSnapHelper), and the pages beside the centred one are shrunk
 * and faded. Attach after the adapter is set.
 */
public class PagerHelper {

    public static final Builder Companion = new Builder();

    public static final class Builder {
        public PagerHelper attach(@NonNull RecyclerView recyclerView) {
            return new PagerHelper(recyclerView);
        }
    }

    private final RecyclerView recyclerView;
    private final InfiniteScrollHelper infiniteHelper = new InfiniteScrollHelper();
    private final PageSnapHelper snapHelper = new PageSnapHelper();
    private float sideScale = 1f;
    private float sideAlpha = 1f;

    private PagerHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * @param repeatCount how many times the items repeat for looping
     * @param sidePeek    px of the neighbouring pages left visible, half on each side
     * @param sideScale   scale of a page one page away from the centre
     * @param sideAlpha   alpha of a page one page away from the centre
     */
    public void configure(int repeatCount, int sidePeek, float sideScale, float sideAlpha) {
        this.sideScale = sideScale;
        this.sideAlpha = sideAlpha;
        recyclerView.setPadding(sidePeek / 2, recyclerView.getPaddingTop(), sidePeek / 2, recyclerView.getPaddingBottom());
        recyclerView.setClipToPadding(false);
        infiniteHelper.attach(recyclerView, true, repeatCount, 0);
        snapHelper.attach(recyclerView, recyclerView.getAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                transformPages();
            }
        });
    }

    private void transformPages() {
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float width = Math.max(1, child.getWidth());
            // 0 for the centred page, 1 for a page one page width away
            float fraction = Math.min(1f, Math.abs((child.getLeft() + child.getRight()) / 2f - center) / width);
            float scale = 1f - (1f - sideScale) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(1f - (1f - sideAlpha) * fraction);
        }
    }

    public PageSnapHelper getSnapHelper() {
        return snapHelper;
    }

    public InfiniteScrollHelper getInfiniteHelper() {
        return infiniteHelper;
    }
}
