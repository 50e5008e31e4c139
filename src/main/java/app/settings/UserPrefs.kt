/*
 * Keeps user session fields and app flags as properties stored through PreferenceDelegate under
 * fixed keys with defaults. clear() resets only the account, token, password and login flag.
 */
package app.settings

import app.common.PreferenceDelegate

object UserPrefs {

    var account by PreferenceDelegate("account", "")

    var token by PreferenceDelegate("token", "")

    var pwd by PreferenceDelegate("pwd", "")

    var firstIn by PreferenceDelegate("firstIn", true)

    var islogin by PreferenceDelegate("isLogin", false)

    var isVip by PreferenceDelegate("isVip", false)

    /**
     * Defaults to an empty JSON array in text form.
     */
    var courseHistoryKeywords by PreferenceDelegate("courseHistoryKeywords", "[]")

    var latestMsgId by PreferenceDelegate("latestMsgId", 0)


    fun clear() {
        account = ""
        token = ""
        pwd = ""
        islogin = false
    }
}
