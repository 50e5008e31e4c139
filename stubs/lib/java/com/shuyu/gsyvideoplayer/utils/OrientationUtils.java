/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves.
 * Written from this app's callers only. Turns the activity between portrait and landscape: on a
 * click (resolveByClick), back to portrait (backToProtVideo), and, while enabled, after the
 * device's own rotation when the player is on screen.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private final StandardGSYVideoPlayer player;
    private final OrientationEventListener sensor;
    private boolean landscape;
    /** Set by a click until the device is turned the same way, so the sensor doesn't undo it. */
    private boolean clicked;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        this.player = player;
        sensor = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                boolean portraitNow = degrees <= 30 || degrees >= 330;
                boolean landscapeNow = (degrees >= 60 && degrees <= 120) || (degrees >= 240 && degrees <= 300);
                if (clicked) {
                    if ((landscape && landscapeNow) || (!landscape && portraitNow)) {
                        clicked = false;
                    }
                    return;
                }
                if (portraitNow && landscape) {
                    setLandscape(false);
                } else if (landscapeNow && !landscape && player != null && player.isShown()) {
                    setLandscape(true);
                }
            }
        };
        sensor.enable();
    }

    public void setEnable(boolean enable) {
        if (enable) {
            sensor.enable();
        } else {
            sensor.disable();
        }
    }

    /** Turns to landscape from portrait and back. */
    public void resolveByClick() {
        clicked = true;
        setLandscape(!landscape);
    }

    /** Turns back to portrait if the screen is in landscape. */
    public void backToProtVideo() {
        if (landscape) {
            clicked = true;
            setLandscape(false);
        }
    }

    public void releaseListener() {
        sensor.disable();
    }

    private void setLandscape(boolean toLandscape) {
        landscape = toLandscape;
        activity.setRequestedOrientation(toLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
