/*
 * Builds parameter maps for the address endpoints and hands them to the shared ApiController.
 * Fetching and deleting return an Observable of the caller's class. Saving always parses into
 * BaseModel, and request forwards a URL and raw map untouched.
 */
package app.consignee.address.api;

import app.core.base.model.BaseModel;
import app.api.ApiController;
import com.teldanex.icy.ui.page.consignee.model.AddressModel;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class AddressApi {

    public static <T> Observable<T> getAddressList(Class<T> clazz) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", 4);
        return ApiController.getInstance().requestTyped(params, "address.getList", clazz);
    }

    public static <T> Observable<T> deleteAddress(int id, Class<T> clazz) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return ApiController.getInstance().requestTyped(params, "address.delete", clazz);
    }

    public static Observable<BaseModel> saveAddress(AddressModel addressModel) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", addressModel.getId());
        params.put("address", addressModel.getAddress());
        params.put("name", addressModel.getName());
        params.put("phone", addressModel.getPhone());
        params.put("zipCode", addressModel.getZipCode());
        // The default flag and the three region ids go out as strings, e.g. true becomes "1" and a
        // province id 11 becomes "11", while the record id stays numeric.
        params.put("isDefault", addressModel.isDefault() ? "1" : "0");
        params.put("provinceId", String.valueOf(addressModel.getProvinceId()));
        params.put("cityId", String.valueOf(addressModel.getCityId()));
        params.put("countyId", String.valueOf(addressModel.getCountyId()));

        return ApiController.getInstance().requestMr(params, "address.set", BaseModel.class, null, false);
    }

    public static Observable request(String url, Map params) {
        return ApiController.getInstance().requestBody(url, params);
    }
}
