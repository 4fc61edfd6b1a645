/*
 * Activity that lets the user pick images from device storage, grouped into albums by folder.
 * onCreate reads the launch extras, wires the views and asks for read permission. When permission
 * is granted, loadImages queries the media store on an IO thread and fills imageList and
 * albumList. It then builds the grid adapter on the main thread and previews the newest image.
 * Tapping the title toggles an AlbumsFragment, whose clicks either restore the full list or list
 * one folder through openAlbum. With a selection limit of one, confirming asks for write
 * permission and returns the chosen or cropped path under the extra "images" with RESULT_OK.
 */
package com.teldanex.icy.ui.page.camera;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.camera.albums.AlbumsFragment;
import com.teldanex.icy.ui.page.webview.ImageAlbum;
import com.teldanex.icy.util.UIUtils;
import com.yxp.permission.util.lib.PermissionUtil;
import com.yxp.permission.util.lib.callback.PermissionResultAdapter;

import app.core.AppStorage;
import app.common.ui.recycler.DebouncedClickListener;
import app.api.ApiObserver;
import app.imagepicker.ImagePickerAdapter;
import app.ui.widget.ImageItem;
import app.media.Analytics;
import app.media.MediaFileUtils;
import app.media.NotificationUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

/**
 * 从本地相册选择单张图片
 */
public class SingleImageChooserActivity extends BaseActivity {
    public GridView gridView;
    public ArrayList<ImageItem> imageList = new ArrayList<>();
    public ArrayList<ImageAlbum> albumList;
    public ImagePickerAdapter adapter;
    public TextView titleView;
    /**
     * Number of images accepted by loadAlbums, reset to zero on each load, and shown as the count
     * of the synthetic all-images album.
     */
    public int totalCount = 1;
    public TextView confirmButton;
    public PreviewImageView previewView;
    /**
     * Name of the album shown in the grid, compared with the tag of a clicked album item; it
     * starts as the all-images name.
     */
    public String currentAlbum;
    public String allAlbumName;
    /**
     * Only a value of 1 leads the confirm button to return a result; for other values the click
     * only sends the analytics event.
     */
    public int selectLimit = 1;
    public boolean cropImage = false;

