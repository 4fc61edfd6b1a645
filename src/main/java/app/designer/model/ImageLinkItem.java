package app.designer.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import com.app.core.base.recycler.model.ListItem;

/**
 * Gson-mapped list item pairing an image with a link string, read from the JSON keys "image" and
 * "link". It always reports view type 2, which DesignerMultiTypeAdapter maps to
 * DesignerListHolder2.
 */
public class ImageLinkItem implements ListItem {
    @SerializedName("image")
    public ImageModel image;
    @SerializedName("link")
    public String link;

    public ImageModel getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
