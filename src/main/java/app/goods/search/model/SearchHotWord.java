/*
 * Gson model for a search keyword and its link, read from the JSON fields keyword and link.
 */
package app.goods.search.model;

import com.google.gson.annotations.SerializedName;

public class SearchHotWord {

    @SerializedName(value = "keyword")
    public String keyword;
    @SerializedName(value = "link")
    public String link;

    public String getKeyword() {
        return keyword;
    }

    public String getLink() {
        return link;
    }
}
