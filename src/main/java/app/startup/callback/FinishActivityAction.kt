package app.startup.callback

import b.a.a.c_2
import com.welvatro.hm_kajs.activity.LaunchActivity

class FinishActivityAction(private val activity: LaunchActivity) : (c_2) -> Unit {
    override fun invoke(it: c_2) {
        activity.finish()
    }
}
