/*
 * Lets callers ask whether a position starts or ends its group.
 */
package app.grid;

public interface GroupPositionChecker {
    /**
     * Group的首个元素
     */
    boolean isFirstViewInGroup(int position);

    /**
     * Group的最后一个元素
     */
    boolean isLastViewInGroup(int position);
}
