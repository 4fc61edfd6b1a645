/*
 * Base class for catalog list models; the "type" number in the JSON picks the concrete subclass
 * when parsing, and getItemType returns that same number as the list item type. The parser from
 * multiTypeJsonParser maps 1 to CatalogImageModel and 2 to CatalogTitleModel, and falls back to
 * CatalogAbsModel as the target class.
 */
package com.teldanex.icy.ui.page.catalog.models;

import app.api.MultiTypeJsonParser;
import app.core.base.model.BaseModel;

/**
 * 功能描述: 分类多类型 model
 */
public abstract class CatalogAbsModel extends BaseModel {
    public static final int MODEL_TYPE_HOTSPOT = 1; // 热点
    public static final int MODEL_TYPE_TITLE = 2;   // 标题
    /**
     * Filled from the JSON "type" key and returned by getItemType, so the parsed number also picks
     * the view holder.
     */
    public int type;

    public static final Companion Companion = new Companion();

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return this.getType();
    }

    /**
     * Builds a new parser on every call rather than reusing one.
     */
    public static final MultiTypeJsonParser<CatalogAbsModel> multiTypeJsonParser() {
        return Companion.createJsonParser();
    }

    public static final class Companion {
        public Companion() {
        }

        public final MultiTypeJsonParser<CatalogAbsModel> createJsonParser() {
            MultiTypeJsonParser.Builder<CatalogAbsModel> builder = new MultiTypeJsonParser.Builder<>();
            builder.setTypeKey("type");
            builder.setTargetClass(CatalogAbsModel.class);
            // Example: an object with "type": 1 is parsed as CatalogImageModel; a value not
            // registered here has no subclass mapped to it.
            builder.registerClassById(MODEL_TYPE_HOTSPOT, CatalogImageModel.class);
            builder.registerClassById(MODEL_TYPE_TITLE, CatalogTitleModel.class);
            return builder.build();
        }
    }
}
