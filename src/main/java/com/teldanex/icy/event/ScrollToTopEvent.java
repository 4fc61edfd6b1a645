package com.teldanex.icy.event;

/**
 * Asks the page on screen to scroll its list back to the top.
 */
public class ScrollToTopEvent {
}
