package app.shop.client.network.api;

import app.api.ApiController;

/**
 * Entry to the app's API client for the API wrappers (some extend it to reach getInstance()).
 */
public class ICYController {

    public static ApiController getInstance() {
        return ApiController.getInstance();
    }
}
