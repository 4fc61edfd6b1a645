package app.core.base.model;

import com.app.core.base.recycler.model.ListItem;

/**
 * Base of the app's data models. The item type picks the view holder when a model is shown in a
 * list; builders set it on plain instances to add headers, footers and spacers.
 */
public class BaseModel implements ListItem {
    public int itemType;

    public BaseModel() {
    }

    public BaseModel(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Whether the model holds what its view needs; models that can arrive incomplete override it.
     */
    public boolean dataCanUse() {
        return true;
    }
}
