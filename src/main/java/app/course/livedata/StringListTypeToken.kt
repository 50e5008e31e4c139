/*
 * Gson TypeToken subclass that keeps the List<String> type available at runtime.
 */
package app.course.livedata

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
