/*
 * Lets the user pick one image, either from the device's image store grouped by folder or by
 * taking a new photo, and returns the prepared path as the "image" extra with RESULT_OK. onCreate
 * sets the layout, wires the buttons in initView and asks for read permission. Once that is
 * granted, loadImages scans the media store on the shared thread pool, then on the UI thread fills
 * the grid with every image and, if several albums exist, builds the album popup. Choosing an
 * album rescans that folder off the main thread and replaces the grid items, while selectedImages
 * is kept in step with the grid so a tapped position opens the same image in the zoom viewer.
 */
package com.teldanex.icy.ui.page.webview;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.common.ZoomableActivity;
import com.teldanex.icy.util.UIUtils;
import com.yxp.permission.util.lib.PermissionUtil;
import com.yxp.permission.util.lib.callback.PermissionResultAdapter;

import app.ui.widget.ImageChooserAdapter;
import app.ui.widget.ImageItem;
import app.media.MediaFileUtils;
import app.media.NotificationUtils;
import app.media.BitmapUtils;
import app.core.AppStorage;
import app.media.MediaRefresher;
import app.common.ui.recycler.DebouncedClickListener;

import app.goods.detail.GoodsImagePageData;
import app.util.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @Desc 照片选择器的实现，支持多个相册的切换
 */
public class SingleImageChooser extends BaseActivity {
    public GridView gridView;

    /**
     * 全部图片数据
     */
    public ArrayList<ImageItem> images = new ArrayList<>();

    /**
     * 当前展示图片的路径，用于大图浏览
     */
    public ArrayList<String> selectedImages = new ArrayList<>();

    /**
     * 全部图片名称
     */
    public String allImagesName;
    /**
     * Name of the album shown now; it starts as allImagesName and is compared with the popup row
     * tags to decide whether a click changes anything.
     */
    public String currentAlbumName;
    public ArrayList<ImageAlbum> albums;
    public TextView albumTitle;
    /**
     * Popup row text views keyed by album name, with the all-images row inserted first;
     * setAlbumChecked looks rows up here, so it may only run after showAlbumPopup has filled the
     * map.
     */
    public LinkedHashMap<String, TextView> albumViews;
    public PopupWindow albumPopup;
    public Drawable checkedArrow;
    public View anchorView;
    public Drawable arrowDown;
    public Drawable arrowUp;
    public TextView confirmButton;
    public ImageView cameraButton;

    /**
     * Created only when scanning finishes, so it stays null until then; the button handlers check
     * for that.
     */
    public ImageChooserAdapter adapter;

    /**
     * 拍照时存放照片的路径
     */
    public String cameraImagePath;

