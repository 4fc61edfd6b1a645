package com.teldanex.icy.ui.page.tab.designer.model;

import app.core.common.base.adapter.item.ListItem;

/**
 * Adds nothing to DesignerDataList, so it shares its getItemType mapping.
 */
public class ICONDatabyLink extends DesignerDataList implements ListItem {
}
