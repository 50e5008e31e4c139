/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves.
 * Written from this app's callers only: told about once a second while the player plays.
 * progress is the percent played (0 while the duration is unknown), secProgress the percent
 * buffered, currentPosition and duration are in milliseconds.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
