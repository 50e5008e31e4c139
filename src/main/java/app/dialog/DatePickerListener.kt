/*
 * Turns a DatePickerDialog selection into a "year-MM-dd" string with zero-padded month and day,
 * stores the padded parts in the shared refs, then hands the string to the callback.
 */
package app.dialog

import android.app.DatePickerDialog
import android.widget.DatePicker
import kotlin.jvm.internal.Ref

class DatePickerListener(private val monthRef : Ref.ObjectRef<String>, private val dayRef : Ref.ObjectRef<String>, private val callback : (String) -> Unit) : DatePickerDialog.OnDateSetListener{
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The picker counts months from 0, so index 2 becomes month 3.
        val realMonth = month + 1
        if(realMonth < 10) {
            monthRef.element = "0$realMonth"
        }else{
            monthRef.element = "$realMonth"
        }

        if(dayOfMonth < 10){
            dayRef.element = "0$dayOfMonth"
        }else{
            dayRef.element = "$dayOfMonth"
        }

        // Both refs are set before this point, so the caller can also read the padded month and
        // day.
        val date = "$year-${monthRef.element}-${dayRef.element}"
        callback(date)
    }
}
