/*
 * A logger whose log method ignores every message, so HTTP logging produces no output.
 */
package app.net.client

import okhttp3.logging.HttpLoggingInterceptor

class SilentLogger: HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
    }

}
