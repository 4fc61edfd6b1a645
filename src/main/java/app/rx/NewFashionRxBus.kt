/*
 * Lazily created single bus instance for messages that carry an integer type and an optional
 * scale, with three type constants.
 */
package app.rx

class NewFashionRxBus : SubjectHolder<NewFashionRxBus.NewFashionRxBusModel>() {
    data class NewFashionRxBusModel(val type: Int, val scale: Float = 0.0F) {}

    companion object {
        @JvmField
        var TYPE_FIRST = 1
        @JvmField
        var TYPE_SECOND = 2
        @JvmField
        var TYPE_THIRD = 3

        @JvmStatic
        val sInstance: NewFashionRxBus by lazy { NewFashionRxBus() }
    }
}
