package kotlinx.android.synthetic.main.fragment_study_record

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.yzq.course_module.R

/** The views of fragment_study_record.xml that the code reaches by id name. */
val Fragment.recy: RecyclerView get() = requireView().findViewById(R.id.recy)
