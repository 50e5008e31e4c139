/*
 * Provides a WebView that applies the same settings from each of its three constructors, so views
 * built in code or inflated from XML behave alike. It also renders HTML strings against the API
 * base address.
 */
package com.yzq.module_guolin.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import app.api.config.ApiUrls

class BaseWebView : WebView {
    public constructor(context: Context) : super(context) {
        initWebSettings(context)
    }

    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initWebSettings(context)
    }

    public constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initWebSettings(context)
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebSettings(context: Context) {
        settings.apply {
            setSupportZoom(true)
            this.javaScriptEnabled = true
            // Pages loaded from file URLs get no access to other file URLs or to other origins,
            // while JavaScript stays enabled for all pages.
            this.setAllowFileAccessFromFileURLs(false)
            this.setAllowUniversalAccessFromFileURLs(false)
            this.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {   //适配5.0不允许http和https混合使用情况
                this.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
        }
    }

    /**
     * A null richValue is ignored and the current page stays shown. Otherwise relative links and
     * resources in the HTML resolve against ApiUrls.baseUrl.
     */
    fun loadHtml(richValue: String?) {
        if (richValue != null) {
            loadDataWithBaseURL(
                ApiUrls.baseUrl, richValue, "text/html", "utf-8", null

            )
        }
    }
}
