/*
 * Base data for a fashion feed item, holding its module type, time, title, read flag, more link
 * and has-more flag, with only the title mutable. The nested parser factory reads "moduleType"
 * from JSON to pick the concrete subclass. Constructors follow the default-argument pattern, where
 * a bitmask chooses which fields take defaults.
 */
package com.teldanex.icy.ui.page.fashion.model;

import app.core.base.model.BaseModel;
import app.api.MultiTypeJsonParser;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class NewFashionBaseModel extends BaseModel {
    public static final ModelTypes Companion = new ModelTypes(null);
    /**
     * These values match the ids registered in multiTypeJsonParser: 0 for image models, 1 for
     * video models.
     */
    public static final int IMAGE_TYPE = 0;
    public static final int VIDEO_TYPE = 1;
    public final boolean hadRead;
    public final boolean hasMore;
    public final int moduleType;
    public final String moreLink;
    public final long time;
    public String title;

    public static final class ModelTypes {
        public ModelTypes() {
        }

        public ModelTypes(DefaultConstructorMarker marker) {
            this();
        }

        // Picks the concrete model class from the "moduleType" field of each JSON item
        public final MultiTypeJsonParser<NewFashionBaseModel> multiTypeJsonParser() {
            // The target class is the base type; ids 0 and 1 map to the image and video
            // subclasses.
            MultiTypeJsonParser.Builder builder = new MultiTypeJsonParser.Builder<>();
            builder.setTypeKey("moduleType");
            builder.setTargetClass(NewFashionBaseModel.class);
            builder.registerClassById(0, NewFashionImageModel.class);
            builder.registerClassById(1, NewFashionVideoModel.class);
            return builder.build();
        }
    }

    public final int getModuleType() {
        return this.moduleType;
    }

    public final long getTime() {
        return this.time;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final boolean getHadRead() {
        return this.hadRead;
    }

    public final String getMoreLink() {
        return this.moreLink;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    /**
     * Each mask bit replaces one argument with its default: 1 moduleType 0, 2 time 0, 4 title "",
     * 8 hadRead false, 16 moreLink "", 32 hasMore false. For example, mask 20 (4 + 16) keeps
     * moduleType, time and both flags but sets title and moreLink to "".
     */
    public NewFashionBaseModel(int i2, long j2, String str, boolean z, String str2, boolean z2, int i3, DefaultConstructorMarker marker) {
        this((i3 & 1) != 0 ? 0 : i2, (i3 & 2) != 0 ? 0L : j2, (i3 & 4) != 0 ? "" : str, (i3 & 8) != 0 ? false : z, (i3 & 16) != 0 ? "" : str2, (i3 & 32) != 0 ? false : z2);
    }

    public NewFashionBaseModel(int i2, long j2, String str, boolean z, String str2, boolean z2) {
        this.moduleType = i2;
        this.time = j2;
        this.title = str;
        this.hadRead = z;
        this.moreLink = str2;
        this.hasMore = z2;
    }

    /**
     * Mask 63 sets all six bits, so every field takes its default and the null arguments become
     * empty strings.
     */
    public NewFashionBaseModel() {
        this(0, 0L, null, false, null, false, 63, null);
    }
}
