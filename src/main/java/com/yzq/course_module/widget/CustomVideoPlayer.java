/*
 * Extends the standard GSY player with its own layout and a playback-speed picker. init finds the
 * speed label in that layout and builds a popup list of five speed strings anchored to it. Picking
 * a row shows its text on the label, parses the number before the "x" and passes it to the current
 * player's setSpeed. Every UI-state override except the clear one shows the label only while
 * fullscreen, then hands over to the parent, and hiding all widgets also closes the popup. Off
 * Wi-Fi, the Wi-Fi prompt becomes a toast plus direct playback, and release also gives up audio
 * focus.
 */
package com.yzq.course_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.yzq.course_module.R;

import java.util.ArrayList;

/**
 * description:自定义播放器UI
 */
public class CustomVideoPlayer extends StandardGSYVideoPlayer {

    public TextView speedTextView;
    public ArrayList<String> speedOptions;
    public ListPopupWindow speedPopup;

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_video_layout_standard;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // This is looked up after super.init, so the tv_speed id must exist in the layout that
        // getLayoutId returns.
        speedTextView = findViewById(R.id.tv_speed);
        //倍速选项
        speedOptions = new ArrayList<>();
        speedOptions.add("2x");
        speedOptions.add("1.5x");
        speedOptions.add("1.25x");
        speedOptions.add("1.0x");
        speedOptions.add("0.75x");

        speedPopup = new ListPopupWindow(context);
        // These two settings keep the soft keyboard hidden while the speed list is open.
        speedPopup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NEEDED);
        speedPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        speedPopup.setAdapter(new ArrayAdapter<>(context, R.layout.item_video_speed, speedOptions));
        speedPopup.setAnchorView(speedTextView);

        speedPopup.setOnItemClickListener((parent, view, position, id) -> {
            String speedOption = speedOptions.get(position);
            speedTextView.setText(speedOption);
            // Splitting on "x" leaves the number first: "1.25x" gives ["1.25"], which parses to
            // 1.25f. Every option must keep this number-then-x form, or parseFloat throws
            // NumberFormatException.
            String[] split = speedOption.split("x");
            getCurrentPlayer().setSpeed(Float.parseFloat(split[0]));
            speedPopup.dismiss();
        });
        speedTextView.setOnClickListener(v -> speedPopup.show());
    }

    @Override
    public void changeUiToNormal() {
        // In the inline view the label is GONE, so it takes no space; it is VISIBLE only in
        // fullscreen.
        setViewShowState(speedTextView, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPlayingShow() {
        setViewShowState(speedTextView, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    public void changeUiToPauseShow() {
        setViewShowState(speedTextView, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToCompleteShow() {
        setViewShowState(speedTextView, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        super.changeUiToCompleteShow();
    }

    @Override
    public void changeUiToError() {
        setViewShowState(speedTextView, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        super.changeUiToError();
    }

    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        // This keeps the speed list from staying open after the controls are hidden.
        speedPopup.dismiss();
    }

    @Override
    public void showWifiDialog() {
        // On a non-Wi-Fi connection this passes a data-usage notice to ToastUtils.showLong and then prepares
        // playback directly. On Wi-Fi this override does nothing.
        if (!NetworkUtils.isWifiConnected(mContext)) {
            ToastUtils.showLong("当前为非wifi环境下，请注意流量消耗");
            prepareVideo();
            startDismissControlViewTimer();
        }
    }

    @Override
    public void release() {
        // This runs after the parent release, and the null checks skip the call when either the
        // audio manager or the listener is absent.
        super.release();
        if (mAudioManager != null && onAudioFocusChangeListener != null) {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
    }
}
