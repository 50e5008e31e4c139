package app.permission

import androidx.appcompat.app.AppCompatActivity

class OpenPageAction(private val activity: AppCompatActivity) : (b.a.a.c_2) -> Unit {
    override fun invoke(it: b.a.a.c_2) {
        // The argument is never read; every call passes 1 to start.
        openPage(it)
    }

    private fun openPage(it: b.a.a.c_2) {
        b.p.a.b_2.a(activity).a().a().start(1)
    }
}
