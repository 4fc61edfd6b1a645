package com.teldanex.icy.ui.page.tab.icon.model;

/**
 * One entry of an ICON outfit's "categoryBrands" list. No code reads its fields yet, so Gson
 * fills nothing in.
 */
public class CategoryBrandModel {
}
