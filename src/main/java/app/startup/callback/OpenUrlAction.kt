/*
 * Opens a tapped link with an ACTION_VIEW intent, started from the owning DialogActionLambda's
 * activity.
 */
package app.startup.callback

import android.content.Intent
import android.net.Uri

class OpenUrlAction(private val owner: DialogActionLambda) : (String) -> Unit {
    override fun invoke(it: String) {
        val uri = Uri.parse(it)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        owner.activity.startActivity(intent)
    }
}
