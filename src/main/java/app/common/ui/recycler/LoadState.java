package app.common.ui.recycler;

/**
 * The util class to store state of load processing data.
 */
public class LoadState {

    public int page = 1;
    public boolean hasNext;
    public boolean hasPrev;
    public boolean active;
    public boolean loadMoreStopped;
    public boolean loadMoreFailed;
    public boolean fresh;
    public boolean isLoadMoreEnable;
    // Other names callers use for the end of the list; isLoadMoreStopped() honours each of them.
    public boolean noMoreData, lastPage, flagE, end, finished;
    public boolean emptyData, dataEmpty, loadMoreHidden, refreshing, loadingMore, loaded, ready, hasData;
    public int requestPage = 1;

    public int savedPage = 1;
    public boolean savedLoadMoreStopped;
    public boolean savedLoadMoreFailed;

    /**
     * @return true if hasNext or hasPrev
     */
    public boolean hasPendingRequest() {
        return hasNext || hasPrev;
    }

    /**
     * @return true if the end of the list was reached under any of its names
     */
    public boolean isLoadMoreStopped() {
        return loadMoreStopped || noMoreData || lastPage || flagE || end || finished;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    /**
     * Starts paging again from page 1, keeping the other flags.
     */
    public void resetPage() {
        page = 1;
    }

    public boolean isLoading() {
        return hasPendingRequest();
    }

    public boolean isRequesting() {
        return hasPendingRequest();
    }

    public void markLoadFinished() {
        hasNext = false;
        hasPrev = false;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public void setRequestPage(int requestPage) {
        this.requestPage = requestPage;
    }

    /**
     * @return whether loading is active
     */
    public boolean isActive() {
        return active;
    }

    /**
     * @return next page
     */
    public int nextPage() {
        if (!active) {
            active = true;
        }
        return ++page;
    }

    /**
     * Resets the state and returns the current page.
     *
     * @return current page
     */
    public int currentPage() {
        reset();
        return page;
    }

    /**
     * Reset the state of data loading.
     */
    public void reset() {
        setActive(false);
        hasNext = false;
        hasPrev = false;
        savedPage = page;
        savedLoadMoreStopped = isLoadMoreStopped();
        savedLoadMoreFailed = loadMoreFailed;
        page = 1;
        loadMoreStopped = false;
        loadMoreFailed = false;
        noMoreData = lastPage = flagE = end = finished = false;
        fresh = true;
    }

    /**
     * Call this method, when data loading is started.
     *
     * @param dir direction
     */
    public void markLoadStarted(int dir) {
        if (dir == 1) {
            hasNext = true;
        } else {
            hasPrev = true;
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * After a reset, clears the reset marker if {@code fresh} is true,
     * otherwise restores the saved page and flags.
     *
     * @param fresh whether the new data was loaded
     */
    public void restoreState(boolean fresh) {
        if (fresh && this.fresh) {
            this.fresh = false;
        } else if (!fresh && this.fresh) {
            this.page = savedPage;
            this.loadMoreStopped = savedLoadMoreStopped;
            this.loadMoreFailed = savedLoadMoreFailed;
        }
    }
}