    /**
     * Paths handed to the adapter as already selected; readIntentExtras replaces a missing extra
     * with an empty list, so this is never null.
     */
    public ArrayList<String> selectedImages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_image_chooser);
        allAlbumName = getResources().getString(R.string.all_imgs);
        currentAlbum = allAlbumName;
        readIntentExtras();
        initView();
        requestStoragePermission();
    }

    /**
     * Missing extras keep the defaults: a limit of 1, no cropping and no preselected images.
     */
    public final void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            selectLimit = getIntent().getExtras().getInt("extra_select_limit", 1);
            cropImage = getIntent().getExtras().getBoolean("extra_is_crop_image", false);
            selectedImages = getIntent().getExtras().getStringArrayList("extra_selected_image");
            if (selectedImages == null) {
                selectedImages = new ArrayList<>();
            }
        }
    }

    public final void initView() {
        gridView = findViewById(R.id.gridView);
        titleView = findViewById(R.id.title_view);
        previewView = findViewById(R.id.preview_view);
        confirmButton = findViewById(R.id.finish_btn);
        confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The adapter is null until loadImages finishes, so a tap before that, or with
                // nothing selected, only shows a toast.
                if (adapter == null || adapter.getSelectedPaths() == null || adapter.getSelectedPaths().isEmpty()) {
                    UIUtils.showToast(SingleImageChooserActivity.this.getString(R.string.tip_select_image_limit));
                    return;
                }

                Analytics.EventBuilder eventBuilder = Analytics.newEvent();
                eventBuilder.setEventId("click_pic_next");
                eventBuilder.send();

                final Intent intent = new Intent();
                if (selectLimit == 1) {
                    final String firstImage = adapter.getSelectedPaths().get(0);
                    PermissionUtil.getInstance().request(SingleImageChooserActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionResultAdapter() {
                        @Override
                        public void onRationalShow(String... permissions) {
                            super.onRationalShow(permissions);
                            UIUtils.showToast(SingleImageChooserActivity.this.getString(R.string.permission_toast));
                        }

                        @Override
                        public void onPermissionGranted() {
                            AppStorage.refreshPaths();
                            // With cropping on, the result is the file written from the preview's
                            // visible region, which is null if that save failed; otherwise it is
                            // the first selected path.
                            String imagePath = cropImage ? previewView.getZoomedBitmap() : firstImage;
                            intent.putExtra("images", imagePath);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onPermissionDenied(String... permissions) {
                            super.onPermissionDenied(permissions);
                            // On denial, a dialog offers to open the app's system settings.
                            UIUtils.showConfirmDialog(SingleImageChooserActivity.this, "",
                                    SingleImageChooserActivity.this.getString(R.string.dlg_no_storage_permission),
                                    SingleImageChooserActivity.this.getString(R.string.app_cancel),
                                    SingleImageChooserActivity.this.getString(R.string.to_settings), null, dialog -> {
                                        dialog.dismiss();
                                        NotificationUtils.Companion.openSettings(SingleImageChooserActivity.this);
                                    });
                        }
                    });
                }
            }
        });
    }

    /**
     * Images load only after read permission is granted; no denial handler is set here.
     */
    public final void requestStoragePermission() {
        PermissionUtil.getInstance().request(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionResultAdapter() {
            @Override
            public void onPermissionGranted() {
                loadImages();
            }
        });
    }

    /**
     * 载入 图片文件
     */
    public void loadImages() {
        // The loading dialog is shown and the grid hidden until the adapter is ready.
        showLoadingDialog();
        gridView.setVisibility(View.INVISIBLE);

        // The emitted value is only a trigger to run loadAlbums on an IO thread. Results travel
        // through the albumList and imageList fields, not through the stream value.
        Observable.just(1).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(new Function<Integer, Object>() {
            @Override
            public Object apply(Integer integer) {
                albumList = loadAlbums();
                return 0;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<Object>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissLoadingDialog();
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                dismissLoadingDialog();
                // The album picker is wired to the title only when there is more than one album.
                if (albumList.size() > 1) {
                    titleView.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            boolean handle = hideAlbumsFragment();
                            if (!handle) {
                                showAlbumsFragment();
                            }
                        }
                    });
                }

                gridView.setVisibility(View.VISIBLE);
                // The adapter starts with a copy of imageList, while choosing the all-images album
                // later passes the field itself.
                ArrayList<ImageItem> m = new ArrayList<>(imageList);
                adapter = new ImagePickerAdapter(SingleImageChooserActivity.this, m, selectLimit, selectedImages);
                gridView.setAdapter(adapter);
                // Because the query is ordered by modification date, newest first, the first
                // preview is the most recently modified image.
                if (!imageList.isEmpty()) {
                    showPreview(imageList.get(0));
                }
            }
        });
    }

    /**
     * 打开相册列表
     */
    public void showAlbumsFragment() {
        AlbumsFragment fragment = AlbumsFragment.newInstance();
        // Without images or albums, nothing is shown and the new fragment is not used.
        if (imageList == null || imageList.size() == 0 || albumList == null || albumList.size() == 0) {
            return;
        }

        // A synthetic all-images album is built on each opening, using totalCount and the newest
        // image as its cover.
        ImageAlbum allAlbum = new ImageAlbum();
        allAlbum.mName = getString(R.string.all_imgs);
        allAlbum.mNum = totalCount;
        allAlbum.mCoverImage = imageList.get(0).path;
        fragment.setAlbumData(albumList, allAlbum);
        fragment.setListener(createAlbumClickListener());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tag and back-stack entry "albumsFragment" let hideAlbumsFragment find it and pop it
        // with onBackPressed. commitAllowingStateLoss avoids an exception if the state was already
        // saved.
        transaction.setCustomAnimations(R.anim.fragment_slide_up_in, 0, 0, R.anim.fragment_slide_down_out);
        transaction.add(R.id.album_container, fragment, "albumsFragment").addToBackStack("albumsFragment").commitAllowingStateLoss();
    }

    /**
     * 初始化相册列表
     */
    public ArrayList<ImageAlbum> loadAlbums() {
        ArrayList<ImageAlbum> images = new ArrayList<>();
        ContentResolver contentResolver = getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
        };
        // Only the file path column is read, newest modification first; a null cursor yields no
        // albums.
        Cursor cursor = contentResolver.query(uri, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");

        if (cursor == null) {
            return images;
        }
        try {

        cursor.moveToFirst();
        int count = cursor.getCount();
        totalCount = 0;
        // The loop runs getCount times and calls moveToNext on both branches, so rejected rows
        // still advance the cursor.
        for (int i = 0; i < count; i++) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            if (isImageFile(path)) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = path;
                imageList.add(imageItem);
                String albumName = MediaFileUtils.getParentDirName(path);
                boolean find = false;
                // Albums are matched by the name from getParentDirName, so paths giving the same
                // name merge into one album whose mAlbumDir is that of the first path seen.
                for (ImageAlbum album : images) {
                    if (album.mName.equals(albumName)) {
                        album.mNum++;
                        find = true;
                        // totalCount grows on both branches, so three valid images in two folders
                        // give totalCount 3 and two albums.
                        totalCount++;
                        break;
                    }
                }
                if (!find) {
                    ImageAlbum album = new ImageAlbum();
                    album.mName = albumName;
                    album.mAlbumDir = MediaFileUtils.getParentPath(path);
                    album.mNum = 1;
                    // The cover is the first accepted file in the folder listing, not necessarily
                    // the newest image.
                    album.mCoverImage = findCoverImage(album.mAlbumDir);
                    images.add(album);
                    totalCount++;
                }

                cursor.moveToNext();
            } else {
                cursor.moveToNext();
            }
        }
        } finally {
            cursor.close();
        }
        return images;
    }

    public final DebouncedClickListener createAlbumClickListener() {
        return new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissLoadingDialog();
                // The clicked view's tag carries the album name; views without a tag are ignored.
                if (v.getTag() == null) {
                    return;
                }

                String tagName = String.valueOf(v.getTag());
                if (tagName.equals(currentAlbum)) {
                    // 选择相机之中已经被选中的相册
                    hideAlbumsFragment();
                } else {
                    currentAlbum = tagName;
                    titleView.setText(currentAlbum);
                    if (currentAlbum.equals(allAlbumName)) {
                        // The all-images album reuses the loaded imageList without querying again.
                        adapter.setImages(imageList);
                        hideAlbumsFragment();
                        gridView.smoothScrollToPosition(0);
                    } else {
                        openAlbum(currentAlbum);
                    }
                }
            }
        };
    }

    public boolean hideAlbumsFragment() {
        Fragment albumsFragment = getSupportFragmentManager().findFragmentByTag("albumsFragment");
        if (albumsFragment == null) {
            return false;
        } else {
            // The fragment is removed by popping its back-stack entry; the returned flag lets the
            // title click toggle between hide and show.
            onBackPressed();
            return true;
        }
    }

    @Override
    public String getPageName() {
        return "单个图片选择页";
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
        // The preview background is white while loading and black after it.
        previewView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        previewView.setBackgroundColor(Color.BLACK);
    }

    /**
     * 打开一个相册的图片
     *
     * @param albumDir 相册名
     */
    public final void openAlbum(String albumDir) {
        showLoadingDialog();
        // Every album passes through the map, but only the first whose name equals albumDir is
        // listed; the others map to one shared empty list. A null albumDir becomes the text "null"
        // and matches only an album with that name.
        Flowable.fromIterable(albumList).observeOn(Schedulers.io()).map(new Function<ImageAlbum, ArrayList<ImageItem>>() {
            public boolean firstCall = true;
            public ArrayList<ImageItem> emptyList = new ArrayList<>();

            @Override
            public ArrayList<ImageItem> apply(ImageAlbum imageAlbum) {
                if (("" + albumDir).equals(imageAlbum.mName) && firstCall) {
                    firstCall = false;
                    return listDirImages(imageAlbum.mAlbumDir);
                } else {
                    return emptyList;
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(images -> {
            dismissLoadingDialog();
            // Empty emissions are skipped, so only the matching album updates the grid. If that
            // folder now lists no images, the grid and the album list stay as they are.
            if (images != null && images.size() > 0) {
                adapter.setImages(images);
                hideAlbumsFragment();
                gridView.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * 遍历查找目录下是否包含有图片
     */
    public final ArrayList<ImageItem> listDirImages(String dir) {
        ArrayList<ImageItem> images = new ArrayList<>();
        File file = new File(dir);
        // The name filter is case-sensitive and omits .gif; isImageFile then drops missing, empty
        // or percent-containing files. A null listing, such as for an unreadable path, gives an
        // empty list.
        String[] name = file.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg");
            }
        });

        if (name == null) {
            return images;
        }
        for (String subName : name) {
            String path = dir + "/" + subName;
            if (isImageFile(path)) {
                ImageItem item = new ImageItem();
                item.path = path;
                item.selected = false;
                images.add(item);
            }
        }

        return images;
    }

    /**
     * 查找目录下是否包含有图片
     */
    public final String findCoverImage(String dir) {
        File file = new File(dir);
        String[] name = file.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg");
            }
        });

        // Returns the first accepted file in the listing's order, or null when the folder cannot
        // be listed or holds none.
        if (name == null) {
            return null;
        }
        for (String subName : name) {
            String path = dir + "/" + subName;
            if (isImageFile(path)) {
                return path;
            }
        }

        return null;
    }

    /**
     * 判断文件是否为图片
     */
    public boolean isImageFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        // Extensions are matched case-sensitively, so a name ending in .JPG is rejected, and .gif
        // is accepted here though the folder filters skip it.
        if (path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".jpeg") || path.endsWith(".gif")) {
            File f = new File(path);
            if (!f.exists() || f.length() == 0 || path.contains("%")) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public void showPreview(ImageItem imageItem) {
        // The tag holds the path now shown, so the same image is not reloaded; an unset tag
        // compares as the text "null".
        if (!String.valueOf(previewView.getTag()).equals(imageItem.path)) {
            Uri uri = Uri.fromFile(new File(imageItem.path));
            previewView.setImageURI(uri);
            previewView.setTag(imageItem.path);
        }

        int textColor;
        // The confirm text is grey while nothing is selected and red once something is.
        if (adapter.getSelectedPaths() == null || adapter.getSelectedPaths().isEmpty()) {
            textColor = ContextCompat.getColor(this, R.color.app_grey);
        } else {
            textColor = ContextCompat.getColor(this, R.color.app_font_red);
        }

        confirmButton.setTextColor(textColor);
    }

    /**
     * 选择图片
     */
    public static void startChooser(Activity activity, boolean cropImage) {
        // Write permission is requested before launching. The caller receives the path under
        // "images" in onActivityResult with request code 42, and the limit is always 1.
        PermissionUtil.getInstance().request(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionResultAdapter() {
            @Override
            public void onRationalShow(String... permissions) {
                super.onRationalShow(permissions);
                UIUtils.showToast(activity.getString(R.string.permission_toast));
            }

            @Override
            public void onPermissionGranted() {
                AppStorage.refreshPaths();
                Intent intent = new Intent(activity, SingleImageChooserActivity.class);
                intent.putExtra("extra_select_limit", 1);
                intent.putExtra("extra_is_crop_image", cropImage);
                activity.startActivityForResult(intent, 42);
            }

            @Override
            public void onPermissionDenied(String... permissions) {
                super.onPermissionDenied(permissions);
                UIUtils.showConfirmDialog(activity, "",
                        activity.getString(R.string.dlg_no_storage_permission),
                        activity.getString(R.string.app_cancel),
                        activity.getString(R.string.to_settings), null, dialog -> {
                            dialog.dismiss();
                            NotificationUtils.Companion.openSettings(activity);
                        });
            }
        });
    }
}
