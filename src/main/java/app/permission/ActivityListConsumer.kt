package app.permission

import androidx.appcompat.app.AppCompatActivity

class ActivityListConsumer<T>(private val activity: AppCompatActivity) : b.p.a.a_2<List<String>> {
    /**
     * Passes each received list, together with the held activity, to handlePermissions.
     */
    override fun a(t: List<String>) {
        handlePermissions(activity, t)
    }
}
