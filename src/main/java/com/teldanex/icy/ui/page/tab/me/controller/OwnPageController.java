/*
 * Singleton that issues the me-page user API calls. Each method sends an empty parameter map with
 * its method name through ApiController.requestTyped and returns the resulting Observable typed to
 * the given class. The instance is created when the holder class is first initialized, which the
 * first getInstance call triggers.
 */
package com.teldanex.icy.ui.page.tab.me.controller;

import app.api.ApiController;

import io.reactivex.Observable;

import java.util.HashMap;

public class OwnPageController {
    public static OwnPageController getInstance() {
        return OwnPageControllerHolder.ownPageController;
    }

    public static class OwnPageControllerHolder{
        public static OwnPageController ownPageController = new OwnPageController();
    }

    private OwnPageController() {
    }

    public <T> Observable<T> getOwnPage(Class<T> clazz) {
        HashMap<String, Object> params = new HashMap<>();
        return ApiController.getInstance().requestTyped(params, "user.getOwnerPage", clazz);
    }

    public <T> Observable<T> getUserInfo(Class<T> clazz) {
        HashMap<String, Object> params = new HashMap<>();
        return ApiController.getInstance().requestTyped(params, "user.getUserInfo", clazz);
    }

    public <T> Observable<T> setBankPop(Class<T> clazz) {
        HashMap<String, Object> params = new HashMap<>();
        return ApiController.getInstance().requestTyped(params, "user.setBankPop", clazz);
    }

}
