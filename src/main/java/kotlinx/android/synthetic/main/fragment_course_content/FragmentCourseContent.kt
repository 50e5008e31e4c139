/*
 * Entry views, image and list of this layout, each a requireView() lookup on every read; five are
 * typed only as View, so reaching a narrower class needs a cast.
 */
package kotlinx.android.synthetic.main.fragment_course_content

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.yzq.course_module.R

/** The views of fragment_course_content.xml that the code reaches by id name. */
val Fragment.category_all_course: View get() = requireView().findViewById(R.id.category_all_course)
val Fragment.category_answer_question: View get() = requireView().findViewById(R.id.category_answer_question)
val Fragment.category_hot_search: View get() = requireView().findViewById(R.id.category_hot_search)
val Fragment.category_member_sign: View get() = requireView().findViewById(R.id.category_member_sign)
val Fragment.category_recommend: View get() = requireView().findViewById(R.id.category_recommend)
/**
 * Typed AppCompatImageView; a view of another class under this id fails the cast when read.
 */
val Fragment.iv_guolin_jinian: AppCompatImageView get() = requireView().findViewById(R.id.iv_guolin_jinian)
val Fragment.recy: RecyclerView get() = requireView().findViewById(R.id.recy)
