package app.startup.callback

import b.a.a.j.a_2
import com.welvatro.hm_kajs.activity.LaunchActivity

class DialogActionLambda(val activity: LaunchActivity) : (a_2) -> Unit {
    override fun invoke(receiver: a_2) {
        receiver.a(
            OpenUrlAction(
                this
            )
        )
    }
}
