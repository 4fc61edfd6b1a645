/*
 * Lets the user pick images from device storage and hand them to an article publish screen.
 * onCreate reads the launch extras, binds views and listeners, then asks for storage permission.
 * Once permission is granted, loadImages scans the media store on an IO thread, fills allImages
 * and the per-directory albums list, and builds the grid adapter on the main thread. Picking an
 * album either restores allImages or lists that album's directory in the background. A touch
 * listener on the grid drags a preview layout and snaps it between two states through showPreview
 * and hidePreview, whose height math depends on sizes captured after the first layout. The next
 * button sends the selection in pageDataModel to the publish screen, and the model it returns
 * restores the adapter's selection.
 */
package com.teldanex.icy.ui.page.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.camera.albums.AlbumsFragment;
import com.teldanex.icy.ui.page.community.publish.ArticlePublishActivity;
import com.teldanex.icy.ui.page.community.publish.model.PageDataModel;
import com.teldanex.icy.ui.page.webview.ImageAlbum;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.widget.ImageChooserRelativeLayout;
import com.yxp.permission.util.lib.PermissionUtil;
import com.yxp.permission.util.lib.callback.PermissionResultAdapter;

import app.core.AppStorage;
import app.common.ui.recycler.DebouncedClickListener;
import app.api.ApiObserver;
import app.binding.adapters.BindingAdapters;
import app.ui.widget.ImageItem;
import app.imagepicker.ImagePickerAdapter;
import app.media.Analytics;
import app.media.MediaFileUtils;
import app.media.NotificationUtils;
import app.util.ScreenUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;

public class ImageChooserActivity extends BaseActivity {
    /**
     * Request code for the publish screen; onActivityResult reads a returned model only for
     * results that carry this code.
     */
    private static final int REQUEST_CODE_PUBLISH = 46;

    public static final String EXTRA_SELECT_LIMIT = "extra_select_limit";
    public static final String EXTRA_SELECTED_IMAGE = "extra_selected_image";
    public static final String EXTRA_IS_CROP_IMAGE = "extra_is_crop_image"; //是否裁剪图片
    public static final String EXTRA_TOPIC_ID = "extra_topic_id"; //话题ID
    public static final String EXTRA_TOPIC_NAME = "extra_topic_name"; //话题名称
    /**
     * Read from a dimension resource in initView; together with topOffset and thumbSize it sets
     * the target scroll and the heights used by showPreview, hidePreview and the drag limits.
     */
    public int previewSize;
    public TextView albumNameView;

    public GridView gridView;

    /**
     * Cleared and refilled by every scanImageAlbums run with each media-store row that passes
     * isImageFile, newest modified first; it also backs the "all" album entry.
     */
    public ArrayList<ImageItem> allImages = new ArrayList<ImageItem>();
    /**
     * Starts at 1, but scanImageAlbums resets it to 0 and adds one per accepted image, so after a
     * scan it equals allImages.size(); showAlbumsFragment reports it as the count of the "all"
     * album.
     */
    public int allImageCount = 1;
    public ImagePickerAdapter imageAdapter;

    /**
     * loadPreview with showBackImage true fills backPreviewImage first and, once that image is
     * set, loads the same item into mainPreviewImage.
     */
    public PreviewImageView mainPreviewImage, backPreviewImage;

    public ArrayList<ImageAlbum> albums;

    /**
     * Both are set in onCreate to the "all" album label; the album click listener compares the
     * tapped name against them to choose between closing the list, restoring allImages, or loading
     * one directory.
     */
    public String defaultAlbumName;
    public String currentAlbumName;

    public TextView nextButton;
    public FrameLayout contentLayout;
    /**
     * These heights stay 0 until the runnable posted in initView runs after the first layout;
     * showPreview and hidePreview compute new heights from them.
     */
    public int gridHeight = 0;
    public int previewLayoutHeight = 0;
    public int contentHeight = 0;
    public int topOffset = 0;
    public int selectLimit = 1;
    /**
     * Replaced from the launch extras, where a null value becomes an empty list; handed to the
     * adapter as the preselected paths.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();

    public ImageChooserRelativeLayout previewLayout;
    /**
     * Carries the topic from the extras and the selected paths to the publish screen, and is
     * replaced by the model that screen returns.
     */
    public PageDataModel pageDataModel = new PageDataModel();
    public Long topicId = 0L;
    public String topicName = "";
    public View previewMask;
    /**
     * Changed only by showPreview and hidePreview; it gates drag handling in the grid's touch
     * listener, the idle-scroll hide and tap-to-hide on the main preview.
     */
    public boolean previewShown = false;
    public int thumbSize = ScreenUtils.dpToPx(60);

