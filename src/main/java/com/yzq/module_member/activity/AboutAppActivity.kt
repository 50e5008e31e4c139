/*
 * Shows the about-app page. It sets up the toolbar with the back view and the title 关于软件, then
 * attaches the privacy and user agreement click listeners, each constructed with this activity.
 */
package com.yzq.module_member.activity

import app.core.member.listener.AboutPrivacyClickListener
import app.core.member.listener.AboutUserAgreementClickListener
import com.yzq.lib_base.ui.BaseActivity
import com.yzq.lib_widget.HorizontalTextView
import com.yzq.module_member.R

class AboutAppActivity : BaseActivity() {
    override fun getContentLayoutId(): Int = R.layout.activity_about_app

    override fun initWidget() {
        super.initWidget()
        initToolbar(
            findViewById(R.id.iv_back),
            findViewById(R.id.tv_title),
            "关于软件"
        )

        findViewById<HorizontalTextView>(R.id.htv_privacy_agreement)
            .setOnClickListener(AboutPrivacyClickListener(this))

        findViewById<HorizontalTextView>(R.id.htv_user_agreement)
            .setOnClickListener(AboutUserAgreementClickListener(this))
    }
}
