package kotlinx.android.synthetic.main.activity_image_preview

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.yzq.common.R

// Views of layout activity_image_preview, for the screens that import kotlinx.android.synthetic.main.activity_image_preview.*
val Activity.pager: ViewPager get() = findViewById(R.id.pager)
