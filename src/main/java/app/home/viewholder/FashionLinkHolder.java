/*
 * Binds a full-width "more" row for a fashion module; a click opens the module's more-link, logs
 * the module's statistics type and records a main-click label chosen by module type.
 */
package app.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.core.EventLogger;
import app.base.adapter.holder.BaseViewHolder;

public class FashionLinkHolder extends BaseViewHolder<FashionModule>{

    public FashionLinkHolder(Context context, ViewGroup parent){
        super(context, parent, R.layout.adapter_fashion_module_link_holder);
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

    @Override
    public void findView(View itemView) {

    }

    @Override
    public void setData(final FashionModule module) {
        // The lambda captures the module passed to this binding, so every call replaces the
        // previous click action.
        setAfterClickListener(() -> {
            DeepLinkRouter.openUri(module.getMoreLink(), mContext);
            EventLogger.log("home", "", module.getStatisticsType(), "click", null);
            // Module type 104 gets the theme-module label; every other type, not only 116, gets
            // the manual-theme label.
            Analytics.INSTANCE.trackMainClick(module.getModuleType() == 104 ? "主题模块" : "手动主题模块");
        });
    }
}
