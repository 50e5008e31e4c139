package app.permission

class CallbackConsumer<T>(private val callback: (List<String>) -> Unit) : b.p.a.a_2<List<String>> {
    /**
     * Forwards each received list to the callback unchanged.
     */
    override fun a(t: List<String>) {
        callback(t)
    }
}
