/*
 * List row holding a section title, always reporting item type 4.
 */
package app.ui.icon.items;

import com.app.core.base.recycler.model.ListItem;

/*
 * Describe: 达人相关列表头部model
 */
public class HeaderItemModel implements ListItem {

    public String title;//标题头名称

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
