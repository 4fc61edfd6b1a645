/*
 * Supplies per-position text colour, icon and click handling for a list of VIP privileges. Every
 * decision rests on hasVipLevel and on each privilege's status. hasVipLevel is true only when the
 * bound list carries a non-null level of zero or more. A status of 1 selects the primary look and
 * enables opening the privilege's link. Every method reads the bound list, so bind must run first
 * or the call throws an uninitialized-property exception.
 */
package app.vip.center.ui;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.vip.center.model.ItemList;
import com.teldanex.icy.ui.page.vip.center.model.VipHome;

import app.databinding.BindableItemBinding;
import app.media.DeepLinkRouter;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class VipPrivilegeListViewModel extends BaseViewModel<BindableItemBinding, ItemList<VipHome.VipPrivilege>> {
    public ItemList<VipHome.VipPrivilege> privileges;

    /**
     * Without a VIP level every position gets color_001f. With a level, status 1 gets color_001f,
     * while any other status or a position past the end gets color_00cc. For example, level 2 with
     * 3 items at position 5 gives color_00cc.
     */
    public final int getItemTextColor(int position) {
        int color;
        ArrayList items;
        if (!this.hasVipLevel()) {
            color = ContextCompat.getColor( this.context,R.color.color_001f);

        } else {
            ItemList current = this.privileges;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("model");
            }

            // Positions at or past the end return a colour instead of indexing; a negative
            // position still reaches get and throws.
            if (current.size() <= position) {
                color = ContextCompat.getColor( this.context,R.color.color_00cc);

            } else {

                items = this.privileges;
                if (items == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("model");
                }

                if (((VipHome.VipPrivilege)items.get(position)).getStatus() == 1) {
                    color = ContextCompat.getColor(this.context, R.color.color_001f);

                } else {
                    color = ContextCompat.getColor( this.context,R.color.color_00cc);

                }
            }
        }

        return color;
    }

    /**
     * Types 1 to 4 each pick a primary and a secondary drawable, and types 1 and 2 use the same
     * drawable for both. Without a VIP level the primary is returned; with one, status 1 picks the
     * primary and any other status the secondary. For example, type 3 with level 1 and status 0
     * gives drawable_011f.
     */
    @DrawableRes
    public final int getIconRes(int position) {
        ItemList current = this.privileges;
        int emptyRes = 0;
        if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        int unsetRes=0;
        int iconRes;
        // A position past the end returns 0 rather than a drawable.
        if (current.size() <= position) {

            return emptyRes;
        } else {
            ArrayList items = this.privileges;
            if (items == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("model");
            }

            int type = ((VipHome.VipPrivilege)items.get(position)).getType();
            // Types above 4 return 0; types of 0 or below match no case and also end up returning
            // 0.
            if (type > 4) {
                return emptyRes;
            } else {
                int secondaryRes = unsetRes;
                int primaryRes = unsetRes;
                switch(type) {
                    case 1:
                        primaryRes = R.drawable.drawable_0118;
                        secondaryRes = R.drawable.drawable_0118;
                        break;
                    case 2:
                        primaryRes = R.drawable.drawable_0123;
                        secondaryRes = R.drawable.drawable_0123;
                        break;
                    case 3:
                        primaryRes = R.drawable.drawable_011e;
                        secondaryRes = R.drawable.drawable_011f;
                        break;
                    case 4:
                        primaryRes = R.drawable.drawable_0124;
                        secondaryRes = R.drawable.drawable_0125;
                }

                if (!this.hasVipLevel()) {
                    return primaryRes;
                } else {
                    items = this.privileges;
                    if (items == null) {
                         Intrinsics.throwUninitializedPropertyAccessException("model");
                    }
                    if (((VipHome.VipPrivilege)items.get(position)).getStatus() == 1) {
                        iconRes= primaryRes;
                    } else {
                        iconRes= secondaryRes;
                    }
                    return iconRes;
                }
            }
        }
    }

    /**
     * Only a privilege with status 1 opens its link; others ignore the tap. Unlike the colour and
     * icon methods, a position past the end throws from get here.
     */
    public final void openPrivilege(int position) {
        ArrayList items = this.privileges;
        if (items == null) {
               Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        if (((VipHome.VipPrivilege)items.get(position)).getStatus() == 1) {
            items = this.privileges;
            if (items == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
            }

            DeepLinkRouter.openUri(((VipHome.VipPrivilege)items.get(position)).getLink(),this.context);
        }
    }

    /**
     * Opens the link carried by the list itself, not by any single privilege.
     */
    public final void openLink() {
        ItemList current = this.privileges;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        DeepLinkRouter.openUri(current.getLink(),this.context);
    }

    /**
     * A level of 0 counts as having a VIP level; a null or negative level does not.
     */
    public final boolean hasVipLevel() {
        ItemList current = this.privileges;
        if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        if (current.getVipLevel() != null) {
            current = this.privileges;
            if (current == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("model");
            }

            Integer vipLevel = current.getVipLevel();
            if (vipLevel == null) {
                Intrinsics.throwNpe();
            }

            if (vipLevel >= 0) {

                return true;
            }
        }

        return false;
    }

    /**
     * Always replaces the list and notifies, with no equality short-cut.
     */
    @Override
    public void bind(ItemList<VipHome.VipPrivilege> model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.privileges = model;
        this.notifyChange();
    }


}
