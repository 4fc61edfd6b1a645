/*
 * Observer for tracking calls that ignores any error it receives.
 */
package com.teldanex.icy.ui.page.tab.designer

import com.teldanex.icy.base.model.SuccessModel
import app.api.ApiObserver

class SilentErrorSubscriber : ApiObserver<SuccessModel>() {
    override fun onError(e: Throwable) {
    }
}
