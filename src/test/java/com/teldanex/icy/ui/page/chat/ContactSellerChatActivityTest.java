package com.teldanex.icy.ui.page.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.chat.model.ContactSellerChatModel;

import com.teldanex.icy.StandInServer;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class ContactSellerChatActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        // Runs before each test, so every chat is opened under the login that loginAsMia sets up.
        Screens.loginAsMia();
    }

    @Test
    public void sentMessageIsInTheChatListWhenTheChatOpensAgain() {
        ContactSellerChatActivity chat = (ContactSellerChatActivity) Screens.open("ydicy://icy_chat?sellerId=2001", 20);
        // the bar's field takes most of its width, and a finger on it puts the typing there
        android.view.View root = chat.getWindow().getDecorView();
        // The decor view is laid out before any width is read, because views that have never been
        // laid out report a width of 0 and the width check would fail.
        Screens.lay(root);
        // The field must be wider than 540 pixels, so a field squeezed by the bar's buttons fails
        // here.
        assertTrue(chat.chatBottomLay.editText.getWidth() > 540);
        // The touch goes through the window at the field's place, so it fails if another view lies
        // over the field.
        Screens.touch(root, chat.chatBottomLay.editText);
        assertTrue(chat.chatBottomLay.editText.hasFocus());
        chat.chatBottomLay.editText.setText("Is the coat warm?");
        // The send button is reached by its chat_send text, which checks that the visible label
        // takes the tap.
        Screens.touch(root, chat.getString(R.string.chat_send));
        // Lets the send request and its reply finish before the chat is opened again; without it
        // the second open could load before the message is stored.
        StandInServer.settle(20);
        // opened again, the chat lists what chat.getList now holds
        ContactSellerChatActivity again = (ContactSellerChatActivity) Screens.open("ydicy://icy_chat?sellerId=2001", 20);
        List<String> messages = new ArrayList<>();
        // Collects each row's message text. The cast assumes every item is a
        // ContactSellerChatModel, so any other item type would throw a ClassCastException here.
        for (Object item : again.getAdapter().getDataList()) {
            messages.add(((ContactSellerChatModel) item).message);
        }
        assertTrue(messages.toString(), messages.contains("Is the coat warm?"));
        // and its row is shown
        String text = com.teldanex.icy.Screens.texts(again);
        assertTrue(text, text.contains("Is the coat warm?"));
    }

    /** With the server gone, a chat with another seller shows none of the first seller's messages. */
    @Test
    public void anotherSellersChatShowsNotTheFirstSellersMessagesWhenItFailsToLoad() {
        ContactSellerChatActivity chat = (ContactSellerChatActivity) Screens.open("ydicy://icy_chat?sellerId=2001", 20);
        chat.chatBottomLay.editText.setText("Is the coat warm?");
        chat.chatBottomLay.sendButton.performClick();
        StandInServer.settle(20);
        // With the server stopped, the second seller's load fails, which shows whether a failed
        // load leaves the first seller's rows on screen.
        server.stop();
        ContactSellerChatActivity other = (ContactSellerChatActivity) Screens.open("ydicy://icy_chat?sellerId=2002", 20);
        // Zero rows: a failed load must give an empty list, not the messages the chat held before.
        assertEquals(0, other.getAdapter().getDataList().size());
    }

    /** The chat screen handed another seller's chat shows that seller's messages, not the first one's. */
    @Test
    public void aChatHandedAnotherSellerShowsOnlyThatSellersMessages() throws Exception {
        // Both messages are sent through Screens.call before any screen opens, so each seller has
        // history on the server.
        Screens.call("chat.doSend", "sellerId", "2001", "content", "Is the coat warm?");
        Screens.call("chat.doSend", "sellerId", "2002", "content", "Which size fits me?");
        ContactSellerChatActivity chat = (ContactSellerChatActivity) Screens.open("ydicy://icy_chat?sellerId=2001", 20);
        assertTrue(Screens.texts(chat), Screens.texts(chat).contains("Is the coat warm?"));
        // onNewIntent is called directly with an extra_seller_id extra, as a second launch of the
        // open chat would deliver it; the same screen must then replace its list with seller
        // 2002's.
        chat.onNewIntent(new Intent(chat, ContactSellerChatActivity.class).putExtra("extra_seller_id", "2002"));
        StandInServer.settle(20);
        String text = Screens.texts(chat);
        // One check covers both sides: the second seller's message is shown and the first seller's
        // is gone.
        assertTrue(text, text.contains("Which size fits me?") && !text.contains("Is the coat warm?"));
    }

    @Test
    public void emptyMessageIsNotSent() {
        ContactSellerChatActivity chat = (ContactSellerChatActivity) Screens.open("ydicy://icy_chat?sellerId=2001", 20);
        // Three spaces count as empty, so the send is refused with the text_tip_input toast.
        chat.chatBottomLay.editText.setText("   ");
        chat.chatBottomLay.sendButton.performClick();
        StandInServer.settle(20);
        assertEquals(chat.getString(R.string.text_tip_input), ShadowToast.getTextOfLatestToast());
        Activity again = Screens.open("ydicy://icy_chat?sellerId=2001", 20);
        // The reopened chat has no rows, which shows that the blank message was never stored.
        assertEquals(0, ((ContactSellerChatActivity) again).getAdapter().getDataList().size());
        // a chat about no goods or order shows no goods bar
        assertFalse(((ContactSellerChatActivity) again).actionButton.isShown());
    }

    @Test
    public void aPhotoAloneIsSentAndShownInTheChat() throws Exception {
        // The write permission is granted before the tap, so the extra button's photo path runs
        // with the permission already held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContactSellerChatActivity chat = (ContactSellerChatActivity) Screens.open("ydicy://icy_chat?sellerId=2001", 20);
        // Resetting lastClickTime to 0 keeps the next performClick from being dropped as too soon
        // after an earlier click.
        app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0;
        chat.chatBottomLay.extraButton.performClick();
        StandInServer.settle(2);
        // The intent that the extra button started is kept so that the result below can be
        // delivered against it.
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File photo = new File(chat.getCacheDir(), "photo.png");
        // Three known bytes are written so the picture fetched back later can be compared byte for
        // byte.
        Files.write(photo.toPath(), new byte[]{7, 8, 9});
        // receiveResult hands the activity RESULT_OK with the file path in the "image" extra.
        Shadows.shadowOf(chat).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("image", photo.getAbsolutePath()));
        StandInServer.settle(20);
        // the reloaded chat holds a message whose picture is the sent photo
        String image = null;
        // Keeps the last image URL found in the list. Rows with no message image leave the earlier
        // value, so image stays null if no row has a picture, and new URL(null) then throws
        // MalformedURLException.
        for (Object item : chat.getAdapter().getDataList()) {
            ContactSellerChatModel message = ((ContactSellerChatModel) item).getMultMessage();
            image = message.getMessageImage() != null ? message.getMessageImage().getImage() : image;
        }
        // The picture is fetched from its URL and must equal the bytes that were written, so the
        // upload kept the file unchanged.
        try (InputStream in = new URL(image).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void anOrdersGoodsShowTheirColourSizeAndCountAndATickedOneIsSent() {
        // The route carries dataType and dataValue next to sellerId, and this test expects them to
        // give the chat an order's goods.
        ContactSellerChatActivity chat = (ContactSellerChatActivity) Screens.open("ydicy://icy_chat?dataType=3&dataValue=601&sellerId=2001", 20);
        app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0;
        // The text_see_logistics label is touched to open sellerDialog, the goods list that is
        // checked below.
        Screens.touch(chat.getWindow().getDecorView(), chat.getString(R.string.text_see_logistics));
        StandInServer.settle(10);
        android.view.View dialog = chat.sellerDialog.getDialog().getWindow().getDecorView();
        // Screens.shown lists the dialog's texts; the colour, the size label followed by M, and
        // the count 1 must all be among them.
        List<String> shown = Screens.shown(dialog);
        assertTrue(shown.toString(), shown.contains(chat.getString(R.string.good_color, "White"))
                && shown.contains(chat.getString(R.string.share_memo_size) + "M") && shown.contains("1"));
        // a finger ticks the goods on its check mark, then 确定 sends the ticked goods
        Screens.touch(dialog, dialog.findViewById(R.id.contact_seller_cell_check));
        // The confirm button is reached by its text after the tick, so only ticked goods are sent.
        Screens.touch(dialog, chat.getString(R.string.confirm));
        StandInServer.settle(20);
        String text = Screens.texts(chat);
        // The sent text is the selected-goods label, a line break, and then the goods' name with
        // its colour, size and count in brackets.
        assertTrue(text, text.contains(chat.getString(R.string.text_des_contact_seller_selected_goods) + "\nLinen shirt(White,M,1"));
    }

    @Test
    public void aChatAboutGoodsSendsItsCardAndTheReloadedListShowsIt() {
        // This route makes the chat about goods 3001, so both the goods bar and the sent card name
        // that goods.
        String link = "ydicy://icy_chat?dataType=1&dataValue=3001&sellerId=2001";
        ContactSellerChatActivity chat = (ContactSellerChatActivity) Screens.open(link, 20);
        // the goods bar, tapped on its status, opens the goods
        Screens.tap(chat, chat.getString(R.string.text_chat_status_refund));
        // The started activity is compared by its simple class name, so any class with that name
        // passes.
        assertEquals("GoodsDetailActivity", Screens.follow(chat, 10).getClass().getSimpleName());
        chat.chatBottomLay.editText.setText("Is it in stock?");
        chat.chatBottomLay.sendButton.performClick();
        StandInServer.settle(20);
        String text = Screens.texts(chat);
        // The typed text and the goods name Wool coat must both show, the name coming from the
        // card that is sent along with the message.
        assertTrue(text, text.contains("Is it in stock?") && text.contains("Wool coat"));
    }

    /** A goods card's bubble takes its holder's width limit. */
    @Test
    public void aGoodsCardsBubbleTakesItsWidthLimit() {
        ContactSellerChatActivity chat = (ContactSellerChatActivity) Screens.open("ydicy://icy_chat?dataType=1&dataValue=3001&sellerId=2001", 20);
        chat.chatBottomLay.editText.setText("Is it in stock?");
        chat.chatBottomLay.sendButton.performClick();
        StandInServer.settle(20);
        // Counts the goods-card holders among the attached children; one send is expected to give
        // exactly one card.
        int cards = 0;
        for (int i = 0; i < chat.mRecyclerView.getChildCount(); i++) {
            Object holder = chat.mRecyclerView.getChildViewHolder(chat.mRecyclerView.getChildAt(i));
            // Only the card holder type is tested, but its bubbleWidth and contentLayout are read
            // through ContactSellerBaseHolder, the type it is cast to.
            if (holder instanceof chat.seller.holder.ContactSellerMelteVioHolder) {
                chat.seller.holder.ContactSellerBaseHolder card = (chat.seller.holder.ContactSellerBaseHolder) holder;
                // The content layout's width parameter must equal bubbleWidth, so the bubble is
                // capped at the holder's limit.
                assertEquals(card.bubbleWidth, card.contentLayout.getLayoutParams().width);
                cards++;
            }
        }
        assertEquals(1, cards);
    }
}
