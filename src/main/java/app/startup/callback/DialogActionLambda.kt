/*
 * Renders a dialog message as HTML and routes link taps to OpenUrlAction, which uses this object's
 * public activity.
 */
package app.startup.callback

import com.afollestad.materialdialogs.message.DialogMessageSettings
import com.welvatro.hm_kajs.activity.LaunchActivity

class DialogActionLambda(val activity: LaunchActivity) : (DialogMessageSettings) -> Unit {
    override fun invoke(receiver: DialogMessageSettings) {
        receiver.html(
            OpenUrlAction(
                this
            )
        )
    }
}
