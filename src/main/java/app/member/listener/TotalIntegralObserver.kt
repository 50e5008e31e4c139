/*
 * Writes each emitted total-integral string into MyIntegralActivity's tv_total_integral view; a
 * null value is passed straight to the text setter.
 */
package app.member.listener

import android.widget.TextView
import androidx.lifecycle.Observer
import com.yzq.module_member.R
import com.yzq.module_member.activity.MyIntegralActivity

/**
 * 积分总金额变化
 */
internal class TotalIntegralObserver(private val activity: MyIntegralActivity) :
    Observer<String> {

    override fun onChanged(t: String?) {
        val tvTotalIntegral = activity.findViewById<TextView>(R.id.tv_total_integral)
        tvTotalIntegral.text = t
    }
}
