package com.app.core.base.recycler.model;

/**
 * An entry of a recycler list; adapters pick the view holder by its item type.
 */
public interface ListItem {
    int getItemType();
}
