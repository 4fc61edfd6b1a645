/*
 * Turns each server preview into the flat row list shown on the confirmation screen and keeps the
 * state the presenter reads back: address, first order group, selected discount and remark.
 * bindPreview clears and rebuilds items in display order, tagging each row with the view type the
 * adapter switches on. Groups are split into regular and third-party suppliers and laid out as two
 * sections with dividers. The first group of the response doubles as the discount row and receives
 * the preview-wide totals. The remark row is created once and reused across rebuilds.
 */
package app.order.confirm.data;

import android.content.Context;
import android.text.TextUtils;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.recyclerview.divider.DividerInfo;
import com.teldanex.icy.ui.model.CYZSLocation;
import com.teldanex.icy.ui.page.consignee.model.AddressModel;
import com.teldanex.icy.ui.page.order.confirm.model.DiscountModel;
import com.teldanex.icy.ui.page.order.confirm.model.OrderGoodsModel;
import com.teldanex.icy.ui.page.order.confirm.model.OrderGroupModel;
import com.teldanex.icy.ui.page.order.confirm.model.OrderPreviewModel;
import com.teldanex.icy.ui.page.order.confirm.model.RemarkVHModel;
import com.teldanex.icy.ui.page.order.confirm.model.TitleVHModel;

import app.media.LocationChecker;
import app.util.ScreenUtils;

