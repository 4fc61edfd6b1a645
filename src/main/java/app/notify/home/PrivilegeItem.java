/*
 * Binds one privilege notification card to its layout and exposes getters that the binding reads.
 * setData stores the NotificationInfo and calls notifyChange so the bound views read the getters
 * again. The getters pick drawables by VIP level and privilege type, and they return 0 or an empty
 * string when a slot index has no privilege. onLinkClick opens the privilege link and then removes
 * this card from the adapter list.
 */
package app.notify.home;

import androidx.annotation.DrawableRes;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.notify.NotifyMessageAdapter;
import com.teldanex.icy.ui.page.notify.model.NotificationInfo;
import com.teldanex.icy.ui.page.tab.me.vh.UserInfoVH;

import app.databinding.BindableItemBinding;
import app.media.DeepLinkRouter;
import d.g.a.i0.f.viewmodel.BaseViewModel;

public final class PrivilegeItem extends BaseViewModel<BindableItemBinding, NotificationInfo> {

    public NotificationInfo model;
    /**
     * Adapter holding this card; it may be null, in which case a click only opens the link.
     */
    public NotifyMessageAdapter adapter;


    @Override public void setData(NotificationInfo data, int position) {
        this.model = data;
        notifyChange();
    }

    @DrawableRes public int getLevelBackground() {
        // Levels 1 to 3 have their own background; any other level, including 0 or negative
        // values, uses the level-0 drawable.
        switch (model.getLevel()) {
            case 1:
                return R.drawable.drawable_vip_level_1;
            case 2:
                return R.drawable.drawable_vip_level_2;
            case 3:
                return R.drawable.drawable_vip_level_3;
            default:
                return R.drawable.drawable_vip_level_0;
        }
    }

    @DrawableRes public int getLevelIcon() {
        switch (model.getLevel()) {
            case 1:
                return R.drawable.ic_vip_level_1;
            case 2:
                return R.drawable.ic_vip_level_2;
            case 3:
                return R.drawable.ic_vip_level_3;
            default:
                return R.drawable.ic_vip_level_0;
        }
    }

    public String getVipLevelText() {
        // The level is turned into display text by UserInfoVH.getVipLevel and then formatted into
        // the vip_title string.
        return context.getString(R.string.vip_title, UserInfoVH.getVipLevel(model.getLevel()));
    }

    public String getPrivilegeCountText() {
        return context.getString(R.string.vip_privilege_count, model.getPrivileges().size());
    }

    @DrawableRes public int getPrivilegeIcon(int position) {

        // A slot past the end of the list or an unknown type returns 0, meaning no drawable; for
        // example, type 2 gives the gift icon.
        int size = model.getPrivileges().size();

        if (position >= size) {
            return 0;
        }

        int type = model.getPrivileges().get(position).getType();

        // Types above 4 return here, while zero or negative types fall through to the default
        // case, which also returns 0.
        if (type > 4) {
            return 0;
        }

        switch (type) {
            case 1:
                return R.drawable.ic_vip_privilege_freight;
            case 2:
                return R.drawable.ic_vip_privilege_gift;
            case 3:
                return R.drawable.ic_vip_privilege_discount;
            case 4:
                return R.drawable.ic_vip_privilege_coupon;
            default:
                return 0;
        }
    }

    public String getPrivilegeName(int position) {
        // A slot past the end returns an empty string, and so does a null name, so the layout
        // never gets null text.
        if (model.getPrivileges().size() <= position) {
            return "";
        }

        String name = "";
        if (model.getPrivileges().get(position).getName() != null) {
            name = model.getPrivileges().get(position).getName();
        }

        return name;
    }

    public String getPrivilegeValue(int position) {
        if (model.getPrivileges().size() <= position) {
            return "";
        }

        String value = "";
        if (model.getPrivileges().get(position).getValue() != null) {
            value = model.getPrivileges().get(position).getValue();
        }
        return value;
    }

    public int getPrivilegeSpacing(int position) {
        int size = model.getPrivileges().size();
        // Spacing depends on the list size and the slot; for example, size 2 gives 0 for slots 0
        // to 2 and 8 from slot 3, size 1 gives 0 only for slot 0, size 0 always gives 8, and size
        // 4 or more always gives 0.
        switch (size) {
            case 0:
                return 8;
            case 1:
                return position > 0 ? 8 : 0;
            case 2:
                return position < 3 ? 0 : 8;
            case 3:
                return position < 5 ? 0 : 8;
            default:
                return 0;

        }
    }

    public void onLinkClick() {
        // The link is opened first, and then the card is removed from the adapter's list and the
        // adapter is notified, so the card disappears from the list.
        DeepLinkRouter.openUri(model.getPrivilegeLink(), context);
        if (adapter != null && adapter.getDataList() != null) {
            adapter.getDataList().remove(model);

        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
