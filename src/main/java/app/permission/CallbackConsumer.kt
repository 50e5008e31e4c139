/*
 * Adapts a Kotlin lambda to AndPermission's Action, passing the permission list straight through.
 */
package app.permission

class CallbackConsumer<T>(private val callback: (List<String>) -> Unit) : com.yanzhenjie.permission.Action<List<String>> {
    override fun onAction(t: List<String>) {
        callback(t)
    }
}
