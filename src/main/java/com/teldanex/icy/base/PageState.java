package com.teldanex.icy.base;

/**
 * Paging state of a list page: the last loaded page, whether a request is running, and whether
 * the end of the list was reached.
 */
public class PageState {
    public int page = 1;
    public boolean isLoadingMore;
    public boolean noMoreData;
}
