/*
 * Shows the guide screen on a plain AppCompatActivity. A click anywhere on the container layout
 * goes to GuideEnterClickListener, which holds this activity.
 */
package com.yzq.module_member.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.member.listener.GuideEnterClickListener
import com.yzq.module_member.R

class GuideActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        findViewById<ConstraintLayout>(R.id.layout_container)
            .setOnClickListener(GuideEnterClickListener(this))
    }
}
