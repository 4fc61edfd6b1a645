/*
 * Three-tab strip for the talent detail page. findView collects titles, indicators and container
 * ids into lists that share index 0 to 2. setData shows one container per tab in the model and
 * highlights the model's tabPosition. A tap maps the container to its index, restyles the strip,
 * asks the host TalentDetailView to switch, and stores the index back on the model.
 */
package app.talent.detail.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.talent.model.TalentDetailNewModel;

import app.base.adapter.holder.BaseViewHolder;
import app.media.Analytics;
import app.talent.detail.TalentDetailView;

import java.util.ArrayList;
import java.util.List;

public class TalentTabHolder extends BaseViewHolder<TalentDetailNewModel> implements View.OnClickListener {

    /**
     * Container ids in tab order, at the same index as their title and indicator.
     */
    public List<Integer> tabIds;

    public List<TextView> tabTitles;

    public List<View> tabIndicators;

    public TalentDetailNewModel currentModel;

    public TalentTabHolder(Context context, ViewGroup container) {
        super(context, container, R.layout.layout_talent_tab);
    }

    @Override
    public void setData(TalentDetailNewModel model) {
        // Binding the same model instance again does nothing, so changes to that instance show
        // only after a different instance is bound.
        if (model == null || model.getTabs() == null || this.currentModel == model) {
            return;
        }
        this.currentModel = model;
        selectTab(currentModel.getTabPosition());
        // Only the containers for the model's tabs are made visible here. Containers past its
        // count keep whatever visibility they already had.
        for (int i = 0; i < model.getTabs().size(); i++) {
            findViewById(tabIds.get(i)).setVisibility(View.VISIBLE);
            tabTitles.get(i).setText(model.getTabs().get(i).getTabName());
        }
    }

    @Override
    public void findView(View contentView) {
        this.tabTitles = new ArrayList<>();
        this.tabIndicators = new ArrayList<>();
        this.tabIds = new ArrayList<>();
        this.tabTitles.add((TextView) contentView.findViewById(R.id.tab_title_1));
        this.tabTitles.add((TextView) contentView.findViewById(R.id.tab_title_2));
        this.tabTitles.add((TextView) contentView.findViewById(R.id.tab_title_3));
        this.tabIndicators.add(contentView.findViewById(R.id.tab_panel_1));
        this.tabIndicators.add(contentView.findViewById(R.id.tab_panel_2));
        this.tabIndicators.add(contentView.findViewById(R.id.tab_panel_3));
        contentView.findViewById(R.id.tab_1).setOnClickListener(this);
        contentView.findViewById(R.id.tab_2).setOnClickListener(this);
        contentView.findViewById(R.id.tab_3).setOnClickListener(this);
        this.tabIds.add(R.id.tab_1);
        this.tabIds.add(R.id.tab_2);
        this.tabIds.add(R.id.tab_3);

    }

    @Override
    public void onClick(View view) {
        // Taps made before a model with tabs is bound are ignored.
        if (this.currentModel == null || this.currentModel.getTabs() == null) {
            return;
        }
        // Unmatched ids fall back to position 0 without sending analytics.
        int tabPosition = 0;
        switch (view.getId()) {
            case R.id.tab_1: {
                Analytics.EventBuilder analyticsEvent = Analytics.newEvent();
                analyticsEvent.setEventId("click_per_icon");
                analyticsEvent.putParam("module", "点击「全部」TAB");
                analyticsEvent.send();
                break;
            }
            case R.id.tab_2: {
                tabPosition = 1;
                Analytics.EventBuilder analyticsEvent = Analytics.newEvent();
                analyticsEvent.setEventId("click_per_icon");
                analyticsEvent.putParam("module", "点击「搭配」TAB");
                analyticsEvent.send();
                break;
            }
            case R.id.tab_3: {
                tabPosition = 2;
                Analytics.EventBuilder analyticsEvent = Analytics.newEvent();
                analyticsEvent.setEventId("click_per_icon");
                analyticsEvent.putParam("module", "点击「文章」TAB");
                analyticsEvent.send();
                break;
            }
            default:
                break;
        }
        // The strip restyles first, then the host switches content, then the position is stored on
        // the model, which is what setData highlights when that model is bound.
        selectTab(tabPosition);
        ((TalentDetailView) this.mContext).selectTab(tabPosition);

        this.currentModel.setTabPosition(tabPosition);
    }

    /**
     * The selected title is 17 sp, bold and color_005f, with its indicator shown. The others are
     * 15 sp, regular and color_00cc, with their indicators gone. An index outside the tab count
     * leaves every tab unselected.
     */
    public final void selectTab(int index) {
        if (this.currentModel == null || this.currentModel.getTabs() == null) {
            return;
        }
        for (int i = 0; i < this.currentModel.getTabs().size(); i++) {
            if (i == index) {
                tabTitles.get(i).setTextSize(17);
                tabTitles.get(i).setTextColor(ContextCompat.getColor(this.mContext, R.color.color_005f));
                tabTitles.get(i).getPaint().setFakeBoldText(true);
                tabIndicators.get(i).setVisibility(View.VISIBLE);
            } else {
                tabTitles.get(i).setTextSize(15);
                tabTitles.get(i).setTextColor(ContextCompat.getColor(this.mContext, R.color.color_00cc));
                tabTitles.get(i).getPaint().setFakeBoldText(false);
                tabIndicators.get(i).setVisibility(View.GONE);
            }
        }
    }
}
