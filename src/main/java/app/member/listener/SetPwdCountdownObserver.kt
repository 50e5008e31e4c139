/*
 * Counts down the verify-code button on SetPwdActivity from RxJava Long ticks. The Disposable
 * saved in onSubscribe lets showCountdown end the stream once the tick reaches 60, then restore
 * the button text and enable it.
 */
package app.member.listener

import androidx.appcompat.widget.AppCompatTextView
import com.yzq.module_member.R
import com.yzq.module_member.activity.SetPwdActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 倒计时
 */
internal class SetPwdCountdownObserver(private val activity: SetPwdActivity) :
    Observer<Long> {

    lateinit var dis: Disposable

    override fun onError(e: Throwable) {
        /* nothing */
    }

    override fun onComplete() {
        /* nothing */
    }

    override fun onNext(t: Long) {
        showCountdown(t)
    }

    override fun onSubscribe(d: Disposable) {
        dis = d
    }

    /**
     * 显示倒计时
     *
     * @param t 当前倒数计时
     */
    private fun showCountdown(t: Long) {
        if (t >= 60) {
            dis.dispose()
            val tvVerifyCode = activity.findViewById<AppCompatTextView>(R.id.tv_verify_code)
            tvVerifyCode.text = "获取验证码"
            tvVerifyCode.isEnabled = true
        } else {
            val tvVerifyCode = activity.findViewById<AppCompatTextView>(R.id.tv_verify_code)
            // Shows 60 minus the tick, so tick 0 reads 60s and tick 59 reads 1s.
            val sec = 60 - t
            tvVerifyCode.text = "重新获取 ${sec}s"
        }
    }
}
