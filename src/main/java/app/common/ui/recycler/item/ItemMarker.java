/*
 * Empty marker interface with no members, used only to tag types.
 */
package app.common.ui.recycler.item;

public interface ItemMarker {
}
