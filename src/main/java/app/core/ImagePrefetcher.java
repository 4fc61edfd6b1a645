/*
 * Warms the Fresco disk cache with startup images and returns the one whose time window covers the
 * current second. prefetchImages sets totalCount, counts expired images as done and starts a fetch
 * for each of the rest. Each fetch reports back through the UI-thread executor: a finished result
 * adds to doneCount, and a failure adds its URL to pendingUrls. When done plus pending reaches
 * totalCount and a retry is left, pending URLs move into loadedUrls and every URL there is fetched
 * again. All counters and lists are static and shared by every caller.
 */
package app.core;

import android.net.Uri;
import android.util.Log;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.teldanex.icy.StartupImage;
import com.teldanex.icy.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ImagePrefetcher {

    /**
     * Number of retry rounds still allowed; each round lowers it by one, and a round starts only
     * while it is above zero.
     */
    public static int retriesLeft = 1;
    public static List<String> loadedUrls = new ArrayList<>();
    public static List<String> pendingUrls = new ArrayList<>();

    public static int doneCount;
    public static int totalCount;

    public static int incrementDoneCount() {
        return doneCount++;
    }

    public static int getDoneCount() {
        return doneCount;
    }

    public static int decrementRetries() {
        return retriesLeft--;
    }

    public static int getRetriesLeft() {
        return retriesLeft;
    }

    public static List getPendingUrls() {
        return pendingUrls;
    }

    public static int getTotalCount() {
        return totalCount;
    }

    public static void retryPending() {
        prefetchPending();
    }

    public static void prefetchAll(List<String> urls) {
        for (String url : urls) {
            prefetch(url);
        }
    }

    public static void prefetchPending() {
        // Failed URLs join loadedUrls before the refetch, so the retry fetches every URL held in
        // loadedUrls, not only the ones that just failed.
        loadedUrls.addAll(pendingUrls);
        pendingUrls.clear();
        prefetchAll(loadedUrls);
    }

    public static StartupImage findActiveImage(List<StartupImage> images) {
        if (images == null) {
            return null;
        }
        // Times are compared in whole seconds since the epoch; both bounds are inclusive, and the
        // first matching image is returned.
        long time = System.currentTimeMillis() / 1000;
        for (StartupImage image: images) {
            Log.v("TAG", "startTime:"+image.getStartTime()+"endTime:"+image.getEndTime()+"time:"+time);
            if (image.getStartTime() <= time && image.getEndTime() >= time) {
                return image;
            }
        }
        return null;
    }

    /**
     * The active image (findActiveImage) once prefetchImages has brought it into the disk cache;
     * null otherwise.
     */
    public static StartupImage getCachedImage(List<StartupImage> images) {
        StartupImage image = findActiveImage(images);
        // Builds the lookup URL with the same buildWebpUrl(url, 0) call that prefetch uses, so it
        // checks the same cache entry the prefetch stored.
        if (image == null || !Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse(UIUtils.buildWebpUrl(image.getImage(), 0)))) {
            return null;
        }
        return image;
    }

    public static void prefetchImages(List<StartupImage> images) {
        if (images == null) {
            return;
        }
        // Expired entries still count toward the total; marking them done at once lets the
        // completion check reach totalCount. Example: with 3 images and one expired, doneCount
        // rises by 1 before any fetch returns.
        totalCount = images.size();
        for (StartupImage image : images) {
            if (image.getEndTime() < System.currentTimeMillis() / 1000) {
                doneCount++;
                continue;
            }
            prefetch(image.getImage());
        }
    }

    public static void prefetch(final String url) {
        final ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(UIUtils.buildWebpUrl(url, 0)))
                .setAutoRotateEnabled(true)
                .setLocalThumbnailPreviewsEnabled(true)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .setProgressiveRenderingEnabled(false)
                .build();

        final ImagePipeline imagePipeline = Fresco.getImagePipeline();
        final DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, null);

        // Callbacks go through the UI-thread executor, so the static counters and lists are
        // updated on the main thread.
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (!dataSource.isFinished()) {
                    return;
                }

                incrementDoneCount();
                // Example: totalCount is 3 and retriesLeft is 1; two fetches finish and one fails,
                // so 2 + 1 == 3. retriesLeft drops to 0 and the retry starts, and later callbacks
                // see 0 and start no further round.
                if (getDoneCount() + getPendingUrls().size() == getTotalCount() && getRetriesLeft() > 0) {
                    decrementRetries();
                    retryPending();
                }
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // A failure does not add to doneCount; its URL is held in pendingUrls, and the
                // check adds that list's size to the done count.
                getPendingUrls().add(url);
                if (getDoneCount() + getPendingUrls().size() == getTotalCount() && getRetriesLeft() > 0) {
                    decrementRetries();
                    retryPending();
                }
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