    /**
     * 相册item点击事件
     */
    public final DebouncedClickListener createItemClickListener() {
        return new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Each popup row carries its album name as a tag; a view without a tag is ignored.
                if (v.getTag() != null) {
                    String albumName = String.valueOf(v.getTag());
                    // Tapping the album already shown only closes the popup and reloads nothing.
                    if (albumName.equals(currentAlbumName)) {
                        if (albumPopup != null && albumPopup.isShowing()) {
                            setAlbumArrow(true);
                            albumPopup.dismiss();
                        }
                        return;
                    }

                    // The old row is unmarked before currentAlbumName changes, because
                    // setAlbumChecked finds rows by name.
                    setAlbumChecked(currentAlbumName, false);
                    currentAlbumName = albumName;
                    // Other albums load asynchronously by rescanning their folder; all images
                    // reuses the list already in memory and is shown at once.
                    if (!currentAlbumName.equals(allImagesName)) {
                        loadAlbumImages(currentAlbumName);
                    } else {
                        //相册切换到全部图片
                        setImages(images);
                        adapter.replaceItems(images);
                    }
                    // Marking the new row also writes its name into the title bar.
                    setAlbumChecked(currentAlbumName, true);
                    if (albumPopup != null && albumPopup.isShowing()) {
                        setAlbumArrow(true);
                        albumPopup.dismiss();
                    }
                }
            }
        };
    }


    /**
     * 读取所有的图片和所有的相册信息
     */
    public ArrayList<ImageAlbum> loadAlbums() {
        ArrayList<ImageAlbum> albums = new ArrayList<>();
        ContentResolver contentResolver = getContentResolver();
        String[] filedProjects = new String[]{MediaStore.Images.Media.DATA};
        // Reads only the path column, newest modification first, so both the images list and the
        // order in which albums are first found follow that order. For example, if the valid
        // images come from folders A, B, A, the result is A with mNum 2 followed by B with mNum 1.
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                filedProjects, null, null, "date_modified desc");
        cursor.moveToFirst();
        int count = cursor.getCount();
        // Loops by row count and advances the cursor in both branches so each row is read once;
        // rows that fail isValidImage are counted in no album.
        for (int i = 0; i < count; i++) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            if (isValidImage(path)) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = path;
                // Appends to the images field rather than a local list, so the all-images view is
                // filled as a side effect of this scan.
                images.add(imageItem);

                String albumName = MediaFileUtils.getParentDirName(path);
                boolean exists = false;
                //分组相册，通过图片路径分组
                for (ImageAlbum album : albums) {
                    if (album.mName.equals(albumName)) {
                        exists = true;
                        album.mNum++;
                        break;
                    }
                }

                if (!exists) {
                    ImageAlbum album = new ImageAlbum();
                    album.mName = albumName;
                    album.mAlbumDir = MediaFileUtils.getParentPath(path);
                    album.mNum = 1;
                    albums.add(album);
                }
                cursor.moveToNext();
            } else {
                cursor.moveToNext();
            }
        }

        cursor.close();

        return albums;
    }


    /**
     * Asks for read access to external storage; only the granted callback starts loading, so
     * nothing is loaded after a refusal.
     */
    public final void requestPermission() {
        PermissionUtil
                .getInstance()
                .request(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionResultAdapter() {
                    @Override
                    public void onPermissionGranted() {
                        loadImages();
                    }
                });
    }

    public void loadImages() {
        // The grid is hidden behind a loading dialog while the media store is read on the shared
        // thread pool; every view change then runs inside runOnUiThread, since views may only be
        // touched on the main thread.
        showLoadingDialog();
        gridView.setVisibility(View.GONE);
        ICYApplication.threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                albums = loadAlbums();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The popup and the title's click handler are set up only when more than
                        // one album is found; with one album or none the title stays plain and
                        // tapping it does nothing.
                        if (albums.size() > 1) {
                            //展示相册切换
                            albumTitle.setBackgroundResource(R.drawable.drawable_01b9);
                            albumTitle.setCompoundDrawablePadding(ScreenUtils.dpToPx(6.0F));
                            albumTitle.setPadding(50, 2, 50, 2);
                            albumTitle.setOnClickListener(new DebouncedClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                                    if (albumPopup != null) {
                                        if (albumPopup.isShowing()) {
                                            setAlbumArrow(true);
                                            albumPopup.dismiss();
                                        } else {
                                            setAlbumArrow(false);
                                            // The popup drops below the anchor view, raised by 2
                                            // dp; the arrow points down while the popup is open
                                            // and up while it is closed.
                                            albumPopup.showAsDropDown(anchorView, 0, -ScreenUtils.dpToPx(2.0F));
                                        }
                                    }
                                }
                            });
                            showAlbumPopup();

                        }

                        dismissLoadingDialog();
                        gridView.setVisibility(View.VISIBLE);

                        // 全部图片
                        ArrayList<ImageItem> selectedImages = new ArrayList<>();
                        selectedImages.addAll(images);
                        setImages(images);
                        adapter = new ImageChooserAdapter(SingleImageChooser.this, selectedImages);
                        gridView.setAdapter(adapter);

                    }
                });
            }
        });
    }

    /**
     * 打开相机
     */
    public final void openCamera() {
        // 判断SD卡是否挂载
        if (!MediaFileUtils.isStorageMounted()) {
            // Without mounted storage there is nowhere to write the photo, so the camera is not
            // started.
            UIUtils.showToast("请检查您的sd卡是否正确安装？");
            return;
        }
        try {
            // The photo path joins the user image directory with a timestamp file name; if the
            // directory cannot be found a toast is shown and the camera is not started.
            cameraImagePath = MediaFileUtils.getUserImageDirPath() + MediaFileUtils.getTimestampFileName() + ".jpg";
        } catch (FileNotFoundException e) {
            UIUtils.showToastResource(R.string.img_dir_not_exist);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app receives a content URI from this app's file provider, with read
        // permission granted, and writes the photo to cameraImagePath.
        Uri uri = FileProvider.getUriForFile(this, "com.teldanex.icy.fileprovider", new File(cameraImagePath));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 1 is the value onActivityResult checks to treat a result as a camera photo.
        startActivityForResult(intent, 1);
    }


    /**
     * 创建相册弹出框，用于选择相册
     */
    public final void showAlbumPopup() {
        // The popup is rebuilt from scratch on each call; its rows are the all-images entry
        // followed by the albums in the order loadAlbums found them.
        albumViews = new LinkedHashMap<>();
        View mPopView = mInflater.inflate(R.layout.single_image_chooser_2, null);
        albumPopup = new PopupWindow(mPopView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        albumPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_0024)));
        LinearLayout container = mPopView.findViewById(R.id.container);
        // Each drawable gets explicit bounds because setCompoundDrawables draws with the bounds
        // already set, unlike the WithIntrinsicBounds variant.
        checkedArrow = getResources().getDrawable(R.mipmap.mipmap_001b);
        checkedArrow.setBounds(0, 0, checkedArrow.getIntrinsicWidth(), checkedArrow.getIntrinsicHeight());
        arrowDown = getResources().getDrawable(R.mipmap.mipmap_00a0);
        arrowDown.setBounds(0, 0, arrowDown.getIntrinsicWidth(), arrowDown.getIntrinsicHeight());
        arrowUp = getResources().getDrawable(R.mipmap.mipmap_009f);
        arrowUp.setBounds(0, 0, arrowUp.getIntrinsicWidth(), arrowUp.getIntrinsicHeight());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50.0F));
        View defaultAlbumView = mInflater.inflate(R.layout.single_image_chooser, null);
        // This local albumTitle is the popup row, not the title bar field; it is tagged with
        // allImagesName so the click handler can match it against currentAlbumName.
        TextView albumTitle = defaultAlbumView.findViewById(R.id.broadcast_cate_pop_item_tv);
        albumViews.put(allImagesName, albumTitle);
        albumTitle.setText(getString(R.string.all_images));
        albumTitle.setTag(allImagesName);
        albumTitle.setOnClickListener(createItemClickListener());
        container.addView(defaultAlbumView, params);
        // Starts checked because currentAlbumName begins as all images; this also writes
        // allImagesName into the title bar.
        setAlbumChecked(allImagesName, true);

        for (ImageAlbum album : albums) {
            View albumItem = mInflater.inflate(R.layout.single_image_chooser, null);
            TextView title = albumItem.findViewById(R.id.broadcast_cate_pop_item_tv);
            // The row text shows the name and count, such as "Camera (12)", while the tag holds
            // only the name used for matching.
            title.setText(album.mName + " (" + album.mNum + ")");
            title.setTextColor(getResources().getColor(R.color.color_006a));
            title.setTag(album.mName);
            albumViews.put(album.mName, title);
            title.setOnClickListener(createItemClickListener());
            container.addView(albumItem, params);
            if (album.mName.equals(currentAlbumName)) {
                // this.albumTitle is the title bar field, not the local row view above.
                this.albumTitle.setText(album.mName);
            }
        }
        // The last row loses its divider and gets a different background; the all-images row is
        // always added first, so the container is never empty here.
        container.getChildAt(container.getChildCount() - 1).findViewById(R.id.divider).setVisibility(View.GONE);
        container.getChildAt(container.getChildCount() - 1).setBackgroundResource(R.drawable.drawable_0084);
        // The arrow starts pointing up, the closed state.
        setAlbumArrow(true);
    }

    /**
     * Must run after setContentView, since it looks up views in the loaded layout; it wires the
     * confirm, camera and grid taps but leaves the album title without a click handler until
     * loading finds several albums.
     */
    public final void initView() {
        gridView = findViewById(R.id.grid_view);
        anchorView = findViewById(R.id.fake_anchor_view);
        albumTitle = findViewById(R.id.title);
        albumTitle.setText(R.string.all_images);
        confirmButton = findViewById(R.id.choose_button);
        cameraButton = findViewById(R.id.cameraButton);
        confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only the first selected item is returned; with no selection a toast asks the
                // user to pick one.
                if (adapter != null && adapter.getSelectedItems() != null
                        && adapter.getSelectedItems().size() > 0) {
                    ImageItem item = adapter.getSelectedItems().get(0);
                    if (item == null || TextUtils.isEmpty(item.path)) {
                        UIUtils.showToast(getResources().getString(R.string.choose_photo_fail));
                    } else {
                        //点击确定按钮返回一张图片
                        Intent intent = new Intent();
                        // The chosen path goes through BitmapUtils.prepareImage, and the returned
                        // path, not the original, is sent back under the "image" extra.
                        String path = BitmapUtils.prepareImage(item.path);
                        intent.putExtra("image", path);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    UIUtils.showToast("你还未选择图片，请选择一张图片");
                }
            }
        });

        cameraButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The camera is refused while an image is already selected, keeping the result to
                // a single picture.
                if (adapter != null && adapter.getSelectedItems() != null &&
                        adapter.getSelectedItems().size() >= 1) {
                    UIUtils.showToast(getString(R.string.can_selected_image_only_one));
                } else {
                    openCamera();
                }
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsImagePageData.ImageBrowserBuilder builder = new GoodsImagePageData.ImageBrowserBuilder();
                // The viewer gets the paths of the album shown now and opens at the tapped
                // position.
                builder.withImageUrls(selectedImages);
                builder.withPosition(position);
                builder.withHasMore(true);
                ZoomableActivity.start(SingleImageChooser.this, builder.build());
            }
        });

        gridView.setClipToPadding(false);
    }


    /**
     * true shows the arrow for a closed popup and false the one for an open popup; the drawables
     * are loaded in showAlbumPopup.
     */
    public final void setAlbumArrow(boolean up) {
        albumTitle.setCompoundDrawables(null, null, up ? arrowUp : arrowDown, null);
    }

    /**
     * Only a successful camera result with request code 1 is handled; cameraImagePath may have
     * been restored in onCreate if the activity was recreated while the camera app ran.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // The file must exist at cameraImagePath; otherwise a toast reports failure and
                // the page stays open.
                boolean validCameraImagePath = !TextUtils.isEmpty(cameraImagePath) && new File(cameraImagePath).exists();
                if (validCameraImagePath) {
                    String path = BitmapUtils.prepareImage(cameraImagePath);
                    MediaRefresher.refreshMediaFile(path);

                    //将路径回传回去
                    Intent intent = new Intent();
                    intent.putExtra("image", path);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    UIUtils.showToast(getResources().getString(R.string.choose_photo_fail));
                }
            }
        }
    }

    /**
     * The camera runs in another app and this activity may be recreated before the result arrives,
     * so the pending photo path is saved under the key onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraImagePath", cameraImagePath);
    }

    /**
     * Back closes an open album popup first and only leaves the page when no popup is showing.
     */
    @Override
    public void onBackPressed() {
        if (albumPopup != null && albumPopup.isShowing()) {
            setAlbumArrow(true);
            albumPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The restored camera path and the album names are set before initView, and permission is
     * requested last so loading starts with the views ready.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("cameraImagePath");
        }
        setContentView(R.layout.single_image_chooser_3);
        allImagesName = getResources().getString(R.string.all_images);
        currentAlbumName = allImagesName;
        initView();

        requestPermission();
    }

    /**
     * Finds the album by name and scans its folder on the thread pool; the UI update is dropped if
     * the user has since switched albums, so a slow scan cannot overwrite a newer choice.
     */
    public final void loadAlbumImages(final String albumName) {
        ICYApplication.threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for (final ImageAlbum album : albums) {
                    if (albumName.equals(album.mName)) {
                        final ArrayList<ImageItem> list = scanImages(album.mAlbumDir);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!albumName.equals(currentAlbumName)) {
                                    return;
                                }
                                setImages(list);
                                adapter.replaceItems(list);
                            }
                        });
                        break;
                    }
                }
            }
        });
    }

    /**
     * Lists the folder directly instead of querying the media store, keeping .jpg, .png and .jpeg
     * names that pass isValidImage in the order File.list gives them; a null listing, as for a
     * missing or unreadable folder, yields an empty list.
     */
    public final ArrayList<ImageItem> scanImages(String dir) {
        ArrayList<ImageItem> images = new ArrayList<>();
        File folder = new File(dir);
        String[] names = folder.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg");
            }
        });
        if (names == null) {
            return images;
        }
        List<String> imageFiles = Arrays.asList(names);
        for (String imageFile : imageFiles) {
            String path = dir + "/" + imageFile;
            if (isValidImage(path)) {
                ImageItem image = new ImageItem();
                image.path = path;
                image.selected = false;
                images.add(image);
            }
        }

        return images;
    }

    /**
     * Accepts a path only if it is non-empty, ends in lowercase .jpg, .png or .jpeg, names an
     * existing non-empty file and contains no '%'; for example, "/x/a.JPG" fails the
     * case-sensitive suffix check.
     */
    public final boolean isValidImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        if (!path.endsWith(".jpg") && !path.endsWith(".png") && !path.endsWith(".jpeg")) {
            return false;
        }

        File file = new File(path);
        boolean exists = file.exists();
        boolean fileValid = file.length() != 0;
        boolean pathValid = !path.contains("%");

        return exists && fileValid && pathValid;
    }

    /**
     * 设置当前展示图片的路径，用于大图浏览
     */
    public final void setImages(List<ImageItem> image) {
        // Cleared first so the list holds only the new album's paths; each path is wrapped in a
        // one-element list and appended, and with no scheduler the Observable runs synchronously,
        // keeping grid order.
        selectedImages.clear();
        Observable.fromIterable(image)
                .map(new Function<ImageItem, List<String>>() {
                    @Override
                    public List<String> apply(ImageItem imageItem) throws Exception {
                        List<String> images = new ArrayList<>();
                        images.add(imageItem.path);
                        return images;
                    }
                }).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> s) throws Exception {
                selectedImages.addAll(s);
            }
        });
    }


    /**
     * Marks or unmarks one popup row by name; checking also copies the name into the title bar,
     * and albumViews must already hold that name.
     */
    public final void setAlbumChecked(String albumName, boolean checked) {
        if (checked) {
            albumViews.get(albumName).setCompoundDrawables(null, null, checkedArrow, null);
            albumViews.get(albumName).setTextColor(getResources().getColor(R.color.color_00ba));
            albumTitle.setText(albumName);
        } else {
            albumViews.get(albumName).setCompoundDrawables(null, null, null, null);
            albumViews.get(albumName).setTextColor(getResources().getColor(R.color.color_006a));
        }
    }

    /**
     * A count of zero shows the plain confirm label; any other count is formatted into the
     * selected-picture label.
     */
    public void updateConfirmText(int selectedCount) {
        if (selectedCount == 0) {
            confirmButton.setText(getString(R.string.make_sure));
        } else {
            confirmButton.setText(getString(R.string.selected_picture_confirm, selectedCount));
        }
    }

    @Override
    public String getPageName() {
        return "单个图片选择页";
    }

    /**
     * 请求存储权限后打开图片选择器
     */
    public static void launch(Activity activity) {
        // Posts a write-storage permission request to the caller's UI thread; when granted,
        // storage paths are refreshed and the chooser starts with request code 42, so the caller
        // receives the picked path in its onActivityResult under that code.
        activity.runOnUiThread(() -> PermissionUtil
                .getInstance()
                .request(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionResultAdapter() {

                    @Override
                    public void onPermissionGranted() {
                        AppStorage.refreshPaths();
                        Intent intent = new Intent(activity, SingleImageChooser.class);
                        activity.startActivityForResult(intent, 42);
                    }

                    // After the rationale callback a toast explains why storage access is needed.
                    @Override
                    public void onRationalShow(String... permissions) {
                        super.onRationalShow(permissions);
                        UIUtils.showToast(activity.getString(R.string.permission_rational));
                    }

                    @Override
                    public void onPermissionDenied(String... permissions) {
                        super.onPermissionDenied(permissions);
                        Context context = activity;
                        // On denial a dialog offers the app settings; only the confirm action has
                        // a handler, which dismisses the dialog and opens the settings screen.
                        UIUtils.showConfirmDialog(context,
                                "",
                                context.getString(R.string.permission_external_storage_denied),
                                activity.getString(R.string.cancel),
                                activity.getString(R.string.confirm),
                                null,
                                dialog -> {
                                    dialog.dismiss();
                                    NotificationUtils.Companion.openSettings(activity);
                                });
                    }
                }));
    }
}
