/*
 * Adapter in which view type 0 becomes an ImageBannerHolder and all other types fall through to
 * OverScrollLoadMoreAdapter.
 */
package com.teldanex.icy.ui.page.tab.designer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.ui.page.overscroll.OverScrollLoadMoreAdapter;

import app.home.viewholder.ImageBannerHolder;
import app.base.adapter.holder.BaseViewHolder;

public class DesignerICONAdapter extends OverScrollLoadMoreAdapter {
    public DesignerICONAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 is intercepted; for example, type 1 goes to the base adapter unchanged.
        if (viewType == 0) {
            return new ImageBannerHolder(context, parent);
        }

        return super.onCreateViewHolder(parent, viewType);
    }
}
