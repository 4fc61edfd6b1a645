/*
 * A DesignerDataList that also implements ListItem and adds no members of its own.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import com.app.core.base.recycler.model.ListItem;

public class ICONDatabyLink extends DesignerDataList implements ListItem {
}
