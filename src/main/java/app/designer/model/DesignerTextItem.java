package app.designer.model;

import com.app.core.base.recycler.model.ListItem;

/**
 * List item holding one text string; it always reports view type 5, whatever its text.
 */
public class DesignerTextItem implements ListItem {
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
