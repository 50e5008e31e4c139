/*
 * Wraps the instance returned by BaseApp.getInstance() as one global Context singleton.
 */
package app.context

import android.content.ContextWrapper
import com.yzq.lib_base.BaseApp

object AppContext : ContextWrapper(BaseApp.getInstance())
