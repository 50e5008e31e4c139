package kotlinx.android.synthetic.main.activity_search_course_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.yzq.course_module.R

/** The views of activity_search_course_list.xml that the code reaches by id name. */
val Activity.recy: RecyclerView get() = findViewById(R.id.recy)
