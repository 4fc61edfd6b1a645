/*
 * Describes an Apollo GraphQL query that fetches two goods lists, related and recommended, for one
 * article id. A query object carries its Variables and exposes the query text, a fixed id, a name
 * and a response mapper. Apollo sends the text with articleId written by the Variables marshaller
 * and hands the response to DataMapper. DataMapper reads each list entry through an item mapper
 * into ArticleRelatedGood or ArticleRecommendedGood, each wrapping a Goods fragment read by
 * Goods.Mapper. The marshallers walk the same path in reverse, and the value classes cache their
 * toString and hashCode results.
 */
package app.core;

import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import app.coupon.Goods;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data serves as both the parsed and the wrapped result type, which is why wrapData returns its
 * argument unchanged.
 */
public final class ArticleRelatedGoodsQuery implements Query<ArticleRelatedGoodsQuery.Data, ArticleRelatedGoodsQuery.Data, ArticleRelatedGoodsQuery.Variables> {
  /**
   * Returned by operationId(); it is a fixed string and is not computed from QUERY_DOCUMENT, so
   * editing the query text does not change it.
   */
  public static final String OPERATION_ID = "db5514e25e04ff7ba5c26ba7988b351cabbb277a15ec9c9701265e9bf646ea04";

  /**
   * The root field names here must match the response names in Data.FIELDS, and the goods fragment
   * must match what Goods.Mapper reads. Change them together.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
    "query ArticleRelatedGoodsQuery($articleId: Int!) {\n"
      + "  articleRelatedGoods(articleId: $articleId) {\n"
      + "    __typename\n"
      + "    ...goods\n"
      + "  }\n"
      + "  articleRecommendedGoods(articleId: $articleId) {\n"
      + "    __typename\n"
      + "    ...goods\n"
      + "  }\n"
      + "}\n"
      + "fragment goods on Goods {\n"
      + "  __typename\n"
      + "  image {\n"
      + "    __typename\n"
      + "    ...image\n"
      + "  }\n"
      + "  goodsId\n"
      + "  userId\n"
      + "  username\n"
      + "  goodsName\n"
      + "  price\n"
      + "  originalPrice\n"
      + "  link\n"
      + "  brand\n"
      + "  isCollected\n"
      + "  hasTLDiscount\n"
      + "  colors {\n"
      + "    __typename\n"
      + "    image {\n"
      + "      __typename\n"
      + "      ...image\n"
      + "    }\n"
      + "    link\n"
      + "    color\n"
      + "  }\n"
      + "  isCombineColors\n"
      + "  video {\n"
      + "    __typename\n"
      + "    ...video\n"
      + "  }\n"
      + "  activityLabel {\n"
      + "    __typename\n"
      + "    image\n"
      + "    width\n"
      + "    height\n"
      + "    price\n"
      + "    rect {\n"
      + "      __typename\n"
      + "      ...rect\n"
      + "    }\n"
      + "    color\n"
      + "    fontSize\n"
      + "  }\n"
      + "  activityTag\n"
      + "  badges\n"
      + "  badge\n"
      + "  pricePreview {\n"
      + "    __typename\n"
      + "    price\n"
      + "    rect {\n"
      + "      __typename\n"
      + "      ...rect\n"
      + "    }\n"
      + "    color\n"
      + "    priceTips\n"
      + "    image {\n"
      + "      __typename\n"
      + "      ...image\n"
      + "    }\n"
      + "  }\n"
      + "  activityTag\n"
      + "}\n"
      + "fragment image on Image {\n"
      + "  __typename\n"
      + "  image\n"
      + "  width\n"
      + "  height\n"
      + "}\n"
      + "fragment video on Video {\n"
      + "  __typename\n"
      + "  image\n"
      + "  width\n"
      + "  height\n"
      + "  videoLink\n"
      + "  title\n"
      + "  playTime\n"
      + "  videoId\n"
      + "  format\n"
      + "}\n"
      + "fragment rect on Rect {\n"
      + "  __typename\n"
      + "  x1\n"
      + "  y1\n"
      + "  x2\n"
      + "  y2\n"
      + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // The same name as the query in QUERY_DOCUMENT.
      return "ArticleRelatedGoodsQuery";
    }
  };

  public final ArticleRelatedGoodsQuery.Variables variables;

  /**
   * The id goes straight into Variables; the query object holds no other state and cannot change
   * afterwards.
   */
  public ArticleRelatedGoodsQuery(int articleId) {
    this.variables = new ArticleRelatedGoodsQuery.Variables(articleId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ArticleRelatedGoodsQuery.Data wrapData(ArticleRelatedGoodsQuery.Data data) {
    return data;
  }

  @Override
  public ArticleRelatedGoodsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ArticleRelatedGoodsQuery.Data> responseFieldMapper() {
    // A new DataMapper for each call; inside it, the item mappers are created once and reused for
    // every list entry of that response.
    return new ArticleRelatedGoodsQuery.Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Carries the single articleId argument in two forms: valueMap for lookup by name, and
   * marshaller() for writing it into the request.
   */
  public static final class Variables extends Operation.Variables {
    public final int articleId;

    /**
     * transient, so Java serialization skips it; LinkedHashMap keeps the variables in insertion
     * order.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(int articleId) {
      this.articleId = articleId;
      // valueMap and the writer in marshaller() list the variables separately, so adding a variable means
      // updating both. For example, ArticleRelatedGoodsQuery(42) yields {articleId=42}.
      this.valueMap.put("articleId", this.articleId);
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over valueMap, so callers cannot add or replace variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.InputFieldWriter writer) throws IOException {
          // The written name has to match the $articleId declared in QUERY_DOCUMENT, or the
          // query's variable would have no value.
          writer.writeInt("articleId", articleId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Order matters: DataMapper and the marshaller use FIELDS[0] for the related list and
     * FIELDS[1] for the recommended one. Each argument map records articleId as a reference to the
     * query variable rather than a literal. The true flag marks the list as optional, so either
     * list may be null in Data.
     */
    public static final ResponseField[] FIELDS = new ResponseField[]{
      ResponseField.forList("articleRelatedGoods", "articleRelatedGoods", new UnmodifiableMapBuilder(1)
        .put("articleId", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "articleId")
          .build())
        .build(), true, Collections.emptyList()),
      ResponseField.forList("articleRecommendedGoods", "articleRecommendedGoods", new UnmodifiableMapBuilder(1)
        .put("articleId", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "articleId")
          .build())
        .build(), true, Collections.emptyList())
    };

    /**
     * May be null because the field is optional; equals and hashCode allow for that.
     */
    public final List<ArticleRelatedGoodsQuery.ArticleRelatedGood> articleRelatedGoods;

    public final List<ArticleRelatedGoodsQuery.ArticleRecommendedGood> articleRecommendedGoods;

    /**
     * stringCache, hashCodeValue and hashCodeComputed are filled on first use and then reused.
     * They are volatile but not locked, so two threads may both compute a value; the result is the
     * same unless a list changed in between.
     */
    public transient volatile String stringCache;

    public transient volatile int hashCodeValue;

    public transient volatile boolean hashCodeComputed;

    public Data(List<ArticleRelatedGoodsQuery.ArticleRelatedGood> articleRelatedGoods, List<ArticleRelatedGoodsQuery.ArticleRecommendedGood> articleRecommendedGoods) {
      // Keeps the caller's list references as given; no copy is made.
      this.articleRelatedGoods = articleRelatedGoods;
      this.articleRecommendedGoods = articleRecommendedGoods;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The lists are passed on as they are, null included, and written in FIELDS order; each
          // item writes itself through its own marshaller.
          writer.writeList(FIELDS[0], articleRelatedGoods, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List is cast back to the item type, so every element must be an
              // ArticleRelatedGood.
              for (ArticleRelatedGoodsQuery.ArticleRelatedGood i : (List<ArticleRelatedGoodsQuery.ArticleRelatedGood>) items) {
                listItemWriter.writeObject(i.marshaller());
              }
            }
          });
          writer.writeList(FIELDS[1], articleRecommendedGoods, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (ArticleRelatedGoodsQuery.ArticleRecommendedGood i : (List<ArticleRelatedGoodsQuery.ArticleRecommendedGood>) items) {
                listItemWriter.writeObject(i.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once; later changes to either list do not show in the cached text.
      if (stringCache == null) {
        stringCache = "Data{"
          + "articleRelatedGoods=" + articleRelatedGoods + ", "
          + "articleRecommendedGoods=" + articleRecommendedGoods
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object ResponseFieldMarshaller) {
      if (ResponseFieldMarshaller == this) {
        return true;
      }
      if (ResponseFieldMarshaller instanceof ArticleRelatedGoodsQuery.Data) {
        ArticleRelatedGoodsQuery.Data that = (ArticleRelatedGoodsQuery.Data) ResponseFieldMarshaller;
        // Null-safe on both lists: two Data objects whose lists are both null are equal.
        return ((this.articleRelatedGoods == null) ? (that.articleRelatedGoods == null) : this.articleRelatedGoods.equals(that.articleRelatedGoods))
          && ((this.articleRecommendedGoods == null) ? (that.articleRecommendedGoods == null) : this.articleRecommendedGoods.equals(that.articleRecommendedGoods));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Starts at 1 and, for each field, multiplies by 1000003 and XORs in the field's hash,
        // using 0 for null. With both lists null: 1 * 1000003 = 1000003, XOR 0 leaves it, and
        // times 1000003 overflows int to -721379959, which XOR 0 keeps.
        int h = 1;
        h *= 1000003;
        h ^= (articleRelatedGoods == null) ? 0 : articleRelatedGoods.hashCode();
        h *= 1000003;
        h ^= (articleRecommendedGoods == null) ? 0 : articleRecommendedGoods.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class DataMapper implements ResponseFieldMapper<ArticleRelatedGoodsQuery.Data> {
      /**
       * One item mapper per root field, kept for the life of this DataMapper.
       */
      public final ArticleRelatedGoodsQuery.ArticleRelatedGood.ArticleRelatedGoodMapper articleRelatedGoodFieldMapper = new ArticleRelatedGoodsQuery.ArticleRelatedGood.ArticleRelatedGoodMapper();

      public final ArticleRelatedGoodsQuery.ArticleRecommendedGood.ArticleRecommendedGoodMapper articleRecommendedGoodFieldMapper = new ArticleRelatedGoodsQuery.ArticleRecommendedGood.ArticleRecommendedGoodMapper();

      @Override
      public ArticleRelatedGoodsQuery.Data map(ResponseReader reader) {
        // readList calls the ListReader once per element; readObject then gives the item mapper a
        // reader positioned inside that element's object.
        final List<ArticleRelatedGoodsQuery.ArticleRelatedGood> articleRelatedGoods = reader.readList(FIELDS[0], new ResponseReader.ListReader<ArticleRelatedGoodsQuery.ArticleRelatedGood>() {
          @Override
          public ArticleRelatedGoodsQuery.ArticleRelatedGood read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<ArticleRelatedGoodsQuery.ArticleRelatedGood>() {
              @Override
              public ArticleRelatedGoodsQuery.ArticleRelatedGood read(ResponseReader reader) {
                return articleRelatedGoodFieldMapper.map(reader);
              }
            });
          }
        });
        // The same steps for the recommended list, using FIELDS[1] and its own mapper.
        final List<ArticleRelatedGoodsQuery.ArticleRecommendedGood> articleRecommendedGoods = reader.readList(FIELDS[1], new ResponseReader.ListReader<ArticleRelatedGoodsQuery.ArticleRecommendedGood>() {
          @Override
          public ArticleRelatedGoodsQuery.ArticleRecommendedGood read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<ArticleRelatedGoodsQuery.ArticleRecommendedGood>() {
              @Override
              public ArticleRelatedGoodsQuery.ArticleRecommendedGood read(ResponseReader reader) {
                return articleRecommendedGoodFieldMapper.map(reader);
              }
            });
          }
        });
        // The lists go into the constructor unchecked, so a null list from the reader ends up in
        // Data.
        return new ArticleRelatedGoodsQuery.Data(articleRelatedGoods, articleRecommendedGoods);
      }
    }
  }

  /**
   * One entry of articleRelatedGoods: the item's __typename plus the Goods fragment fields, which
   * the response carries in the same object because the query spreads ...goods inline.
   */
  public static class ArticleRelatedGood {
    /**
     * FIELDS[0] reads the required __typename, and FIELDS[1] is the fragment spread, limited to
     * type Goods. Both use the name __typename because the fragment is selected by the item's type
     * name rather than read from a key of its own.
     */
    public static final ResponseField[] FIELDS = new ResponseField[]{
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Goods"))
    };

    public final String typename;

    public final ArticleRelatedGoodsQuery.ArticleRelatedGood.Fragments fragments;

    public transient volatile String stringCache;

    public transient volatile int hashCodeValue;

    public transient volatile boolean hashCodeComputed;

    public ArticleRelatedGood(String typename, ArticleRelatedGoodsQuery.ArticleRelatedGood.Fragments fragments) {
      // checkNotNull throws a NullPointerException with the given message, so an item missing its
      // type name or fragment fails here instead of producing a partial object.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Used by Data's marshaller for each element of articleRelatedGoods.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Type name first, then the fragment fields into the same writer rather than a nested
          // object, mirroring how the response flattens the spread.
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Cached on first call, like Data.toString; the fragments part prints through
      // Fragments.toString.
      if (stringCache == null) {
        stringCache = "ArticleRelatedGood{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object ResponseFieldMarshaller) {
      if (ResponseFieldMarshaller == this) {
        return true;
      }
      if (ResponseFieldMarshaller instanceof ArticleRelatedGood) {
        ArticleRelatedGoodsQuery.ArticleRelatedGood that = (ArticleRelatedGoodsQuery.ArticleRelatedGood) ResponseFieldMarshaller;
        // No null checks are needed here, since the constructor rejects null for both fields.
        return this.typename.equals(that.typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Same scheme as Data.hashCode: the result is ((1000003 ^ typename.hashCode()) * 1000003)
        // ^ fragments.hashCode(), with int overflow.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class ArticleRelatedGoodMapper implements ResponseFieldMapper<ArticleRelatedGoodsQuery.ArticleRelatedGood> {
      /**
       * Created with the item mapper and reused for every item it maps.
       */
      public final ArticleRelatedGoodsQuery.ArticleRelatedGood.Fragments.FragmentsMapper fragmentsFieldMapper = new ArticleRelatedGoodsQuery.ArticleRelatedGood.Fragments.FragmentsMapper();

      @Override
      public ArticleRelatedGoodsQuery.ArticleRelatedGood map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readConditional hands the item's type name in as conditionalType; FragmentsMapper does
        // not use it because Goods is the only type condition.
        final ArticleRelatedGoodsQuery.ArticleRelatedGood.Fragments fragments = reader.readConditional(FIELDS[1],
          new ResponseReader.ConditionalTypeReader<ArticleRelatedGoodsQuery.ArticleRelatedGood.Fragments>() {
            @Override
            public ArticleRelatedGoodsQuery.ArticleRelatedGood.Fragments read(String conditionalType,
                                                                  ResponseReader reader) {
              return fragmentsFieldMapper.map(reader, conditionalType);
            }
          });
        return new ArticleRelatedGoodsQuery.ArticleRelatedGood(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data of one item; goods is the only fragment, and it is required.
     */
    public static class Fragments {
      public final Goods goods;

      public transient volatile String stringCache;

      public transient volatile int hashCodeValue;

      public transient volatile boolean hashCodeComputed;

      public Fragments(Goods goods) {
        this.goods = Utils.checkNotNull(goods, "goods == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (goods != null) {
              goods.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
            + "goods=" + goods
            + "}";
        }
        return stringCache;
      }

      @Override
      public boolean equals(Object ResponseFieldMarshaller) {
        if (ResponseFieldMarshaller == this) {
          return true;
        }
        if (ResponseFieldMarshaller instanceof ArticleRelatedGoodsQuery.ArticleRelatedGood.Fragments) {
          ArticleRelatedGoodsQuery.ArticleRelatedGood.Fragments that = (ArticleRelatedGoodsQuery.ArticleRelatedGood.Fragments) ResponseFieldMarshaller;
          // goods is non-null after construction, so equality comes down to Goods.equals.
          return this.goods.equals(that.goods);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          // With one field, the result is 1000003 XOR goods.hashCode().
          int h = 1;
          h *= 1000003;
          h ^= goods.hashCode();
          hashCodeValue = h;
          hashCodeComputed = true;
        }
        return hashCodeValue;
      }

      public static final class FragmentsMapper implements FragmentResponseFieldMapper<ArticleRelatedGoodsQuery.ArticleRelatedGood.Fragments> {
        /**
         * One Goods.Mapper per FragmentsMapper, reused for every related item.
         */
        public final Goods.Mapper goodsFieldMapper = new Goods.Mapper();

        @Override
        public ArticleRelatedGoodsQuery.ArticleRelatedGood.Fragments map(ResponseReader reader,
                                                                String conditionalType) {
          // Goods.Mapper reads the fragment's fields from the item's own reader, matching the
          // inline spread.
          Goods goods = goodsFieldMapper.map(reader);
          Utils.checkNotNull(goods, "goods == null");
          return new ArticleRelatedGoodsQuery.ArticleRelatedGood.Fragments(goods);
        }
      }
    }
  }

  /**
   * Same structure and rules as ArticleRelatedGood, kept as its own class for the
   * articleRecommendedGoods root field; DataMapper reaches it through FIELDS[1].
   */
  public static class ArticleRecommendedGood {
    public static final ResponseField[] FIELDS = new ResponseField[]{
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Goods"))
    };

    public final String typename;

    public final ArticleRelatedGoodsQuery.ArticleRecommendedGood.Fragments fragments;

    public transient volatile String stringCache;

    public transient volatile int hashCodeValue;

    public transient volatile boolean hashCodeComputed;

    public ArticleRecommendedGood(String typename, ArticleRelatedGoodsQuery.ArticleRecommendedGood.Fragments fragments) {
      // Rejects a null type name or a null fragment set, as ArticleRelatedGood does.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Used by Data's marshaller for each element of articleRecommendedGoods.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename, then the Goods fields flat into the same object.
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "ArticleRecommendedGood{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object ResponseFieldMarshaller) {
      if (ResponseFieldMarshaller == this) {
        return true;
      }
      if (ResponseFieldMarshaller instanceof ArticleRelatedGoodsQuery.ArticleRecommendedGood) {
        ArticleRelatedGoodsQuery.ArticleRecommendedGood that = (ArticleRelatedGoodsQuery.ArticleRecommendedGood) ResponseFieldMarshaller;
        // Both fields are non-null after construction, so they are compared directly.
        return this.typename.equals(that.typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Computed once by multiplying by 1000003 and XORing in typename's hash, then repeating
        // with the fragments' hash.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class ArticleRecommendedGoodMapper implements ResponseFieldMapper<ArticleRelatedGoodsQuery.ArticleRecommendedGood> {
      public final ArticleRelatedGoodsQuery.ArticleRecommendedGood.Fragments.FragmentsMapper fragmentsFieldMapper = new ArticleRelatedGoodsQuery.ArticleRecommendedGood.Fragments.FragmentsMapper();

      @Override
      public ArticleRelatedGoodsQuery.ArticleRecommendedGood map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // conditionalType is passed through but not used, since Goods is the only type condition.
        final ArticleRelatedGoodsQuery.ArticleRecommendedGood.Fragments fragments = reader.readConditional(FIELDS[1],
          new ResponseReader.ConditionalTypeReader<ArticleRelatedGoodsQuery.ArticleRecommendedGood.Fragments>() {
            @Override
            public ArticleRelatedGoodsQuery.ArticleRecommendedGood.Fragments read(String conditionalType,
                                                                      ResponseReader reader) {
              return fragmentsFieldMapper.map(reader, conditionalType);
            }
          });
        return new ArticleRelatedGoodsQuery.ArticleRecommendedGood(__typename, fragments);
      }
    }

    /**
     * Wraps the required Goods fragment of one recommended item.
     */
    public static class Fragments {
      public final Goods goods;

      public transient volatile String stringCache;

      public transient volatile int hashCodeValue;

      public transient volatile boolean hashCodeComputed;

      public Fragments(Goods goods) {
        this.goods = Utils.checkNotNull(goods, "goods == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (goods != null) {
              goods.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
            + "goods=" + goods
            + "}";
        }
        return stringCache;
      }

      @Override
      public boolean equals(Object ResponseFieldMarshaller) {
        if (ResponseFieldMarshaller == this) {
          return true;
        }
        if (ResponseFieldMarshaller instanceof ArticleRelatedGoodsQuery.ArticleRecommendedGood.Fragments) {
          ArticleRelatedGoodsQuery.ArticleRecommendedGood.Fragments that = (ArticleRelatedGoodsQuery.ArticleRecommendedGood.Fragments) ResponseFieldMarshaller;
          // Equality rests entirely on Goods.equals.
          return this.goods.equals(that.goods);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          // 1000003 XOR goods.hashCode(), cached after the first call.
          int h = 1;
          h *= 1000003;
          h ^= goods.hashCode();
          hashCodeValue = h;
          hashCodeComputed = true;
        }
        return hashCodeValue;
      }

      public static final class FragmentsMapper implements FragmentResponseFieldMapper<ArticleRelatedGoodsQuery.ArticleRecommendedGood.Fragments> {
        /**
         * One Goods.Mapper per FragmentsMapper, reused for every recommended item.
         */
        public final Goods.Mapper goodsFieldMapper = new Goods.Mapper();

        @Override
        public ArticleRelatedGoodsQuery.ArticleRecommendedGood.Fragments map(ResponseReader reader,
                                                                    String conditionalType) {
          // Reads the Goods fields from the item's reader, because the fragment is spread inline.
          Goods goods = goodsFieldMapper.map(reader);
          Utils.checkNotNull(goods, "goods == null");
          return new ArticleRelatedGoodsQuery.ArticleRecommendedGood.Fragments(goods);
        }
      }
    }
  }
}
