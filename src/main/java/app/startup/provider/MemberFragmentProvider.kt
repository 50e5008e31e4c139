/*
 * Factory that builds a new MemberFragment per call, exposed through one companion-held instance.
 */
package app.startup.provider

import com.yzq.module_member.fragment.MemberFragment

class MemberFragmentProvider : () -> MemberFragment {
    override fun invoke(): MemberFragment = MemberFragment()

    companion object {
        val instance = MemberFragmentProvider()
    }
}
