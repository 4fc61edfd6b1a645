/*
 * Gson-mapped holder for two images read from the JSON keys banner and details, with plain
 * getters.
 */
package app.vip;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

public class VipHomeImages {

    /**
     * Stays null when the key is missing from the JSON.
     */
    @SerializedName("banner")
    public ImageModel banner;

    @SerializedName("details")
    public ImageModel details;

    public ImageModel getBanner() {
        return banner;
    }

    public ImageModel getDetails() {
        return details;
    }
}
