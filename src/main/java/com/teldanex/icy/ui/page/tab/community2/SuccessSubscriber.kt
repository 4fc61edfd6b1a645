/*
 * Receives SuccessModel API results and ignores errors through an empty onError.
 */
package com.teldanex.icy.ui.page.tab.community2

import com.teldanex.icy.base.model.SuccessModel
import app.api.ApiObserver

class SuccessSubscriber : ApiObserver<SuccessModel?>() {
    override fun onError(e: Throwable) {}
}
