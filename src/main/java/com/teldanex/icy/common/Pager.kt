package com.teldanex.icy.common

/**
 * Paging state of a list whose pages come as T: which load is in flight (the first page counts
 * as a refresh, any later page as loading more) and whether the server has no more pages.
 */
class Pager<T> {
    var refreshing = false
    var loadingMore = false
    var noMoreData = false

    fun hasPendingRequest(): Boolean = refreshing || loadingMore

    fun markLoadStarted(page: Int) {
        if (page <= 1) refreshing = true else loadingMore = true
    }

    fun reset() {
        refreshing = false
        loadingMore = false
        noMoreData = false
    }
}
