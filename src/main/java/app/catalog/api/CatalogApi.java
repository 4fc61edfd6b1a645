/*
 * Builds catalog requests as Observables through the shared ApiController: one with no parameters
 * for the entry catalogs, and one paged request for a catalog's sub-catalogs.
 */
package app.catalog.api;

import com.teldanex.icy.ui.page.catalog.models.CatalogAbsModel;

import app.api.ApiController;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 分类接口
 */

public class CatalogApi {

    /**
     * 入口分类接口
     */
    public static <T> Observable<T> getEntraCatalogs(final Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        return ApiController.getInstance().requestTyped(params, "icycatalog.entraCatalogs", cls);
    }


    /**
     * 获取二级分类
     *
     * @param catalogId 分类Id
     * @param cls       返回包
     */
    public static <T> Observable<T> getSubCatalogs(final Class<T> cls, int catalogId, int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("catalogId", catalogId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        // Unlike the entry request, this uses requestWithParser with the parser from
        // CatalogAbsModel instead of requestTyped, so that parser decodes the response.
        return ApiController.getInstance().requestWithParser(params, "icycatalog.getSubCatalogByCid", cls, CatalogAbsModel.multiTypeJsonParser());
    }
}
