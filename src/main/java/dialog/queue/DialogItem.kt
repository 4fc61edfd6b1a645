package dialog.queue

/**
 * One parameter of a queued dialog; the show function casts value to what that dialog needs.
 */
class DialogItem(val value: Any?)
