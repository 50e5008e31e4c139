package kotlinx.android.synthetic.main.my_collect_fragment

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.yzq.course_module.R

/** The views of my_collect_fragment.xml that the code reaches by id name. */
val Fragment.recy: RecyclerView get() = requireView().findViewById(R.id.recy)
