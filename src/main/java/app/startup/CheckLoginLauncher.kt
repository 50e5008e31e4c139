/*
 * Runs the login-check task on the IO dispatcher, suspending until it returns.
 */
package app.startup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CheckLoginLauncher {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            CheckLoginTask()
        }
    }
}
