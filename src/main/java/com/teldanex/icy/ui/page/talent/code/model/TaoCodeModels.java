/*
 * Turns a TaoCodeListModel into the flat list of ListItem rows for the tao code screens.
 * buildItems writes the list's WeChat value and the given type into every code and marks each code
 * as item type 3. When showHeader is set, one header row goes in front of the first code. That
 * header is a count row (item type 1) for types 0 and 1, and a WeChat row (item type 2) for type
 * 2.
 */
package com.teldanex.icy.ui.page.talent.code.model;

import app.core.base.model.BaseModel;
import com.app.core.base.recycler.model.ListItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TaoCodeModels extends BaseModel {

    public static final Companion Companion = new Companion(null);
    /**
     * These values match the type argument that buildItems tests: 0 and 1 get a count header, and
     * 2 gets a WeChat header.
     */
    public static final int INVALID_TAO_CODE_TYPE = 2;
    public static final int VALID_TAO_CODE_TYPE = 0;
    public static final int WILL_INVALID_TAO_CODE_TYPE = 1;

    public static final class Companion {
        public Companion() {
        }

        public final List<ListItem> buildItems(TaoCodeListModel taoCodeListModel, boolean showHeader, int type) {
            Intrinsics.checkParameterIsNotNull(taoCodeListModel, "listModel");
            ArrayList<ListItem> arrayList = new ArrayList<>();
            // index marks which code is first. A negative value can only come from int overflow,
            // and in that case the loop throws.
            int index = 0;
            // An empty list gives an empty result with no header even when showHeader is true,
            // because a header is added only alongside the first code.
            for (Object item : taoCodeListModel.getList()) {
                int nextIndex = index + 1;
                if (index >= 0) {
                    TaoCodeModel taoCodeModel = (TaoCodeModel) item;
                    // A header item goes in front of the first code only
                    if (showHeader) {
                        // For example, type 1 with three codes gives a count header and then three
                        // code rows, four items in all. Type 3 gets no header.
                        if (index == 0 && (type == 0 || type == 1)) {
                            TaoCodeCount taoCodeCount = new TaoCodeCount(taoCodeListModel.getValidCount(), taoCodeListModel.getWillInvalidCount(), 0);
                            taoCodeCount.itemType = 1;
                            taoCodeCount.setInitType(type);
                            arrayList.add(taoCodeCount);
                        } else if (index == 0 && type == 2) {
                            TaoCodeWeChat taoCodeWeChat = new TaoCodeWeChat(taoCodeListModel.getWeChat());
                            taoCodeWeChat.itemType = 2;
                            arrayList.add(taoCodeWeChat);
                        }
                    }
                    // Each code object is changed in place, so the source model's items also carry
                    // the new WeChat value, type and item type afterwards.
                    taoCodeModel.setWeChat(taoCodeListModel.getWeChat());
                    taoCodeModel.setType(type);
                    taoCodeModel.itemType = 3;
                    arrayList.add(taoCodeModel);
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                index = nextIndex;
            }
            return arrayList;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
