/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves.
 * Written from this app's callers only: remembers the playback engine class the app chose. The
 * stand-in player decodes nothing, so the choice does not change what it does.
 */
package com.shuyu.gsyvideoplayer.utils;

public final class PlayerFactory {
    private static Class<?> playManager;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<?> playManagerClass) {
        playManager = playManagerClass;
    }
}
