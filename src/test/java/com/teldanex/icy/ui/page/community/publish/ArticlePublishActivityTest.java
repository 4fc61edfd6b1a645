/*
 * Drives the image-post editor from photo picking to a saved article. Setup logs in, runs initUser
 * and grants storage permission. photo() writes real PNG files through the media store. chooser()
 * opens the image chooser, and next() presses its next button. The main test picks photos, goods,
 * a topic and a location, publishes, then checks the article's text, its hasRelatedGoods flag and
 * that each uploaded file matches its photo byte for byte. The other tests check the goods list
 * and the refusals when no photo is picked or no text is typed.
 */
package com.teldanex.icy.ui.page.community.publish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.camera.ImageChooserActivity;
import com.teldanex.icy.ui.page.community.article.ArticleActivity;
import com.teldanex.icy.ui.page.community.article.model.AbsArticleModel;
import com.teldanex.icy.ui.page.community.search.TopicSearchActivity;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import app.common.ui.recycler.DebouncedClickListener;
import app.databinding.DetailPageBinding;

@RunWith(RobolectricTestRunner.class)
public class ArticlePublishActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        Screens.login("13800000001");
        // user.init brings the upload address and token
        ICYApplication.baseContext.initUser();
        // This lets the initUser request settle before any test starts picking or uploading
        // photos.
        StandInServer.settle(10);
        // Granted through the Robolectric shadow, so a permission check in the screens under test
        // passes without a prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A photo in the media store, as the camera leaves it. */
    private static File photo() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "coat.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Each call inserts a new row, so two calls give two separate photos.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file;
        // The file path comes from the row's DATA column, not from the display name. That is why
        // both photos can share the name coat.png.
        try (Cursor row = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            file = new File(row.getString(0));
        }
        // The parent folder of that path may not exist yet, and opening the stream would fail
        // without it.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument. The bytes on disk are exactly what
            // the upload check later compares against.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The chooser, opened as the publish option dialog opens it. */
    private static ImageChooserActivity chooser() {
        Activity from = Screens.started();
        ImageChooserActivity.launchDefault(from, 9, new ArrayList<String>());
        // The activity started from Screens.started() is cast to the chooser; anything else
        // opening would throw ClassCastException here.
        return (ImageChooserActivity) Screens.follow(from, 10);
    }

    private static void next(ImageChooserActivity chooser) {
        chooser.findViewById(R.id.next).performClick();
        StandInServer.settle(3);
    }

    @Test
    public void aPickedPhotoIsPublishedAsAnImagePost() throws Exception {
        File photo = photo();
        // Both photos must exist before chooser() so that the grid lists them. The byte check at
        // the end expects the grid and upload order to follow the order they were made: photo
        // first, then second.
        File second = photo();
        ImageChooserActivity chooser = chooser();
        // both photos picked
        for (int i = 0; i < 2; i++) {
            // This needs at least two grid children laid out; getChildAt returns null past the
            // attached rows.
            chooser.gridView.getChildAt(i).findViewById(R.id.selected).performClick();
        }
        next(chooser);
        ArticlePublishActivity a = (ArticlePublishActivity) Screens.follow(chooser, 5);
        DetailPageBinding b = (DetailPageBinding) a.binding;
        // the picked photo shows in the page's picture grid
        Screens.shown(a);
        // The lookup comes after Screens.shown so that the grid has a real height to check.
        android.view.View picture = a.findViewById(R.id.imageView);
        assertTrue(picture instanceof com.teldanex.icy.base.ICYDraweeView && picture.getHeight() > 0);
        b.input.setText("Camel coat, white shirt.");
        // each row and 发布 is tapped as a finger does, on the page laid out
        View page = a.getWindow().getDecorView();
        // add goods: the linen shirt Mia got is picked and confirmed, and goes back to the post
        Screens.touch(page, a.getString(R.string.article_publish_add_goods));
        // Robolectric only records started intents. The goods page is therefore built by hand from
        // the recorded intent, so it gets the same extras.
        Intent goods = Shadows.shadowOf(a).getNextStartedActivity();
        SelectGoodsActivity select = Robolectric.buildActivity(SelectGoodsActivity.class, goods).setup().get();
        // This gives the goods list time to load before its rows are searched.
        StandInServer.settle(10);
        // its row shows the picture, then the name, brand and price apart beside it; a finger on the name picks it
        View row = (View) Screens.find(select.getWindow().getDecorView(), "Linen shirt").getParent();
        Screens.textsApart(select.getWindow().getDecorView(), Screens.first(row, com.teldanex.icy.base.ICYDraweeView.class), row);
        Screens.touch(select.getWindow().getDecorView(), "Linen shirt");
        StandInServer.settle(5);
        DebouncedClickListener.lastClickTime = 0; // the user's next tap comes later than the debounce
        Screens.tap(select, select.getString(R.string.confirm));
        StandInServer.settle(5);
        // The result is read from the goods page's shadow and handed back with receiveResult. That
        // call matches it to the original intent and delivers it to the editor's result handler.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(select).getResultCode());
        Shadows.shadowOf(a).receiveResult(goods, Activity.RESULT_OK, Shadows.shadowOf(select).getResultIntent());
        // the topic row opens the topic search for a result; it answers with topic 5001
        Screens.touch(page, a.getString(R.string.article_publish_add_topic));
        Intent search = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(TopicSearchActivity.class.getName(), search.getComponent().getClassName());
        // The topic page is never built. Its answer is faked with only the topicId and topicName
        // extras the editor reads.
        Shadows.shadowOf(a).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("topicId", 5001L).putExtra("topicName", "Autumn looks"));
        // the location row looks for a fix; the host has none
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Coarse location is granted first, so the editor gets past its permission check and
        // reaches the failing fix and its toast.
        Screens.touch(page, a.getString(R.string.article_publish_your_get_location));
        assertEquals(a.getString(R.string.article_publish_get_location_failed), ShadowToast.getTextOfLatestToast());
        Screens.touch(page, a.getString(R.string.article_publish));
        // A longer settle covers the two image uploads plus the article creation.
        StandInServer.settle(20);
        Intent opened = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), opened.getComponent().getClassName());
        // A missing extra would give 0, and the deep link below would then open article 0.
        long articleId = opened.getLongExtra("extra_article_id", 0L);
        ArticleActivity article = (ArticleActivity) Screens.open("ydicy://article_detail?articleId=" + articleId, 20);
        String text = Screens.texts(article);
        assertTrue(text, text.contains("Camel coat, white shirt."));
        JsonObject saved = Screens.call("community.getArticle", "articleId", String.valueOf(articleId)).getAsJsonObject("data");
        // The value 1 shows that the goods picked earlier reached the publish request; the saved
        // JSON is the failure message.
        assertEquals(saved.toString(), 1, saved.get("hasRelatedGoods").getAsInt());
        // its images are the two photos, uploaded to the stand-in under the images' keys
        AbsArticleModel model = (AbsArticleModel) article.getAdapter().getDataList().get(0);
        assertEquals(2, model.getImages().size());
        for (int i = 0; i < 2; i++) {
            String image = model.getImages().get(i).image;
            // The key starts at "article/" in the image address. If that text were absent, indexOf
            // gives -1 and substring throws.
            byte[] uploaded = server.server.getUpload(image.substring(image.indexOf("article/")));
            assertArrayEquals(Files.readAllBytes((i == 0 ? photo : second).toPath()), uploaded);
        }
    }

    @Test
    public void addGoodsListsTheGoodsIGot() throws Exception {
        photo();
        ImageChooserActivity chooser = chooser();
        // findViewById returns the first match in the hierarchy, so this picks the first photo
        // cell only.
        chooser.findViewById(R.id.selected).performClick();
        next(chooser);
        ArticlePublishActivity a = (ArticlePublishActivity) Screens.follow(chooser, 5);
        DetailPageBinding b = (DetailPageBinding) a.binding;
        // the picked photos' grid is held to the height its binding sets
        assertEquals(a.getViewModel().getImageItemWidth().get(), ((ConstraintLayout.LayoutParams) b.grid.getLayoutParams()).matchConstraintMaxHeight);
        // The border view is what starts SelectGoodsActivity here; the first test reaches the same
        // page through the add-goods text.
        b.border.performClick();
        Intent goods = Shadows.shadowOf(a).getNextStartedActivity();
        SelectGoodsActivity select = Robolectric.buildActivity(SelectGoodsActivity.class, goods).setup().get();
        StandInServer.settle(10);
        // Mia's order 601 holds the linen shirt
        List<String> names = new ArrayList<>();
        // The adapter list mixes types, and only GoodsModel items are checked by name.
        for (Object item : select.getAdapter().getDataList()) {
            if (item instanceof GoodsModel) {
                names.add(((GoodsModel) item).getGoodsName());
            }
        }
        assertTrue(names.toString(), names.contains("Linen shirt"));
        // nothing is picked yet, so the wool coat's radio is not ticked though the coat has a video
        View coat = (View) Screens.find(select.getWindow().getDecorView(), "Wool coat").getParent();
        assertFalse(((android.widget.RadioButton) coat.findViewById(R.id.select_goods_radio)).isChecked());
    }

    @Test
    public void nextIsRefusedWithoutAPickedPhoto() throws Exception {
        photo();
        ImageChooserActivity chooser = chooser();
        // No cell is selected, so next must refuse: a toast and no started activity.
        next(chooser);
        assertEquals(chooser.getString(R.string.please_choose_photo), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(chooser).getNextStartedActivity());
    }

    @Test
    public void publishIsRefusedWithoutText() throws Exception {
        photo();
        ImageChooserActivity chooser = chooser();
        chooser.findViewById(R.id.selected).performClick();
        next(chooser);
        ArticlePublishActivity a = (ArticlePublishActivity) Screens.follow(chooser, 5);
        ((DetailPageBinding) a.binding).tagText.performClick();
        StandInServer.settle(3);
        assertEquals(a.getString(R.string.article_publish_content_not_input), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
    }
}
