/*
 * Drives one shared one-second tick on the main looper for all registered models; the tick chain
 * starts on the first register and stops itself once the set is empty.
 */
package app.common.core.util.countdown

import android.os.Handler
import android.os.Looper
import app.core.util.countdown.CountDownable

/**
 * Ticks every registered model once a second on the main thread, while any is registered.
 * Models may unregister themselves from inside countDown().
 */
object CountDownManager {

    val instance: CountDownManager
        get() = this

    private val items = LinkedHashSet<CountDownable>()
    private val handler = Handler(Looper.getMainLooper())
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            // Iterates a copy, so an item that unregisters during countDown does not break the
            // loop.
            for (item in items.toList()) {
                item.countDown()
            }
            if (items.isEmpty()) {
                running = false
            } else {
                handler.postDelayed(this, 1000)
            }
        }
    }

    fun register(item: CountDownable) {
        items.add(item)
        // The running flag keeps a single tick chain; a second register only adds the item.
        if (!running) {
            running = true
            handler.postDelayed(tick, 1000)
        }
    }

    fun start(item: CountDownable) = register(item)

    fun unregister(item: CountDownable) {
        items.remove(item)
    }

    fun remove(item: CountDownable) = unregister(item)

    fun cancel(item: CountDownable) = unregister(item)
}