    public View emptyView;
    public View permissionPanel;
    public TextView permissionMessage;
    public TextView permissionAction;

    /**
     * Pops the albums fragment through onBackPressed, which works because showAlbumsFragment adds
     * it to the back stack; the boolean lets the album name click toggle between opening and
     * closing the list.
     */
    public boolean dismissAlbumsFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("albumsFragment");
        if (fragment != null) {
            onBackPressed();
            return true;
        }

        return false;
    }

    /**
     * The main preview's background is white while the loading dialog shows and goes back to black
     * when the dialog is dismissed.
     */
    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
        mainPreviewImage.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        mainPreviewImage.setBackgroundColor(Color.BLACK);
    }

    /**
     * Snaps to the scrolled state. For previewSize 1000, topOffset 100 and thumbSize 180, the
     * preview layout grows to previewLayoutHeight + 720, the grid becomes contentHeight - 280
     * tall, and the layout scrolls to 900 while the mask covers the preview.
     */
    public final void showPreview() {
        previewShown = true;
        BindingAdapters.setLayoutHeight(previewLayout, previewLayoutHeight + previewSize - thumbSize - topOffset);
        BindingAdapters.setLayoutHeight(gridView, contentHeight - thumbSize - topOffset);
        previewLayout.smoothScrollTo(previewSize - topOffset);
        previewMask.setVisibility(View.VISIBLE);
    }

    /**
     * Scrolls back to 0 first and restores the heights only after 300 ms, giving the smooth scroll
     * time to run before the preview layout returns to previewLayoutHeight and the grid to
     * previewLayoutHeight - previewSize.
     */
    public final void hidePreview() {
        previewMask.setVisibility(View.GONE);
        previewShown = false;
        previewLayout.smoothScrollTo(0);
        previewLayout.postDelayed(() -> {
            BindingAdapters.setLayoutHeight(gridView, previewLayoutHeight - previewSize);
            BindingAdapters.setLayoutHeight(previewLayout, previewLayoutHeight);
        }, 300);
    }

    /**
     * Drag limits are set in initView; scrollingDown is written by the grid's touch listener and
     * read by its scroll listener.
     */
    public int touchTopLimit = 0;
    public int scrollLimit = 0;
    public boolean scrollingDown = false;

    /**
     * Binds views, reads the preview dimensions, defers size capture until layout, and installs
     * the next-button, drag, scroll and preview-tap listeners; onCreate calls it before requesting
     * permission because the permission callbacks use these views.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initView() {
        gridView = findViewById(R.id.choose_image_GridView);
        albumNameView = findViewById(R.id.album_name);
        mainPreviewImage = findViewById(R.id.iv_preview_img);
        backPreviewImage = findViewById(R.id.back_preview_img);
        nextButton = findViewById(R.id.next);
        previewLayout = findViewById(R.id.preview_layout);
        contentLayout = findViewById(R.id.content_layout);
        previewMask = findViewById(R.id.preview_image_mask);
        emptyView = findViewById(R.id.empty_panel);

        permissionPanel = findViewById(R.id.permission_panel);
        permissionMessage = findViewById(R.id.message);
        permissionAction = findViewById(R.id.action);

        previewSize = getResources().getDimensionPixelSize(R.dimen.image_chooser_preview_size);
        topOffset = getResources().getDimensionPixelOffset(R.dimen.image_chooser_preview_top_offset);
        // touchTopLimit is the y that the main preview's top must be above before a drag below the
        // grid's top scrolls the layout; scrollLimit is how far up it may go. For example,
        // previewSize 1000, topOffset 100, a 60 px status bar and thumbSize 180 give a scrollLimit
        // of -660.
        touchTopLimit = topOffset + ScreenUtils.getStatusBarHeight();
        scrollLimit = -(previewSize - topOffset - ScreenUtils.getStatusBarHeight() - thumbSize);

        // Heights read before the first layout pass would be 0, so they are read in a posted
        // runnable after the views have been measured.
        contentLayout.post(() -> {
            contentHeight = contentLayout.getHeight();
            gridHeight = gridView.getHeight();
            previewLayoutHeight = previewLayout.getHeight();
        });

        nextButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {

                // At least one selected path is needed; with no adapter yet or an empty selection,
                // only a toast is shown.
                if (imageAdapter == null || imageAdapter.getSelectedPaths() == null || imageAdapter.getSelectedPaths().isEmpty()) {
                    UIUtils.showToast(getString(R.string.please_choose_photo));
                } else {
                    Analytics.EventBuilder builder = Analytics.newEvent();
                    builder.setEventId("click_pic_next");
                    builder.send();

                    // The selection goes into pageDataModel, which already holds the topic, and
                    // the publish screen is started for a result so its changes come back through
                    // onActivityResult.
                    pageDataModel.setSelectImageList(imageAdapter.getSelectedPaths());
                    Intent intent = ArticlePublishActivity.Companion.createIntent(ImageChooserActivity.this, pageDataModel);
                    startActivityForResult(intent, REQUEST_CODE_PUBLISH);
                }
            }
        });

        // Returns false for every event so the grid still scrolls itself; the listener only moves
        // the preview layout alongside it.
        gridView.setOnTouchListener(new View.OnTouchListener() {
            public float lastY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 1 of the on-screen location is the main preview's top y, which is checked
                // against the drag limits below.
                int[] locationOnScreen = new int[2];
                mainPreviewImage.getLocationOnScreen(locationOnScreen);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // On release, a scroll offset above 100 px snaps to the scrolled state and
                        // anything else snaps back; for example, 150 calls showPreview and 80
                        // calls hidePreview.
                        if (previewLayout.getScrollY() > 100) {
                            showPreview();
                        } else {
                            hidePreview();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // lastY is recorded only on ACTION_DOWN, so this gives the direction
                        // relative to where the touch began, not since the previous move.
                        scrollingDown = lastY < event.getY();
                        if (!previewShown) {
                            if (!previewLayout.getUnspecifiedHeight()) {
                                previewLayout.setUnspecifiedHeight(true);
                            }
                            // A positive y means the finger is below the grid's top edge; then the
                            // layout scrolls by -y only while the preview's top is above
                            // touchTopLimit. Otherwise the finger is at or above the grid's top,
                            // and the layout scrolls only while the preview's top is still below
                            // scrollLimit. In both branches, each layout gets its base height
                            // minus y.
                            if (0 - event.getY() < 0) {
                                if (locationOnScreen[1] < touchTopLimit) {
                                    previewLayout.scrollBy(0, -(int) event.getY());
                                    BindingAdapters.setLayoutHeight(previewLayout, (int) (previewLayoutHeight + -event.getY()));
                                    BindingAdapters.setLayoutHeight(gridView, (int) (gridHeight + -event.getY()));
                                }
                            } else {
                                if (locationOnScreen[1] > scrollLimit) {
                                    previewLayout.scrollBy(0, -(int) event.getY());
                                    BindingAdapters.setLayoutHeight(previewLayout, (int) (previewLayoutHeight + -event.getY()));
                                    BindingAdapters.setLayoutHeight(gridView, (int) (gridHeight + -event.getY()));
                                }
                            }
                        }
                        break;
                }
                return false;
            }
        });
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Collapses the preview when a downward drag leaves the grid idle at its top while
                // the preview is shown and the preview layout reports its scroll as not finished.
                if (scrollingDown && scrollState == SCROLL_STATE_IDLE && previewShown && isGridAtTop()) {
                    if (!previewLayout.isScrollFinished()) {
                        hidePreview();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // A touch on the main preview while in the scrolled state collapses it and consumes the
        // event; otherwise the event passes through.
        mainPreviewImage.setOnTouchListener((v, event) -> {
            if (previewShown) {
                hidePreview();
                return true;
            } else {
                return false;
            }
        });
    }

    /**
     * An empty grid counts as at the top; otherwise the first item must be visible and its top
     * must not be above the grid's top padding. For example, a child top of -20 with padding 0
     * returns false.
     */
    public final boolean isGridAtTop() {
        int count = gridView.getCount();
        if (count == 0) {
            return true;
        }
        return !(gridView.getFirstVisiblePosition() != 0 || gridView.getChildAt(0).getTop() < gridView.getPaddingTop());
    }

    /**
     * 加载图库下图片预览
     *
     * @param imageItem 对应点击的图像预览项
     */

    public void loadPreview(ImageItem imageItem, boolean showBackImage) {
        // A load into the back view chains a second load of the same item into the main view once
        // the back image is final, so a call with true ends up updating both views.
        PreviewImageView previewImageView = showBackImage ? backPreviewImage : mainPreviewImage;
        Uri uri = Uri.parse("file://" + imageItem.path);
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(ICYApplication.baseContext.getResources())
                .setFadeDuration(0)
                .build();
        // A fresh hierarchy with fade duration 0 is set on every load, so each new image replaces
        // the old one without a fade.
        previewImageView.setHierarchy(hierarchy);
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        // Decoding is resized to 750x1080 and rotated automatically from the image's orientation
        // metadata.
        builder.setResizeOptions(new ResizeOptions(750, 1080))
                .setRotationOptions(RotationOptions.autoRotate());
        ImageRequest request = builder.build();
        previewImageView.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(previewImageView.getController())
                .setControllerListener(null)
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setControllerListener(new BaseControllerListener<Object>() {
                    @Override
                    public void onFinalImageSet(String s, Object o, Animatable animatable) {
                        super.onFinalImageSet(s, o, animatable);
                        // The chained main-view load is posted to the view rather than run inside
                        // the controller callback.
                        previewImageView.post(() -> {
                            if (showBackImage) {
                                loadPreview(imageItem, false);
                            }
                        });
                    }
                })
                .build());
        // Loading any preview also undoes showPreview when it is active.
        if (previewShown) {
            hidePreview();
        }
    }

    /**
     * The empty panel is shown until a scan finds albums. A grant refreshes storage paths, hides
     * the permission panel and scans; a denial shows the settings prompt; a rationale request
     * shows a prompt whose button calls this method again.
     */
    public final void requestStoragePermission() {
        emptyView.setVisibility(View.VISIBLE);
        PermissionUtil
                .getInstance()
                .request(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionResultAdapter() {

                    @Override
                    public void onPermissionGranted() {
                        AppStorage.refreshPaths();
                        permissionPanel.setVisibility(View.GONE);
                        loadImages();
                    }

                    @Override
                    public void onPermissionDenied(String... permission) {
                        super.onPermissionDenied(permission);
                        showSettingsPrompt();
                    }

                    @Override
                    public void onRationalShow(String... permission) {
                        super.onRationalShow(permission);
                        showRationalPrompt();
                    }
                });
    }

    /**
     * The scan runs on the IO scheduler and writes albums, allImages and allImageCount as side
     * effects; the mapped 0 only triggers onNext on the main thread. An error only dismisses the
     * loading dialog and leaves the grid invisible.
     */
    public final void loadImages() {
        showLoadingDialog();
        gridView.setVisibility(View.INVISIBLE);
        Observable.just(1)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map((Function<Integer, Object>) o -> {
                    albums = scanImageAlbums();
                    return 0;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        dismissLoadingDialog();
                        // The empty panel hides and the album name becomes clickable only when at
                        // least one album exists; otherwise the grid is shown with an empty
                        // adapter.
                        if (albums.size() > 0) {
                            emptyView.setVisibility(View.GONE);
                            albumNameView.setOnClickListener(new DebouncedClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                                    if (!dismissAlbumsFragment()) {
                                        showAlbumsFragment();
                                    }
                                }
                            });
                        }
                        gridView.setVisibility(View.VISIBLE);

                        // The adapter is built on a copy of allImages rather than on the list that
                        // the next scan clears.
                        ArrayList<ImageItem> imageItems = new ArrayList<>(allImages);
                        imageAdapter = new ImagePickerAdapter(ImageChooserActivity.this, imageItems, selectLimit, selectedPaths);
                        gridView.setAdapter(imageAdapter);

                        //默认加载首张图片
                        if (!allImages.isEmpty()) {
                            loadPreview(allImages.get(0), false);
                            loadPreview(allImages.get(0), true);
                        }
                    }
                });
    }

    /**
     * Returns without showing anything when there are no images or no albums. The list gets a
     * synthetic "all" entry counted by allImageCount and covered by the newest image. The fragment
     * is added under the tag and back-stack name that dismissAlbumsFragment looks up, and
     * commitAllowingStateLoss lets it commit even after state has been saved.
     */
    public void showAlbumsFragment() {
        AlbumsFragment albumsFragment = AlbumsFragment.newInstance();
        if (allImages == null || allImages.size() == 0 || albums == null || albums.size() == 0) {
            return;
        }

        ImageAlbum imageAlbum = new ImageAlbum();
        imageAlbum.mName = getString(R.string.image_album_all);
        imageAlbum.mNum = allImageCount;
        imageAlbum.mCoverImage = allImages.get(0).path;

        albumsFragment.setAlbumData(albums, imageAlbum);
        albumsFragment.setListener(createAlbumClickListener());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_top, 0, 0, R.anim.slide_out_top);
        transaction.add(R.id.layout_fragment, albumsFragment, "albumsFragment")
                .addToBackStack("albumsFragment")
                .commitAllowingStateLoss();

    }


    /**
     * Shown after a denial; the action calls openSettings, and onRestart rescans on return if the
     * permission is granted by then.
     */
    public final void showSettingsPrompt() {
        permissionPanel.setVisibility(View.VISIBLE);
        permissionMessage.setText(getString(R.string.settings_prompt));
        permissionAction.setText(getString(R.string.go_to_authorize));
        permissionAction.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                NotificationUtils.Companion.openSettings(ImageChooserActivity.this);
            }
        });

    }

    /**
     * Shown when a rationale is due; its action runs requestStoragePermission again, so this
     * prompt can repeat.
     */
    public final void showRationalPrompt() {
        permissionPanel.setVisibility(View.VISIBLE);
        permissionMessage.setText(getString(R.string.rational_prompt));
        permissionAction.setText(getString(R.string.click_to_authorize));
        permissionAction.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                requestStoragePermission();
            }
        });
    }

    /**
     * 创建ImageAlbum adapter的数据项被点击事件
     */
    public final DebouncedClickListener createAlbumClickListener() {
        // The tapped view's tag holds the album name, and a null tag is ignored. Tapping the
        // current album only closes the list, tapping the default album restores allImages at
        // once, and any other album is loaded from its directory in the background. The loading
        // dialog is dismissed first in every case.
        return new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismissLoadingDialog();
                if (view.getTag() == null) {
                    return;
                }

                String albumName = String.valueOf(view.getTag());
                if (albumName.equals(currentAlbumName)) {
                    dismissAlbumsFragment();
                } else {
                    currentAlbumName = albumName;
                    albumNameView.setText(currentAlbumName);
                    if (currentAlbumName.equals(defaultAlbumName)) {
                        imageAdapter.setImages(allImages);
                        dismissAlbumsFragment();
                        gridView.smoothScrollToPosition(0);
                    } else {
                        loadAlbumByName(currentAlbumName);
                    }
                }
            }
        };
    }

    /**
     * Each album passes through the map on an IO thread. Only the first album whose name matches
     * returns a directory listing; every other emission returns the same empty list, which the
     * subscriber skips by its size check. For albums Camera then Screenshots with Screenshots
     * chosen, the subscriber sees an empty list, then the listing. If the matched directory has no
     * images, the list stays open and only the loading dialog closes.
     */
    public final void loadAlbumByName(String currentAlbumName) {
        showLoadingDialog();
        Flowable.fromIterable(albums)
                .observeOn(Schedulers.io())
                .map(new Function<ImageAlbum, ArrayList<ImageItem>>() {
                    public boolean first = true;
                    public ArrayList<ImageItem> result = new ArrayList<ImageItem>();

                    @Override
                    public ArrayList<ImageItem> apply(ImageAlbum imageAlbum) {
                        if (("" + currentAlbumName).equals(imageAlbum.mName) && first) {
                            first = false;
                            return listImagesInDir(imageAlbum.mAlbumDir);
                        }
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ArrayList<ImageItem> imageItems) -> {
                    dismissLoadingDialog();
                    if (imageItems != null && imageItems.size() > 0) {
                        imageAdapter.setImages(imageItems);
                        dismissAlbumsFragment();
                        gridView.smoothScrollToPosition(0);
                    }
                });
    }

    /**
     * 遍历图片集
     */
    public ArrayList<ImageAlbum> scanImageAlbums() {
        // Queries only the file path column, newest modified first, so allImages and album order
        // follow that order. A null cursor returns an empty list and leaves allImages from the
        // previous scan. Albums are keyed by parent directory name, so two directories with the
        // same leaf name share one entry whose directory and cover come from the first one seen.
        ArrayList<ImageAlbum> result = new ArrayList<ImageAlbum>();

        // 扫描图片
        ContentResolver cr = getContentResolver();
        String columns[] = new String[]{MediaStore.Images.Media.DATA};
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");

        if (cursor == null) {
            return result;
        }

        // Rows that fail isImageFile still advance the cursor, so the loop stays in step with the
        // row count.
        cursor.moveToFirst();
        int resultNum = cursor.getCount();
        allImageCount = 0;
        allImages.clear();
        for (int i = 0; i < resultNum; i++) {
            String mDirPath = cursor.getString(cursor.getColumnIndex("_data"));
            if (!isImageFile(mDirPath)) {
                cursor.moveToNext();
                continue;
            }

            ImageItem image = new ImageItem();
            image.path = mDirPath;
            allImages.add(image);
            ++allImageCount;

            boolean found = false;
            String albumName = MediaFileUtils.getParentDirName(mDirPath);

            // Linear search over the albums found so far, done once per accepted row.
            for (ImageAlbum album : result) {
                if (album.mName.equals(albumName)) {
                    ++album.mNum;
                    found = true;
                    break;
                }
            }

            if (!found) {
                ImageAlbum album = new ImageAlbum();
                album.mName = albumName;
                album.mAlbumDir = MediaFileUtils.getParentPath(mDirPath);
                album.mNum = 1;
                // The cover comes from a directory listing, not from the newest image in that
                // album.
                album.mCoverImage = findCoverImage(album.mAlbumDir);
                result.add(album);
            }

            cursor.moveToNext();
        }

        cursor.close();

        return result;
    }

    /**
     * Lists names ending in .jpg, .png or .jpeg (case-sensitive, without .gif) and returns the
     * first one that passes isImageFile, in the order File.list gives. Returns null when the
     * directory can't be listed or nothing qualifies.
     */
    public final String findCoverImage(String albumDir) {
        String[] files = new File(albumDir).list((file, name) -> {

            if (name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg")) {
                return true;
            }

            return false;
        });

        if (files == null) {
            return null;
        }

        for (String s : files) {
            String absolutePath = albumDir + "/" + s;
            if (isImageFile(absolutePath)) {
                return absolutePath;
            }
        }

        return null;
    }

    /**
     * 枚举目录下的所有图片
     */
    public final ArrayList<ImageItem> listImagesInDir(String dirPath) {
        // Uses the same suffix filter as findCoverImage and adds each passing file as an
        // unselected item; an unlistable directory yields an empty list, which loadAlbumByName
        // treats as nothing to show.
        ArrayList<ImageItem> list = new ArrayList<>();

        String[] files = new File(dirPath).list((file, name) -> {

            if (name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg")) {
                return true;
            }

            return false;
        });

        if (files == null) {
            return list;
        }

        for (String s : files) {
            String absolutePath = dirPath + "/" + s;
            if (isImageFile(absolutePath)) {
                ImageItem item = new ImageItem();
                item.path = absolutePath;
                item.selected = false;
                list.add(item);
            }
        }

        return list;
    }

    /**
     * Accepts a path only if it is non-empty, ends in .jpg, .png, .jpeg or .gif, exists, has
     * non-zero length and contains no %; for example, "x%1.jpg" is rejected even if the file
     * exists. Suffix matching is case-sensitive, so ".JPG" fails.
     */
    public boolean isImageFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        if (!path.endsWith(".jpg") && !path.endsWith(".png") && !path.endsWith(".jpeg") && !path.endsWith(".gif")) {
            return false;
        }

        File f = new File(path);
        if (!f.exists()) {
            return false;
        }

        if (f.length() == 0) {
            return false;
        }

        //路径中不能包含%
        if (path.contains("%")) {
            return false;
        }

        return true;
    }

    @Override
    public String getPageName() {
        return "图片选择页";
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    /**
     * The order matters: album labels and extras are in place before initView, and
     * requestStoragePermission needs the views that initView binds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_chooser);

        // Both names start as the "all" label, so tapping that entry first only closes the list.
        currentAlbumName = defaultAlbumName = getResources().getString(R.string.image_album_all);

        readIntentExtras();
        initView();
        requestStoragePermission();
    }

    @Override
    public void onRestart() {
        // Runs whenever the activity returns from the background, including after the settings or
        // publish screens; if permission is granted, the panel hides, the images are rescanned and
        // the adapter is rebuilt.
        super.onRestart();
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED) {
            permissionPanel.setVisibility(View.GONE);
            loadImages();
        }
    }

    /**
     * 读取intent的extra
     */
    public final void readIntentExtras() {
        // Without extras the defaults stay: limit 1, no preselection, topic 0 and an empty name. A
        // topic counts as assigned only for ids above 0.
        if (getIntent().getExtras() != null) {
            selectLimit = getIntent().getExtras().getInt(EXTRA_SELECT_LIMIT, 1);
            boolean isCrop = getIntent().getExtras().getBoolean(EXTRA_IS_CROP_IMAGE, false);
            selectedPaths = getIntent().getExtras().getStringArrayList(EXTRA_SELECTED_IMAGE);
            topicId = getIntent().getExtras().getLong(EXTRA_TOPIC_ID, 0);
            topicName = getIntent().getExtras().getString(EXTRA_TOPIC_NAME, "");
            if (selectedPaths == null) {
                selectedPaths = new ArrayList<>();
            }
            pageDataModel.setTopicId(topicId);
            pageDataModel.setTopicName(topicName);
            pageDataModel.setAssignedTopic(topicId > 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the publish request that carries a "page_data_model"
        // parcelable is used; it replaces pageDataModel, and its image list is restored into the
        // adapter's selection.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PUBLISH) {
                if (data != null && data.getExtras() != null) {
                    pageDataModel = data.getExtras().getParcelable("page_data_model");
                    if (pageDataModel != null) {
                        imageAdapter.restoreSelection(pageDataModel.getSelectImageList());
                        imageAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 启动本页面
     */
    public static void launchDefault(Activity activity, int selectLimit, ArrayList<String> selectedImages) {
        // Launches with no topic: id 0 and an empty name.
        launch(activity, selectLimit, selectedImages, 0L, "");
    }

    /**
     * 启动本页面
     */
    public static void launch(Activity activity, int selectLimit, ArrayList<String> selectedImages, Long topicId, String topicName) {
        // Writes the extras that readIntentExtras reads, with crop fixed to false and a null or
        // empty topic name sent as ""; the caller receives the result under request code 42.
        Intent intent = new Intent(activity, ImageChooserActivity.class);
        intent.putExtra(ImageChooserActivity.EXTRA_SELECT_LIMIT, selectLimit);
        intent.putExtra(ImageChooserActivity.EXTRA_IS_CROP_IMAGE, false);
        intent.putExtra(ImageChooserActivity.EXTRA_SELECTED_IMAGE, selectedImages);
        intent.putExtra(ImageChooserActivity.EXTRA_TOPIC_ID, topicId);
        intent.putExtra(ImageChooserActivity.EXTRA_TOPIC_NAME, TextUtils.isEmpty(topicName) ? "" : topicName);
        activity.startActivityForResult(intent, 42);
    }
}
