/*
 * webview is typed as the module's own BaseWebView, so the layout must use that class under
 * R.id.webview or a read fails its cast.
 */
package kotlinx.android.synthetic.main.activity_image_txt

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.yzq.module_guolin.ui.view.BaseWebView
import com.yzq.module_guolin.R

// Views of layout activity_image_txt, for the screens that import kotlinx.android.synthetic.main.activity_image_txt.*
val Activity.iv_back: AppCompatTextView get() = findViewById(R.id.iv_back)
val Activity.title_name: TextView get() = findViewById(R.id.title_name)
val Activity.webview: BaseWebView get() = findViewById(R.id.webview)
