/*
 * Describes a coupon whose concrete kind is chosen from its string type, and exposes a shared
 * CouponTypeParser that builds a ResponseParser mapping each type value to a subclass. Every
 * constructor funnels into the BaseModel constructor with a model type; the no-argument form
 * passes a mask that forces that type to 0. The fields are plain mutable properties with getters
 * and setters, and type, limit and usedTime start with non-null defaults.
 */
package com.teldanex.icy.ui.page.coupon.model;

import app.core.base.model.BaseModel;
import app.api.ResponseParser;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class CouponModule extends BaseModel {

    /**
     * One parser factory is created when the class loads and is shared; each createParser call
     * builds a fresh parser.
     */
    public static final CouponTypeParser CouponType = new CouponTypeParser(null);


    public String id;
    public String name;
    public String definitionId;
    /**
     * type, limit and usedTime start as an empty string, 0 and an empty string, so their getters
     * return non-null values until a setter stores null.
     */
    public String type = "";
    public String startTime;
    public String endTime;
    public Integer limit = 0;
    public String usedTime = "";

    public static final String VOUCHER = "VOUCHER";
    public static final String DISCOUNT = "DISCOUNT";
    public static final String FULL_DISCOUNT = "FULL_DISCOUNT";

    public CouponModule(int modelType) {
        super(modelType);
    }

    public String getDefinitionId() {
        return definitionId;
    }


    public String getEndTime() {
        return endTime;
    }


    public String getId() {
        return id;
    }


    public Integer getLimit() {
        return limit;
    }


    public String getName() {
        return name;
    }


    public String getStartTime() {
        return startTime;
    }


    public String getType() {
        return type;
    }


    public String getUsedTime() {
        return usedTime;
    }

    public void setDefinitionId(String definitionId) {
        this.definitionId = definitionId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    // Default-argument constructor: bit 0 of the mask means modelType was omitted
    public CouponModule(int modelType, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, mask 1 with modelType 5 passes 0 on, while mask 0 with modelType 5 passes
        // 5.
        this((defaultsMask & 1) != 0 ? 0 : modelType);
    }

    public CouponModule() {
        this(0, 1, null);
    }

    public static final class CouponTypeParser {
        public CouponTypeParser() {
        }

        /** Builds a parser that picks the subclass by the "type" field. */
        public final ResponseParser<CouponModule> createParser() {
            ResponseParser.Builder builder = new ResponseParser.Builder<>();
            // The registered strings are written out here rather than read from VOUCHER, DISCOUNT
            // and FULL_DISCOUNT, so renaming a constant does not change which JSON values pick
            // each subclass.
            builder.setTypeKey("type");
            builder.setTargetClass(CouponModule.class);
            builder.registerClass("VOUCHER", VoucherCoupon.class);
            builder.registerClass("DISCOUNT", DiscountCoupon.class);
            builder.registerClass("FULL_DISCOUNT", FullDiscountCoupon.class);
            ResponseParser parser = builder.build();
            // Fails with an exception if build returned null, so callers never receive a null
            // parser.
            Intrinsics.checkNotNullExpressionValue(parser, "MultiTypeJsonParser.Buil\u2026                 .build()");
            return parser;
        }

        public CouponTypeParser(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }


}
