/*
 * Declares what a talent detail screen must do: bind the header image, show per-tab counts, open
 * an image-choice dialog and select a tab.
 */
package app.talent.detail;

import android.widget.ImageView;

import com.teldanex.icy.ui.page.talent.model.TalentDetailNewModel;

/**
 * 达人详情视图接口
 */
public interface TalentDetailView {

    void bindHeader(ImageView iv, TalentDetailNewModel model);

    void showTabCounts(int tabIndex, int count);

    void showChooseImageDialog();

    void selectTab(int index);
}
