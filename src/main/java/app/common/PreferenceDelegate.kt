/*
 * A property delegate that keeps one value under a fixed key in a private SharedPreferences file
 * named after the app package. Reads and writes pick the typed getter or putter from the runtime
 * type: the default value for reads, the new value for writes. Any type other than String, Int,
 * Boolean, Float or Long throws IllegalArgumentException. The file is opened lazily on the first
 * access.
 */
package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.context.AppContext
import com.blankj.utilcode.util.AppUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * sharedPreference 属性委托
 *
 */
class PreferenceDelegate<T>(private val key: String, private val defaultValue: T) :
    ReadWriteProperty<Any?, T> {

    /**
     * 首次使用时创建的 SharedPreferences
     */
    private val preferences: SharedPreferences by lazy {
        // This runs on the first get or set, not at construction, so AppContext only has to be
        // usable by then.
        AppContext.getSharedPreferences(AppUtils.getAppPackageName(), Context.MODE_PRIVATE)
    }

    /**
     * Called when read Preference
     *
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = readPreference(key)

    /**
     * Finds Preference based on [name], Int/Boolean/Long/Float/String
     */
    private fun readPreference(name: String): T =
        with(preferences) {
            // The branch depends on defaultValue, not on what is stored, so a null default throws;
            // for example, a default of 0 reads through getInt.
            val res: Any? =
                when (defaultValue) {
                    is String -> getString(name, defaultValue)
                    is Int -> getInt(name, defaultValue)
                    is Boolean -> getBoolean(name, defaultValue)
                    is Float -> getFloat(name, defaultValue)
                    is Long -> getLong(name, defaultValue)
                    // throw
                    else -> throw IllegalArgumentException("unsupported type")
                }
            @Suppress("UNCHECKED_CAST")
            res as T
        }

    /**
     * Called when write Preference
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // A null value matches none of the types and throws, so this delegate cannot remove a key.
        writePreference(key, value)
    }

    /**
     * Save Preference by [name]
     */
    @SuppressLint("CommitPrefEdits")
    private fun writePreference(name: String, value: T) =
        with(preferences.edit()) {
            //set middle variable
            val res =
                when (value) {
                    is String -> putString(name, value)
                    is Int -> putInt(name, value)
                    is Boolean -> putBoolean(name, value)
                    is Float -> putFloat(name, value)
                    is Long -> putLong(name, value)
                    else -> throw IllegalArgumentException("unsupported type")
                }
            // apply saves to disk in the background, and the next read in memory already returns
            // the new value.
            res.apply()
        }
}
