package kotlinx.android.synthetic.main.already_bought_course_fragment

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.yzq.course_module.R

/** The views of already_bought_course_fragment.xml that the code reaches by id name. */
val Fragment.recy: RecyclerView get() = requireView().findViewById(R.id.recy)
