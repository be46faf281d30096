/*
 * Plays a main video and, when one is given, a follow-up video after it, on top of the Aliyun VOD
 * player view. enterPlay stores both ids and requests a play credential for the main id. On
 * success, toPlay checks the returned vid and credential, and playSetting builds the auth info and
 * registers listeners. Playback starts once the player is prepared. On completion the follow-up id
 * is requested, and a replay requests the main id again. A failed request or an empty vid or
 * credential calls onPlayErrorListener. updatePlayerViewMode sets window fullscreen flags to match
 * the screen orientation.
 */
package com.zenvira.bakingshop.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.player.PlayAuthEntity;

import app.common.api.ApiResponse;
import app.common.display.LogUtil;
import app.display.StringUtil;
import app.display.ToastUtil;

public class MyPlayerView extends AliyunVodPlayerView {

    public Context mContext;
    /**
     * Id of the main video; requested again whenever a replay succeeds.
     */
    public String mVideoId = "";
    /**
     * Id of the follow-up video; null or empty means nothing plays after the main video.
     */
    public String mProcessVideoId = "";
    /**
     * Used as the player title; when empty, a single space is sent instead.
     */
    public String mVideoName = "";
    public static final String TAG = MyPlayerView.class.getSimpleName();
    /**
     * Keeps the follow-up from being requested over and over. The main video completes with the
     * flag false, so it is set to true and the follow-up is requested; when the follow-up
     * completes, the flag is already true, so nothing more is requested.
     */
    public boolean isPlayingProcessVideo = false;
    public OnPlayErrorListener onPlayErrorListener;

    public MyPlayerView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MyPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public MyPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Called from every constructor, so each way of building the view gets the same player setup.
     */
    private void init() {
        enableNativeLog();
        setKeepScreenOn(true);
        setTheme(AliyunVodPlayerView.Theme.Orange);
        setTitleBarCanShow(true);
    }

