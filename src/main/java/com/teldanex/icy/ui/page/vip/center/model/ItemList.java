/*
 * An ArrayList that is also a ListItem, so a whole group of elements can sit as a single row in a
 * recycler list and carry that row's adapter type, a link and a VIP level. getItemType reports
 * adapterType, which stays 0 until setAdapterType is called.
 */
package com.teldanex.icy.ui.page.vip.center.model;

import com.app.core.base.recycler.model.ListItem;

import java.util.ArrayList;

public final class ItemList<E> extends ArrayList<E> implements ListItem {
    public String link = "";
    public Integer vipLevel = 0;
    public int adapterType;

    public final int getAdapterType() {
        return this.adapterType;
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public int getItemType() {
        return this.adapterType;
    }

    public final String getLink() {
        return this.link;
    }

    public final Integer getVipLevel() {
        return this.vipLevel;
    }

    /**
     * Routes through removeAt, which calls ArrayList's own remove, so this override does not call
     * itself.
     */
    @Override
    public final E remove(int index) {
        return (E) removeAt(index);
    }

    public final void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final void setVipLevel(Integer num) {
        this.vipLevel = num;
    }

    @Override
    public final int size() {
        return getSize();
    }

    public Object removeAt(int index) {
        return super.remove(index);
    }
}
