package app.client.main.ui.page.fashion;

import com.teldanex.icy.ui.page.fashion.model.NewFashionBaseModel;
import com.teldanex.icy.ui.page.fashion.model.NewFashionImageModel;
import com.teldanex.icy.ui.page.fashion.model.NewFashionModel;
import com.teldanex.icy.ui.page.fashion.model.NewFashionVideoModel;

import java.util.ArrayList;
import java.util.List;

import app.core.base.model.BaseModel;

/**
 * Turns a new-fashion page into list rows: image entries get view type 1024 and video entries
 * 2048, the types NewFashionAdapter builds holders for. Other entries are left out.
 */
public class FashionMapper {

    public static final FashionMapper instance = new FashionMapper();

    public List<BaseModel> toItems(NewFashionModel model) {
        List<BaseModel> items = new ArrayList<>();
        if (model == null || model.getList() == null) {
            return items;
        }
        for (NewFashionBaseModel entry : model.getList()) {
            if (entry instanceof NewFashionImageModel) {
                entry.setItemType(1024);
                items.add(entry);
            } else if (entry instanceof NewFashionVideoModel) {
                entry.setItemType(2048);
                items.add(entry);
            }
        }
        return items;
    }
}
