/*
 * Base model for discover-feed entries, plus a parser that picks the concrete subclass from each
 * entry's JSON "type" value. The JSON value is read into type through SerializedName, while
 * itemType is set only through the constructors, so the two fields are independent.
 */
package com.teldanex.icy.ui.page.tab.community.model;

import com.google.gson.annotations.SerializedName;

import app.api.ResponseParser;

import app.core.base.model.BaseModel;

public class DiscoverModule extends BaseModel {
    public static final class Companion {
        /**
         * Registers type ids against subclasses: 1 and 7 both build ArticleModel, 2 builds
         * ClockListModel, 3 TopicModel, 4 NewClubListModel and 5 DiscussionListModel. No id is
         * registered for 6.
         */
        public final ResponseParser<DiscoverModule> createModelParser() {
            ResponseParser.Builder builder = new ResponseParser.Builder<>();
            builder.setTypeKey("type");
            builder.setTargetClass(DiscoverModule.class);
            builder.registerClassById(Integer.valueOf(2), ClockListModel.class);
            builder.registerClassById(Integer.valueOf(1), ArticleModel.class);
            builder.registerClassById(Integer.valueOf(3), TopicModel.class);
            builder.registerClassById(Integer.valueOf(4), NewClubListModel.class);
            builder.registerClassById(Integer.valueOf(5), DiscussionListModel.class);
            builder.registerClassById(Integer.valueOf(7), ArticleModel.class);
            return builder.build();
        }

        public Companion() {
        }
    }

    public static final int MODEL_TYPE_ARTICLE = 1;
    public static final int MODEL_TYPE_CLOCK = 2;
    public static final int MODEL_TYPE_NEW_CLUB_COMMENT = 4;
    public static final int MODEL_TYPE_TEXT_ARTICLE = 7;
    public static final int MODEL_TYPE_TEXT_COMMENT = 5;
    public static final int MODEL_TYPE_TOPIC = 3;
    public static final Companion Companion = new Companion();
    @SerializedName(
            value = "type"
    )
    public int type;

    public DiscoverModule(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Leaves itemType at 0.
     */
    public DiscoverModule() {
        this(0);
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }


}
