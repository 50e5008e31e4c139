/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves.
 * Written from this app's callers only: the player's state callbacks, each doing nothing unless
 * overridden. url is the player's URL; objects are the title ("" here) and the player view.
 */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    /** The player is ready and starts playing. */
    public void onPrepared(String url, Object... objects) {
    }

    /** The user tapped start on a player that was not playing yet. */
    public void onClickStartIcon(String url, Object... objects) {
    }

    /** The user tapped start on a paused player. */
    public void onClickResume(String url, Object... objects) {
    }

    /** The fullscreen player was closed and the page's player shows again. */
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
