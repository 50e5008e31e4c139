/*
 * Holds a request's integer state and its display message, which default to 0 and a "requesting"
 * text.
 */
package app.settings

/**
 * As a data class, its equals and hashCode use both mutable fields, so mutating an instance
 * changes its hash.
 */
data class ViewStateBean(private var state: Int = 0,private var message: String = "请求中") {
    fun getMessage(): String {
        return message
    }
    fun setMessage(message: String) {
        this.message = message
    }
    fun setState(state: Int) {
        this.state = state
    }
    fun getState(): Int {
        return state
    }
}
