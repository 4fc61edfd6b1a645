package dialog.queue

/** One parameter of a queued dialog: the banner, link or coupon it shows. */
class DialogItem(val value: Any?)
