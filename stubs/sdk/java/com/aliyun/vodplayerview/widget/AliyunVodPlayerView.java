// Stand-in for the Aliyun VOD player view (the player SDK's demo UI module), which cannot be had here: no
// registry serves it. It renders no video: a dark box shows the title and the play state. It keeps the
// auth info and the state and calls the app's listeners on the main looper as a player would: prepared
// after setAuthInfo (an error instead when the vid or credential is missing), first frame on the first
// start, completion once the video's length (system property aliyun.player.duration.ms, default 5000) has
// played, and replay when the box is tapped after the end or an error. Like a screen's player, onStop pauses
// a playing video in its place and onResume plays a paused one on from there.
package com.aliyun.vodplayerview.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.PlayerState;

public class AliyunVodPlayerView extends FrameLayout {

    public enum Theme { Orange }

    /** The error code given when the vid or the play credential is missing. */
    public static final int ERROR_NO_AUTH = -1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private final TextView label;
    private AliyunPlayAuth auth;
    private PlayerState state = PlayerState.Idle;
    private boolean titleBarCanShow;
    private long remainingMs;
    private long startedAt;

    private IAliyunVodPlayer.OnPreparedListener onPrepared;
    private IAliyunVodPlayer.OnFirstFrameStartListener onFirstFrame;
    private IAliyunVodPlayer.OnCompletionListener onCompletion;
    private IAliyunVodPlayer.OnErrorListener onError;
    private IAliyunVodPlayer.OnRePlayListener onRePlay;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(v -> {
            if (state == PlayerState.Completed || state == PlayerState.Error) {
                rePlay();
            }
        });
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setState(PlayerState.Idle);
    }

    public void setAuthInfo(AliyunPlayAuth auth) {
        this.auth = auth;
        main.removeCallbacks(completion);
        remainingMs = duration();
        setState(PlayerState.Idle);
        main.post(() -> {
            if (hasAuth()) {
                setState(PlayerState.Prepared);
                if (onPrepared != null) onPrepared.onPrepared();
            } else {
                fail();
            }
        });
    }

    public void start() {
        if (!hasAuth()) {
            main.post(this::fail);
            return;
        }
        boolean fromStart = state == PlayerState.Prepared || state == PlayerState.Completed;
        if (!fromStart && state != PlayerState.Paused) {
            return;
        }
        if (state == PlayerState.Completed) {
            remainingMs = duration();
        }
        setState(PlayerState.Started);
        startedAt = SystemClock.uptimeMillis();
        main.postDelayed(completion, remainingMs);
        if (fromStart && onFirstFrame != null) {
            main.post(() -> onFirstFrame.onFirstFrameStart());
        }
    }

    public void pause() {
        if (state == PlayerState.Started) {
            main.removeCallbacks(completion);
            remainingMs -= SystemClock.uptimeMillis() - startedAt;
            setState(PlayerState.Paused);
        }
    }

    public void onResume() {
        if (state == PlayerState.Paused) {
            start();
        }
    }

    public void onStop() {
        pause();
    }

    public void onDestroy() {
        main.removeCallbacksAndMessages(null);
        auth = null;
        setState(PlayerState.Released);
    }

    /** Plays the video again: hands over to the app's replay listener. */
    public void rePlay() {
        if (onRePlay != null) main.post(() -> onRePlay.onReplaySuccess());
    }

    /** Back from the player: leaves full screen in landscape, else closes the screen. */
    public void onPageBack() {
        if (!(getContext() instanceof Activity)) return;
        Activity activity = (Activity) getContext();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.finish();
        }
    }

    public boolean isPlaying() {
        return state == PlayerState.Started;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public String getSDKVersion() {
        return AliyunVodPlayer.getSDKVersion();
    }

    /** There is no native player, so there is no native log to turn on. */
    public void enableNativeLog() {
    }

    public void setTheme(Theme theme) {
        label.setTextColor(0xFFFF8800);
    }

    public void setTitleBarCanShow(boolean canShow) {
        titleBarCanShow = canShow;
        setState(state);
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnFirstFrameStartListener(IAliyunVodPlayer.OnFirstFrameStartListener l) {
        onFirstFrame = l;
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener l) {
        onCompletion = l;
    }

    /** Nothing stops here (onStop pauses, onDestroy releases), so this listener is never called. */
    public void setOnStoppedListener(IAliyunVodPlayer.OnStoppedListener l) {
    }

    public void setOnErrorListener(IAliyunVodPlayer.OnErrorListener l) {
        onError = l;
    }

    public void setOnRePlayListener(IAliyunVodPlayer.OnRePlayListener l) {
        onRePlay = l;
    }

    /** Nothing loops here, so this listener is never called. */
    public void setOnCircleStartListener(IAliyunVodPlayer.OnCircleStartListener l) {
    }

    /** The quality is never changed here, so this listener is never called. */
    public void setOnChangeQualityListener(IAliyunVodPlayer.OnChangeQualityListener l) {
    }

    private static long duration() {
        return Long.getLong("aliyun.player.duration.ms", 5000L);
    }

    private boolean hasAuth() {
        return auth != null && !TextUtils.isEmpty(auth.getVid()) && !TextUtils.isEmpty(auth.getPlayAuth());
    }

    private void fail() {
        setState(PlayerState.Error);
        if (onError != null) onError.onError(ERROR_NO_AUTH, 0, "no vid or play auth");
    }

    private void complete() {
        setState(PlayerState.Completed);
        if (onCompletion != null) onCompletion.onCompletion();
    }

    private void setState(PlayerState state) {
        this.state = state;
        String title = titleBarCanShow && auth != null && auth.getTitle() != null ? auth.getTitle() + "\n" : "";
        label.setText(title + state.name());
    }
}
