/*
 * Exercises the image pickers against a content provider registered under the media store's
 * authority. Each test fills the store by writing real PNG files and inserting a row for each. A
 * picker is opened from a plain started screen and followed with Screens.follow, and selections go
 * through the same views a user taps. Where one tap follows another,
 * DebouncedClickListener.lastClickTime is reset to 0 first, because the listener drops a click
 * that comes too soon after the previous one. The tests cover album filtering, the nine-image
 * limit, the single-image pickers and their results, and reloading when the screen comes back.
 */
package com.teldanex.icy.ui.page.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.common.ui.recycler.DebouncedClickListener;
import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.camera.albums.AlbumsFragment;
import com.teldanex.icy.ui.page.community.publish.ArticlePublishActivity;
import com.teldanex.icy.ui.page.community.publish.model.PageDataModel;

/** The image pickers list the images the device's media store holds; the picker's count limit. */
@RunWith(RobolectricTestRunner.class)
public class ImageChooserActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** The device's media store: the rows apps insert, answered newest first. */
    public static class MediaStoreRows extends ContentProvider {
        /**
         * Static, so the rows outlive any one provider instance. onCreate empties the list each
         * time setupContentProvider creates the provider, which gives every test an empty store.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            rows.clear();
            return true;
        }

        /**
         * Ignores selection, args and sortOrder and always answers newest DATE_MODIFIED first;
         * rows modified at 100, 300 and 200 come back as 300, 200, 100.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Sorts a copy, so the stored insertion order is left as it is.
            List<ContentValues> sorted = new ArrayList<>(rows);
            sorted.sort((a, b) -> Long.compare(b.getAsLong(MediaStore.Images.Media.DATE_MODIFIED), a.getAsLong(MediaStore.Images.Media.DATE_MODIFIED)));
            // The columns are exactly the caller's projection; a projected column that a row lacks
            // comes back as null.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : sorted) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The returned uri ends in the 1-based row count after the add, so the third insert
            // yields .../3.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }

        /**
         * Deleting and updating change no rows and report zero.
         */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Grants both storage permissions to the application before any picker is opened.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers MediaStoreRows under MediaStore.AUTHORITY, so media store queries and inserts
        // through the app's ContentResolver reach it.
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
    }

    /** Writes an image file and adds its row to the media store, as the camera would. */
    private static String addImage(String dir, String name, long modified) throws IOException {
        // Files go into a named folder under the public DCIM directory; the pickers list that
        // folder name as the album, such as Camera or Screenshots.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), dir);
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4x4 PNG gives each file real, non-empty contents.
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        // The row holds only the path and the modified time, and the provider sorts on the time.
        row.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        row.put(MediaStore.Images.Media.DATE_MODIFIED, modified);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file.getAbsolutePath();
    }

    /**
     * Launches ImageChooserActivity with 9 and an empty preselection list, and fails straight away
     * if a different screen was started.
     */
    private static ImageChooserActivity openChooser() {
        Activity from = Screens.started();
        ImageChooserActivity.launchDefault(from, 9, new ArrayList<>());
        Activity screen = Screens.follow(from, 10);
        assertTrue(screen.getClass().getName(), screen instanceof ImageChooserActivity);
        return (ImageChooserActivity) screen;
    }

    /** Ticks the image at this grid position the way the user does, on its check mark. */
    private static void tick(ImageChooserActivity chooser, int position) {
        // getView with a null convertView builds a fresh cell for the position instead of using a
        // laid-out child, so positions off screen can be ticked too.
        View cell = chooser.imageAdapter.getView(position, null, chooser.gridView);
        cell.findViewById(R.id.selected).performClick();
    }

    /**
     * Three images in two folders: the album list counts all three, choosing Camera narrows the
     * grid to its two, and the single ticked image reaches the publish page.
     */
    @Test
    public void picksImagesByAlbumAndHandsThemToThePublishPage() throws Exception {
        String camera1 = addImage("Camera", "a.png", 100);
        addImage("Camera", "b.png", 300);
        addImage("Screenshots", "s.png", 200);
        ImageChooserActivity chooser = openChooser();
        assertEquals(3, chooser.gridView.getAdapter().getCount());

        // the album name opens the albums list: all images, then each folder
        chooser.albumNameView.performClick();
        StandInServer.settle(3);
        AlbumsFragment albums = (AlbumsFragment) chooser.getSupportFragmentManager().findFragmentByTag("albumsFragment");
        String texts = Screens.texts(chooser);
        assertTrue(texts, texts.contains(chooser.getString(R.string.image_album_all)) && texts.contains("Camera") && texts.contains("Screenshots"));
        // Album rows are found by a view tag equal to the album's name.
        View all = albums.recyclerView.findViewWithTag(chooser.getString(R.string.image_album_all));
        assertEquals("3", ((android.widget.TextView) all.findViewById(R.id.tv_count)).getText().toString());

        DebouncedClickListener.lastClickTime = 0; // the user's next tap comes later than the debounce
        albums.recyclerView.findViewWithTag("Camera").performClick();
        StandInServer.settle(5);
        // closing the list went through back; the test's start screen is not one of the app's, so
        // back from the app's root screen also opened the main screen
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Camera holds a.png and b.png, hence 2.
        assertEquals(2, chooser.gridView.getAdapter().getCount());

        // The position of a.png is looked up rather than assumed, because the order of the two
        // Camera images depends on how the picker lists them.
        int position = chooser.imageAdapter.images.get(0).path.equals(camera1) ? 0 : 1;
        tick(chooser, position);
        DebouncedClickListener.lastClickTime = 0;
        chooser.nextButton.performClick();
        // Read from the chooser's own shadow, whose queue of started intents was cleared after the
        // album switch.
        Intent publish = Shadows.shadowOf(chooser).getNextStartedActivity();
        assertEquals(ArticlePublishActivity.class.getName(), publish.getComponent().getClassName());
        PageDataModel model = publish.getExtras().getParcelable("page_data_model");
        assertEquals(List.of(camera1), model.getSelectImageList());
    }

    /**
     * Next with nothing ticked shows the please-choose toast and starts no screen.
     */
    @Test
    public void nextWithoutAnImageAsksForOne() throws Exception {
        addImage("Camera", "a.png", 100);
        ImageChooserActivity chooser = openChooser();
        chooser.nextButton.performClick();
        StandInServer.settle(1);
        assertEquals(chooser.getString(R.string.please_choose_photo), ShadowToast.getTextOfLatestToast());
        assertEquals(null, Shadows.shadowOf(chooser).getNextStartedActivity());
    }

    /** The pages that open the picker allow 9 images; a tenth is refused with a message. */
    @Test
    public void aTenthImageIsRefused() throws Exception {
        // Ten images modified at times 0 through 9, so the store answers p9 first.
        for (int i = 0; i < 10; i++) {
            addImage("Camera", "p" + i + ".png", i);
        }
        ImageChooserActivity chooser = openChooser();
        // The tenth tick goes over the 9 that openChooser passes, so it must be refused while the
        // first nine stay selected.
        for (int i = 0; i < 10; i++) {
            tick(chooser, i);
        }
        StandInServer.settle(1);
        assertEquals(9, chooser.imageAdapter.getSelectedPaths().size());
        assertEquals(chooser.getString(R.string.image_chooser_limited_msg, 9), ShadowToast.getTextOfLatestToast());
    }

    /** The talent page's avatar picker: one image, cropped to the preview, handed back to the caller. */
    @Test
    public void singleImageChooserActivityReturnsTheCroppedPick() throws Exception {
        addImage("Camera", "a.png", 100);
        addImage("Screenshots", "s.png", 200);
        Activity from = Screens.started();
        SingleImageChooserActivity.startChooser(from, true);
        SingleImageChooserActivity chooser = (SingleImageChooserActivity) Screens.follow(from, 10);
        assertEquals(2, chooser.gridView.getAdapter().getCount());
        // the title names the album shown
        assertTrue(Screens.texts(chooser), Screens.texts(chooser).contains("所有图片"));
        View cell = chooser.adapter.getView(1, null, chooser.gridView);
        cell.findViewById(R.id.selected).performClick();
        DebouncedClickListener.lastClickTime = 0;
        Screens.tap(chooser, "下一步");
        StandInServer.settle(2);
        // The pick is returned through setResult as the picker finishes. The "images" extra holds
        // the path of the cropped file, which must not be empty.
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(chooser).getResultCode());
        String cropped = Shadows.shadowOf(chooser).getResultIntent().getStringExtra("images");
        assertTrue(cropped, new File(cropped).length() > 0);
    }

    /** The web page / profile picker: albums in a popup, one image handed back under "image". */
    @Test
    public void singleImageChooserSwitchesAlbumsAndReturnsOneImage() throws Exception {
        String shot = addImage("Screenshots", "s.png", 200);
        addImage("Camera", "a.png", 100);
        addImage("Camera", "b.png", 50);
        Activity from = Screens.started();
        // a device grants only what the manifest declares, and the picker asks for storage
        assertTrue(java.util.Arrays.asList(from.getPackageManager().getPackageInfo(from.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        com.teldanex.icy.ui.page.webview.SingleImageChooser.launch(from);
        com.teldanex.icy.ui.page.webview.SingleImageChooser chooser =
                (com.teldanex.icy.ui.page.webview.SingleImageChooser) Screens.follow(from, 10);
        assertEquals(3, chooser.gridView.getAdapter().getCount());
        // A picture of the grid opens the zoomable browser on it
        chooser.gridView.performItemClick(null, 1, 1);
        Activity zoom = Screens.follow(chooser, 5);
        assertTrue(zoom.getClass().getName(), zoom instanceof com.teldanex.icy.common.ZoomableActivity);
        // "2/3" is the browser's position label: the second picture of three.
        assertTrue(Screens.texts(zoom), Screens.texts(zoom).contains("2/3"));
        // Album labels carry their image count in brackets; Screenshots holds s.png alone.
        assertEquals("Screenshots (1)", chooser.albumViews.get("Screenshots").getText().toString());
        chooser.albumViews.get("Camera").performClick();
        StandInServer.settle(5);
        assertEquals(2, chooser.gridView.getAdapter().getCount());
        assertEquals("Camera", chooser.albumTitle.getText().toString());

        DebouncedClickListener.lastClickTime = 0;
        // Switches back to the all-images album before the pick.
        chooser.albumViews.get(chooser.allImagesName).performClick();
        // a finger picks the first picture on its mark (a tap elsewhere on it opens the browser)
        Screens.shown(chooser);
        Screens.touch(chooser.getWindow().getDecorView(), chooser.gridView.getChildAt(0).findViewById(R.id.selected));
        assertEquals(1, chooser.adapter.getSelectedItems().size());
        DebouncedClickListener.lastClickTime = 0;
        chooser.confirmButton.performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(chooser).getResultCode());
        // This picker returns its image under "image", whereas SingleImageChooserActivity uses
        // "images".
        String image = Shadows.shadowOf(chooser).getResultIntent().getStringExtra("image");
        assertTrue(image, new File(image).length() > 0);
    }

    /** Back on the picker from another page, with the permission granted, each image shows once. */
    @Test
    public void backOnThePickerEachImageShowsOnce() throws Exception {
        addImage("Camera", "a.png", 100);
        addImage("Camera", "b.png", 300);
        ImageChooserActivity chooser = openChooser();
        // Runs pause, stop, restart, start and resume by hand, as leaving and coming back would.
        // The reload on return must replace the grid rather than add to it, so two images stay
        // two.
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(chooser);
        system.callActivityOnStop(chooser);
        system.callActivityOnRestart(chooser);
        system.callActivityOnStart(chooser);
        system.callActivityOnResume(chooser);
        StandInServer.settle(5);
        assertEquals(2, chooser.gridView.getAdapter().getCount());
    }
}
