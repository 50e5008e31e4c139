package kotlinx.android.synthetic.main.activity_recomment_course

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.yzq.course_module.R

/** The views of activity_recomment_course.xml that the code reaches by id name. */
val Activity.recy: RecyclerView get() = findViewById(R.id.recy)
