/*
 * Turns icon profile and recommendation models into flat ListItem lists, tagging models with item
 * types and inserting HeaderItemModel section titles. Null input yields an empty list.
 */
package app.ui.icon.items;

import android.content.Context;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.icon.model.IconInfoModel;
import com.teldanex.icy.ui.page.icon.model.RecommendModel;
import com.teldanex.icy.ui.page.talent.goods.model.TalentGoodsModel;

import com.app.core.base.recycler.model.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 达人相关页面列表构造
 */
public class TalentItemBuilder {

    //构造达人页的动态列表数据
    public static List<ListItem> buildIconItems(Context context, IconInfoModel iconInfoModel) {
        List<ListItem> list = new ArrayList<>();

        if (iconInfoModel == null) {
            return list;
        }

        //构造达人头部说明
        if (iconInfoModel.getCoverImageModel() != null) {
            // The profile model itself becomes the type-2 row; setItemType changes the caller's
            // object.
            iconInfoModel.setItemType(2);
            list.add(iconInfoModel);
        }

        //构造商品区域
        if (iconInfoModel.getGoods() != null && iconInfoModel.getGoods().size() > 0) {
            HeaderItemModel header = new HeaderItemModel();
            header.title = context.getString(R.string.icon_goods);
            list.add(header);

            for (TalentGoodsModel model : iconInfoModel.getGoods()) {
                model.setItemType(3);
                list.add(model);
            }
        }

        return list;
    }


    /*构造推荐列表信息*/
    public static List<ListItem> buildRecommendItems(Context context, RecommendModel recommendModel, int pageNum) {
        List<ListItem> list = new ArrayList<>();

        if (recommendModel == null) {
            return list;
        }

        // Recommendations are added with their item types untouched, and the section title appears
        // only for pageNum 2. For example, page 2 with 3 looks gives the header plus 3 items, and
        // page 3 gives just the 3. An empty page adds no title.
        if (recommendModel.getRecommendLook() != null && recommendModel.getRecommendLook().size() > 0) {
            if (pageNum == 2) {
                //构造头部分类名
                HeaderItemModel header = new HeaderItemModel();
                header.title = context.getString(R.string.icon_other_recommend);
                list.add(header);
            }
            list.addAll(recommendModel.getRecommendLook());
        }

        return list;
    }

}