    /**
     * Runs after each successful credential, for the main and the follow-up video alike, so the
     * auth info and all listeners are set again for every video.
     */
    private void playSetting(String vid, String playAuth) {
        AliyunVodPlayer.getSDKVersion();
        AliyunPlayAuth.AliyunPlayAuthBuilder builder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        builder.setVid(vid);
        builder.setPlayAuth(playAuth);
        // An empty name is replaced by a single space rather than left empty.
        if (TextUtils.isEmpty(mVideoName)) {
            builder.setTitle(" ");
        } else {
            builder.setTitle(mVideoName);
        }
        builder.setQuality("FD");
        setAuthInfo(builder.build());
        //设置准备完成监听器
        setOnPreparedListener(() -> {
            start();
        });
        //设置完成监听器
        setOnCompletionListener(() -> {
            LogUtil.log(TAG, "setOnCompletionListener");
            // Only acts when a follow-up id exists and is not the video that just finished.
            if (!StringUtil.isEmpty(mProcessVideoId) && !isPlayingProcessVideo) {
                isPlayingProcessVideo = true;
                requestPlayAuth(mProcessVideoId);
            }
        });
        //设置第一帧显示监听器
        setOnFirstFrameStartListener(() -> {
            LogUtil.log(TAG, "setOnCompletionListener");
        });
        //设置切换清晰度监听器
        setOnChangeQualityListener(new IAliyunVodPlayer.OnChangeQualityListener() {
            @Override
            public void onChangeQualitySuccess(String finalQuality) {
                LogUtil.log(TAG, "setOnCompletionListener");
            }

            @Override
            public void onChangeQualityFail(int code, String msg) {
                LogUtil.log(TAG, "setOnCompletionListener");
            }
        });
        //设置播放错误监听器
        setOnErrorListener((errorCode, errorEvent, errorMsg) -> {
            LogUtil.log(TAG, "setOnErrorListener");
        });
        //设置子View发生变化时监听器
        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                LogUtil.log(TAG, "setOnHierarchyChangeListener");
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                LogUtil.log(TAG, "setOnHierarchyChangeListener");
            }
        });

        //设置停止监听器
        setOnStoppedListener(() -> {
            LogUtil.log(TAG, "setOnCompletionListener");
        });
        //设置循环开始监听器
        setOnCircleStartListener(() -> {
            LogUtil.log(TAG, "setOnCompletionListener");
        });

        setOnRePlayListener(new IAliyunVodPlayer.OnRePlayListener() {
            @Override
            public void onReplaySuccess() {
                // Clearing the flag before asking for the main video again lets its next
                // completion lead on to the follow-up once more.
                isPlayingProcessVideo = false;
                requestPlayAuth(mVideoId);
            }
        });

    }

    //获取凭证
    private void requestPlayAuth(String videoId) {
        // Results arrive asynchronously, so callers of enterPlay return before anything plays.
        ReqListener<PlayAuthEntity> listener = new ReqListener<PlayAuthEntity>() {
            @Override
            public void noNetwork() {

            }

            @Override
            public void onFailure(ApiResponse response) {
                // Error listener runs before the toast with the server message.
                if (onPlayErrorListener != null) {
                    onPlayErrorListener.onPlayError();
                }
                ToastUtil.show(mContext, response.getMessage());
            }

            @Override
            public void onComplete(PlayAuthEntity response) {
                PlayAuthEntity responseData = response.getData();
                // When the response carries no data, nothing plays and no error callback fires.
                if (responseData != null) {
                    toPlay(responseData.getVod_id(), responseData.getPlay_auth());
                }
            }
        };
        ReqManager.getInstance().postData(mContext, ReqMethod.getPlayVocherUrlAuth, ReqParams.getPlayVocherUrlAuth(videoId), PlayAuthEntity.class, listener);
    }

    private void toPlay(String vid, String playAuth) {
        // Both the vid and the credential must be non-empty; otherwise the user sees a toast, the
        // error listener is told, and playback is not set up.
        if (StringUtil.isEmpty(vid) || StringUtil.isEmpty(playAuth)) {
            ToastUtil.show(mContext, "对不起，视频资源不存在！");
            if (onPlayErrorListener != null) {
                onPlayErrorListener.onPlayError();
            }
            return;
        }
        playSetting(vid, playAuth);
    }

    /**
     * processVid may be null or empty to play only the main video. isPlayingProcessVideo is reset, so a new
     * follow-up plays after its main video.
     */
    public void enterPlay(String vid, String processVid) {
        this.isPlayingProcessVideo = false;
        this.mVideoId = vid;
        this.mProcessVideoId = processVid;
        requestPlayAuth(mVideoId);
    }

    /**
     * 是否是特殊机型，特殊机型横屏时不设置全屏
     */
    public boolean isStrangePhone() {
        // Matches the device name, and for two entries also the manufacturer, ignoring case; a
        // match makes updatePlayerViewMode skip the fullscreen flags in landscape.
        boolean strangePhone = "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
        VcPlayerLog.e("dev1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + strangePhone);
        return strangePhone;
    }

    /**
     * 退出播放
     */
    public void onBackClick() {
        onPageBack();
    }

    /**
     * 重置播放
     */
    public void reset() {
        // Stops only a playing video; a paused or idle player is left as it is.
        if (isPlaying()) {
            onStop();
        }
    }

    /**
     * 页面显示状态
     *
     * @param window
     */
    public void updatePlayerViewMode(Window window) {
        // Orientations other than portrait and landscape leave the window and layout unchanged.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            // Both branches make the view fill its parent; this needs layout params to be set
            // already, as they are once the view is attached.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            // Devices on the list still fill the parent but keep the status and navigation bars.
            if (!isStrangePhone()) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |  View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        }
    }

    public void setOnPlayErrorListener(OnPlayErrorListener onPlayErrorListener) {
        this.onPlayErrorListener = onPlayErrorListener;
    }

    public interface OnPlayErrorListener {
        void onPlayError();
    }
}
