/*
 * Sends all posting, registering and unregistering through greenrobot's default bus. register
 * checks isRegistered first, so registering the same subscriber twice does nothing.
 */
package app.core.event

/**
 * The app's event bus over greenrobot EventBus: subscribers receive [EventMessage] in
 * `onEventMainThread` on the main thread.
 */
object EventBus {

    private val bus = de.greenrobot.event.EventBus.getDefault()

    fun post(message: EventMessage) = bus.post(message)

    fun register(subscriber: Any) {
        if (!bus.isRegistered(subscriber)) bus.register(subscriber)
    }

    fun unregister(subscriber: Any) = bus.unregister(subscriber)
}
