package app.common.ui.recycler;

/**
 * The util class to store state of load processing data.
 */
public class LoadState {

    public int page = 1;
    public boolean hasNext;
    public boolean hasPrev;
    public boolean active;
    public boolean primaryFlag;
    public boolean secondaryFlag;
    public boolean fresh;
    public boolean isLoadMoreEnable;

    public int savedPage = 1;
    public boolean savedPrimaryFlag;
    public boolean savedSecondaryFlag;

    /**
     * @return true if hasNext or hasPrev
     */
    public boolean hasPendingRequest() {
        return hasNext || hasPrev;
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
        savedPrimaryFlag = primaryFlag;
        savedSecondaryFlag = secondaryFlag;
        page = 1;
        primaryFlag = false;
        secondaryFlag = false;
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
            this.primaryFlag = savedPrimaryFlag;
            this.secondaryFlag = savedSecondaryFlag;
        }
    }
}
