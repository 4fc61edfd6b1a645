/*
 * A message row whose extra content area stays empty and unbound, so only the text or image set up
 * by the parent class shows.
 */
package chat.seller.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teldanex.icy.ui.page.chat.model.ContactSellerChatModel;

public class ContactSellerEmptyHolder extends ContactSellerMessageHolder {
    public ContactSellerEmptyHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void addContent(LinearLayout parent) {
    }

    @Override
    public void bindData(ContactSellerChatModel model) {
    }
}