import d.g.a.location.LocationDao;
import com.app.core.base.recycler.model.ListItem;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmData {
    /**
     * Rows in display order, rebuilt from scratch on every bindPreview.
     */
    public List<ListItem> items = new ArrayList<>();
    public OrderGroupModel orderGroup;
    public List<OrderGroupModel.PromotionDiscount> promotionDiscounts;
    public AddressModel address;
    public OrderPreviewModel preview;
    public DiscountModel selectedDiscount;
    /**
     * Null before the first bindPreview, then kept, so text set through setRemark survives later
     * preview reloads.
     */
    public RemarkVHModel remarkItem;

    public void bindPreview(Context context, OrderPreviewModel preview) {
        this.preview = preview;
        items.clear();

        promotionDiscounts = preview.promotionDiscounts;
        //region: 地址
        if (preview.address != null) {
            // A preview address replaces the held one and gets type 16. Without one, a blank
            // address still fills the address row.
            preview.address.setItemType(16);
            this.address = preview.address;
            fillAddressNames(context);
        } else {
            this.address = new AddressModel();
            this.address.setItemType(16);
        }
        items.add(this.address);
        //endregion

        //分割条
        DividerInfo dividerInfo0 = new DividerInfo(0, 0, 0, 0, 0xfff5f5f5, 10f, 0xffffffff);
        dividerInfo0.setItemType(9);
        items.add(dividerInfo0);

        if (hasGroups(preview)) {
            List<OrderGroupModel> thirdSuppliers = new ArrayList<>();
            List<OrderGroupModel> normalSuppliers = new ArrayList<>();

            // Only a flag of exactly 1 counts as third-party. Flags [0, 1, 0] give regular [g0,
            // g2] and third-party [g1], each list keeping response order.
            for (int i = 0; i < preview.groups.size(); i++) {
                if (preview.groups.get(i).isThirdSupplier == 1) {
                    thirdSuppliers.add(preview.groups.get(i));
                } else {
                    normalSuppliers.add(preview.groups.get(i));
                }
            }

            TitleVHModel titleVHModel = new TitleVHModel();
            //当俩种都有的时候显示商户名
            if (!normalSuppliers.isEmpty() && !thirdSuppliers.isEmpty() && normalSuppliers.get(0).isThirdSupplier == 0) {
                titleVHModel.setTitle(ICYApplication.baseContext.getString(R.string.goods_shop));
                titleVHModel.setItemType(21);
                items.add(titleVHModel);
            }

            // One padding value is reused for the thin dividers in both sections.
            float padding = ScreenUtils.dimenToDp(R.dimen.x30);
            //region: 商品
            for (int i = 0; i < normalSuppliers.size(); i++) {
                //分割条
                if (i > 0) {
                    DividerInfo dividerInfo = new DividerInfo(padding, padding / 4, padding, 0, 0xffeaeaea, 0.5f, 0xffffffff);
                    dividerInfo.setItemType(9);
                    items.add(dividerInfo);
                }

                OrderGroupModel groupData = normalSuppliers.get(i);

                addGroupItems(groupData);
            }

            //分割条
            DividerInfo dividerInfo1 = new DividerInfo(0, 0, 0, 0, 0xffffffff, ScreenUtils.dimenToDp(R.dimen.x10), 0xffffffff);
            dividerInfo1.setItemType(9);
            items.add(dividerInfo1);
            // This extra divider separates the two sections only when both kinds of supplier are
            // present.
            if (!normalSuppliers.isEmpty() && !thirdSuppliers.isEmpty()) {
                //分割条
                DividerInfo dividerInfo2 = new DividerInfo(0, 0, 0, 0, 0xfff5f5f5, 10f, 0xffffffff);
                dividerInfo2.setItemType(9);
                items.add(dividerInfo2);
            }

            //有第三方商户的时候显示其标题
            if (!thirdSuppliers.isEmpty()) {
                TitleVHModel couple = new TitleVHModel();
                couple.setTitle(ICYApplication.baseContext.getString(R.string.couple_figure));
                couple.setItemType(21);
                items.add(couple);
            }

            //region: 商品
            for (int i = 0; i < thirdSuppliers.size(); i++) {
                //分割条
                if (i > 0) {
                    DividerInfo dividerInfo = new DividerInfo(padding, padding / 4, padding, 0, 0xffeaeaea, 0.5f, 0xffffffff);
                    dividerInfo.setItemType(9);
                    items.add(dividerInfo);
                }

                OrderGroupModel groupData = thirdSuppliers.get(i);
                addGroupItems(groupData);
            }
            //分割条
            DividerInfo dividerInfo3 = new DividerInfo(0, 0, 0, 0, 0xffffffff, ScreenUtils.dimenToDp(R.dimen.x10), 0xffffffff);
            dividerInfo3.setItemType(9);
            items.add(dividerInfo3);

        }
        //分割条
        DividerInfo dividerInfo4 = new DividerInfo(0, 0, 0, 0, 0xfff5f5f5, 10f, 0xffffffff);
        dividerInfo4.setItemType(9);
        items.add(dividerInfo4);

        // The first group in response order, regular or third-party, carries the discounts, totals
        // and balance fields and becomes the type 18 row.
        if (hasGroups(preview)) {
            this.orderGroup = preview.groups.get(0);
            // Runs before the copying below so selectedDiscount holds the newly marked discount;
            // if none is marked, the previously held one is used.
            findSelectedDiscount();
            OrderGroupModel orderGroup = getOrderGroupData();
            orderGroup.selectedDiscount = selectedDiscount;
            orderGroup.price = preview.price;
            // A preview value of 0 leaves the group's own value in place.
            orderGroup.afterVipTotalPrice = preview.afterVipTotalPrice == 0 ? orderGroup.afterVipTotalPrice : preview.afterVipTotalPrice;
            // 余额使用状态，0：没用，1：使用了
            orderGroup.accountBalanceStatus = preview.accountBalanceStatus;
            //  余额置灰
            orderGroup.balanceSwitch = preview.balanceSwitch;
            orderGroup.accountBalanceAmount = preview.accountBalanceAmount;
            orderGroup.accountProtocolLink = preview.accountProtocolLink;
            orderGroup.underTotalTip = preview.underTotalTip;
            orderGroup.codeInfo = preview.codeInfo;
            //ICYVIP等级名称
            orderGroup.icyVipLevelName = preview.icyVipLevelName;
            orderGroup.isShowCoupon = preview.isShowCoupon;
            orderGroup.isShowRedeemCoupon = preview.isShowRedeemCoupon;
            orderGroup.isShowRedeemGiftCard = preview.isShowRedeemGiftCard;
            orderGroup.setItemType(18);
            items.add(this.orderGroup);
        } else {
            this.orderGroup = null;
        }

        //region: 订单留言
        if (remarkItem == null) {
            remarkItem = new RemarkVHModel();
            OrderGroupModel orderGroupModel = hasGroups(preview) ? preview.groups.get(0) : null;
            if (orderGroupModel != null && !TextUtils.isEmpty(orderGroupModel.message)) {
                remarkItem.setRemark(orderGroupModel.message);
            }
            remarkItem.setItemType(19);
        }
        items.add(remarkItem);
        DividerInfo dividerInfo4y2 = new DividerInfo(0, 0, 0, 0, 0xfff5f5f5, 40f, 0xffffffff);
        dividerInfo4y2.setItemType(9);
        items.add(dividerInfo4y2);
    }

    /**
     * Returns a new list, empty when there is no group, so callers can change it without touching
     * the group's own list.
     */
    public List<DiscountModel> getDiscounts() {
        List<DiscountModel> discounts = new ArrayList<>();

        if (orderGroup != null) {
            discounts.addAll(orderGroup.discount);
        }

        return discounts;
    }

    public OrderGroupModel getOrderGroupData() {
        return orderGroup;
    }

    /**
     * Takes the first non-null discount marked selected. If none is marked, the field keeps its
     * earlier value, and that value is returned.
     */
    public DiscountModel findSelectedDiscount() {
        if (orderGroup != null && orderGroup.discount != null) {
            for (int i = 0; i < orderGroup.discount.size(); i++) {
                if (orderGroup.discount.get(i) != null) {
                    if (orderGroup.discount.get(i).isSelected) {
                        selectedDiscount = orderGroup.discount.get(i);
                        break;
                    }
                }
            }
        }

        return selectedDiscount;
    }

    /**
     * Adds a type 20 title with the designer name, then each goods entry as a type 17 row, in list
     * order.
     */
    public final void addGroupItems(OrderGroupModel groupData) {
        TitleVHModel titleVHModel = new TitleVHModel();
        titleVHModel.setTitle(groupData.designerName);
        titleVHModel.setItemType(20);
        items.add(titleVHModel);

        for (int j = 0; j < groupData.goodsList.size(); j++) {
            OrderGoodsModel goodsModel = groupData.goodsList.get(j);
            goodsModel.setItemType(17);
            items.add(goodsModel);
        }
    }

    public final boolean hasGroups(OrderPreviewModel preview) {
        return preview.groups != null && !preview.groups.isEmpty();
    }

    /**
     * When no type 2 location records are stored, LocationChecker is asked to check location data.
     * Names are filled from ids only when the province name is empty, so names already present are
     * kept.
     */
    public final void fillAddressNames(Context context) {
        List<CYZSLocation> allLocations = LocationDao.queryByType(2);
        if (allLocations == null || allLocations.size() == 0) {
            LocationChecker.checkLocationData(context);
        }
        if (TextUtils.isEmpty(address.getProvince())) {
            address.setProvince(LocationDao.getNameById(address.getProvinceId()));
            address.setCity(LocationDao.getNameById(address.getCityId()));
            address.setCounty(LocationDao.getNameById(address.getCountyId()));
        }
    }


    /**
     * After clearing, a null address becomes a blank model tagged 16, so the address row and
     * getAddress still have an object. A given address keeps whatever item type it already has.
     */
    public void setAddress(AddressModel address) {
        if (address == null) {
            this.address = new AddressModel();
            this.address.setItemType(16);
        } else {
            this.address = address;
        }
    }

    public AddressModel getAddress() {
        return address;
    }

    /**
     * Mirrors the choice onto the current group, which the presenter reads for the order request
     * and the coupon event.
     */
    public void setSelectedDiscount(DiscountModel selectedDiscount) {
        this.selectedDiscount = selectedDiscount;

        if (orderGroup != null) {
            orderGroup.selectedDiscount = this.selectedDiscount;
        }
    }

    /**
     * remarkItem is null until the first bindPreview has run.
     */
    public void setRemark(String remark){
        remarkItem.setRemark(remark);
    }

}
