/*
 * Holds the currently selected item type, starting at 1, as a list item whose own item type is
 * always -1.
 */
package app.ui.drag;

import com.app.core.base.recycler.model.ListItem;

public class SelectionState implements ListItem {
    private int selection;

    public SelectionState() {
        selection = 1;
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    @Override
    public int getItemType() {
        return -1;
    }
}
