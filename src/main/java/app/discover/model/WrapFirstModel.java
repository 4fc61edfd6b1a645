/*
 * Holds the discover screen's first response split into a tab list and the first page's list
 * items, with value equality over both lists. The no-argument constructor goes through the mask
 * constructor with mask 3, so both lists start as empty lists rather than null.
 */
package app.discover.model;

import com.teldanex.icy.ui.page.tab.community2.model.TabModel;

import com.app.core.base.recycler.model.ListItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WrapFirstModel {
    public final List<TabModel> tabList;
    public final List<ListItem> firstPageContent;

    public final List<ListItem> getFirstPageContent() {
        return this.firstPageContent;
    }

    public final List<TabModel> getTabList() {
        return this.tabList;
    }

    public WrapFirstModel(List<TabModel> tabList, List<? extends ListItem> firstPageContent) {
        this.tabList = tabList;
        // Unchecked cast from a wildcard list; the given list object is stored, not copied.
        this.firstPageContent = (List<ListItem>) firstPageContent;
    }

    // Bit 1 of the mask replaces tabList, bit 2 replaces firstPageContent with the default list.
    public WrapFirstModel(List tabList, List firstPageContent, int defaultMask, DefaultConstructorMarker marker) {
        // With mask 3 both bits are set and both arguments are ignored; mask 0 keeps both as
        // given.
        this((defaultMask & 1) != 0 ? CollectionsKt.emptyList() : tabList, (defaultMask & 2) != 0 ? CollectionsKt.emptyList() : firstPageContent);
    }

    @Override
    public boolean equals(Object obj) {
        // Two models are equal when both lists match by areEqual, which also treats two nulls as
        // equal.
        if (this != obj) {
            if (obj instanceof WrapFirstModel) {
                WrapFirstModel wrapFirstModel = (WrapFirstModel) obj;
                if (Intrinsics.areEqual((Object) this.tabList, (Object) wrapFirstModel.tabList) && Intrinsics.areEqual((Object) this.firstPageContent, (Object) wrapFirstModel.firstPageContent)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<TabModel> tabs = this.tabList;
        int contentHash = 0;
        // Computes 31 * hash(tabList) + hash(firstPageContent) with null counting as 0; for
        // example, hashes 2 and 5 give 67.
        int hashCode = (tabs != null ? tabs.hashCode() : 0) * 31;
        List<ListItem> content = this.firstPageContent;
        if (content != null) {
            contentHash = content.hashCode();
        }
        return hashCode + contentHash;
    }

    @Override
    public String toString() {
        return "WrapFirstModel(tabList=" + this.tabList + ", firstPageContent=" + this.firstPageContent + ")";
    }

    public WrapFirstModel() {
        this(null, null, 3, null);
    }
}
