/*
 * Holds the integer resource id constant for the app name string.
 */
package com.yzq.lib_coroutine;

public final class R$string {
    public static final int app_name = 2131689504;
}
