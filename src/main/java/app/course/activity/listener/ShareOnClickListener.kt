package app.course.activity.listener

import android.view.View
import b.e.a.a.D

object ShareOnClickListener: View.OnClickListener{
    override fun onClick(v: View?) {
        // The clicked view is ignored; the click only passes a fixed label to D.b.
        D.b("分享")
    }
}
