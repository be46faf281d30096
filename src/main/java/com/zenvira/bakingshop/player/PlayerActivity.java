/*
 * Plays a video fetched by id from the server through the embedded VOD player view. initData reads
 * a main video id and an optional process video id from the launch extras. loadNetworkData passes
 * the main id to requestPlayAuth, whose response goes through toPlay to playSetting, which builds
 * the auth info and registers the player callbacks. The completion callback and onReplaySuccess
 * share the isPlayingProcessVideo flag to play the main video, then the process video, then close.
 * Lifecycle callbacks reapply the portrait or landscape window mode and stop or release the
 * player.
 */
package com.zenvira.bakingshop.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.ui.base.BaseActivity;

import app.common.api.ApiResponse;
import app.common.display.LogUtil;
import app.display.StringUtil;
import app.display.ToastUtil;

/**
 * Implements the replay callback so onReplaySuccess can restart the sequence; playSetting
 * registers this instance with the player view.
 */
public class PlayerActivity extends BaseActivity implements IAliyunVodPlayer.OnRePlayListener {
    public static final String TAG = PlayerActivity.class.getSimpleName();
    @BindView(R.id.id_aliplay_view)
    public AliyunVodPlayerView mPlayerView;
    /**
     * Main video id from the launch extras; it stays empty when the required extras are missing,
     * and requestPlayAuth then shows a toast and closes the screen.
     */
    public String mVideoId = "";
    /**
     * Optional second video played after the main one finishes; empty means there is none.
     */
    public String mProcessVideoId = "";
    public String mVideoName = "";
    /**
     * True while the process video is the one playing; the completion callback checks it so the
     * process video is requested at most once per run of the main video.
     */
    public boolean isPlayingProcessVideo=false;

    /**
     * 点播播放初始化
     */
    private void playSetting(String vid, String playAuth) {
        // 视频sdk的版本信息
        AliyunVodPlayer.getSDKVersion();

        // The auth info combines the video id and credential from the play credential response,
        // and setAuthInfo below hands it to the player view.
        AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        aliyunPlayAuthBuilder.setVid(vid);
        aliyunPlayAuthBuilder.setPlayAuth(playAuth);

        if (TextUtils.isEmpty(mVideoName)) {
            aliyunPlayAuthBuilder.setTitle(" ");
        } else {
            aliyunPlayAuthBuilder.setTitle(mVideoName);
        }
        //默认流畅
        aliyunPlayAuthBuilder.setQuality("FD");
        AliyunPlayAuth aliyunPlayAuth = aliyunPlayAuthBuilder.build();
        mPlayerView.setAuthInfo(aliyunPlayAuth);

        /**
         * 设置准备成功监听
         */
        mPlayerView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            // Playback starts as soon as preparation completes, with no user action.
            @Override
            public void onPrepared() {
                //准备成功之后可以调用start方法开始播放
                mPlayerView.start();
            }
        });

        /**
         * 设置播放完成监听
         */
        mPlayerView.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                LogUtil.i(TAG, "setOnCompletionListener");
                // Example: with a process id "p", the main video ends while the flag is false, so
                // the flag becomes true and "p" is requested; when "p" ends the flag is true and
                // the activity finishes. With no process id, the first completion finishes at
                // once.
                if (!StringUtil.isEmpty(mProcessVideoId)&&!isPlayingProcessVideo){
                    isPlayingProcessVideo=true;
                    requestPlayAuth(mProcessVideoId);
                }else {
                    finish();
                }
            }
        });

        /**
         * 设置第一帧显示监听
         */
        mPlayerView.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {

            @Override
            public void onFirstFrameStart() {
                LogUtil.i(TAG, "setOnCompletionListener");
            }
        });

        /**
         * 设置切换清晰度监听
         */
        mPlayerView.setOnChangeQualityListener(new IAliyunVodPlayer.OnChangeQualityListener() {
            @Override
            public void onChangeQualityFail(int code,String msg) {
                //切换清晰度失败
                LogUtil.i(TAG, "setOnCompletionListener");
            }

            @Override
            public void onChangeQualitySuccess(String finalQuality) {
                //切换清晰度成功
                LogUtil.i(TAG, "setOnCompletionListener");
            }
        });

        /**
         * 播放错误代理
         */
        mPlayerView.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            // Errors are only logged; the activity stays open and no retry is made here.
            @Override
            public void onError(int errorCode,int errorEvent, String msg) {
                LogUtil.i(TAG, "setOnErrorListener");

            }
        });
        mPlayerView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                LogUtil.i(TAG, "setOnHierarchyChangeListener");
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                LogUtil.i(TAG, "setOnHierarchyChangeListener");

            }
        });

        /**
         * 视频停止通知
         */
        mPlayerView.setOnStoppedListener(new IAliyunVodPlayer.OnStoppedListener() {
            @Override
            public void onStopped() {
                LogUtil.i(TAG, "setOnCompletionListener");
            }
        });

        /**
         * 视频开始循环播放回调
         */
        mPlayerView.setOnCircleStartListener(new IAliyunVodPlayer.OnCircleStartListener() {
            @Override
            public void onCircleStart() {
                LogUtil.i(TAG, "setOnCompletionListener");

            }
        });

        /**
         * 视频重新播放监听
         */
        mPlayerView.setOnRePlayListener(this);
    }


    /**
     * Requests a play credential for the given id. An empty id shows a toast and closes the
     * screen. On success the response data goes to toPlay; null data, no network or a failure
     * leave the screen open without starting playback.
     */
    private void requestPlayAuth(String videoId) {
        if (StringUtil.isEmpty(videoId)) {
            ToastUtil.show(mContext, "播放参数不正确");
            finish();
            return;
        }
        // The response is parsed into PlayAuthEntity, and the credential fields are read from its
        // getData.
        ReqManager.getInstance().postData(mContext,
                ReqMethod.getPlayVocherUrlAuth,
                ReqParams.getPlayVocherUrlAuth(videoId),
                PlayAuthEntity.class,
                new ReqListener<PlayAuthEntity>() {
                    @Override
                    public void onComplete(PlayAuthEntity response) {
                        //成功
                        PlayAuthEntity data = response.getData();
                        if (data != null) {
                          toPlay(data.getVod_id(), data.getPlay_auth());
                        }
                    }

                    @Override
                    public void noNetwork() {

                    }

                    @Override
                    public void onFailure(ApiResponse response) {

                    }
                });
    }

    /**
     * 跳转 播放界面
     */
    public static void startPlayerActivity(Context context, String dataId,
                                           String videoId, String processVideoId,
                                           int type) {
        // Every extra is put even when its value is null, so the containsKey checks in initData
        // pass; a null videoId then reads back there as the empty default.
        Intent intent = new Intent(context, PlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("dataId", dataId);
        bundle.putString("videoId", videoId);
        bundle.putString("processVideoId", processVideoId);
        bundle.putInt("dataType", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void toPlay(String vid, String playAuth) {
        // Plays only when both the video id and the credential are non-empty; otherwise a toast
        // reports the missing video and the screen closes.
        if (!StringUtil.isEmpty(vid)&&!StringUtil.isEmpty(playAuth)){
            playSetting(vid, playAuth);
        }else {
            ToastUtil.show(mContext,"对不起，视频资源不存在！");
            finish();
        }
    }

    /**
     * Matches the window to the current orientation. Portrait drops fullscreen. Landscape goes
     * fullscreen with hidden system bars unless isStrangePhone matches. In both cases the player
     * fills its parent. Other orientation values change nothing. Called from onResume,
     * onConfigurationChanged and onWindowFocusChanged.
     */
    private void updatePlayerViewMode() {
        if (mPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // View.VISIBLE is 0, so this clears the immersive system UI flags set in
                // landscape.
                mPlayerView.setSystemUiVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = mPlayerView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //特殊机型不进行全屏设置
                if (!isStrangePhone()){
                    // Listed devices keep their window flags and system UI visibility as they
                    // were, and only the layout size changes.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // Sticky immersive mode hides the status and navigation bars; a swipe shows
                    // them briefly before they hide again.
                    mPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
                ViewGroup.LayoutParams layoutParams = mPlayerView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }


    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Ids are loaded only when dataId, videoId and dataType are all present;
            // processVideoId is optional and defaults to empty, and dataId and dataType are
            // checked but not kept.
            if (bundle.containsKey("dataId")
                    && bundle.containsKey("videoId")
                    && bundle.containsKey("dataType")) {
                mVideoId = bundle.getString("videoId", "");
                mProcessVideoId = bundle.getString("processVideoId", "");
            }
        }
    }

    @Override
    public void initView() {
        // Configures the player view before any video is loaded: native logging, keep screen on,
        // theme and a title bar that can show.
        String playerSDKVersion = mPlayerView.getSDKVersion();
        //log显示playerSDK的版本信息
        LogUtil.i(TAG, "AliyunPlayerSDKVersion=" + playerSDKVersion);
        mPlayerView.enableNativeLog();
        mPlayerView.setKeepScreenOn(true);
        // 主题样式设置
        mPlayerView.setTheme(AliyunVodPlayerView.Theme.Orange);
        mPlayerView.setTitleBarCanShow(true);
    }

    /**
     * 判断是否为不进行全屏设置的特殊机型
     */
    public boolean isStrangePhone() {
        // Matches Build.DEVICE case-insensitively against a fixed list, and for two entries also
        // requires the manufacturer. The result is logged on each call, which happens on every
        // landscape update.
        boolean strangePhone = "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
        VcPlayerLog.e("devlog1115 ", " Build.Device = "+Build.DEVICE + " , isStrange = " + strangePhone);

        return strangePhone;

    }

    @Override
    public void loadNetworkData() {
        // Starts the request chain with the main video id that initData fills, so initData must
        // run first.
        requestPlayAuth(mVideoId);
    }


    @Override
    public void onBackPressed() {
        // Stops and releases the player on back press before closing; onDestroy repeats the same
        // teardown.
        super.onBackPressed();
        if (mPlayerView != null) {
            LogUtil.d(TAG, "onBackPressed"+ "—"  + "state：" + mPlayerView.getPlayerState().name());
            LogUtil.d(TAG, "onBackPressed"+ "—"  + "isPlaying：" + mPlayerView.isPlaying());
            mPlayerView.onStop();
            mPlayerView.onDestroy();
        }
        finish();

    }


    /**
     * The on-screen back button does the same player teardown as onBackPressed and closes the
     * activity.
     */
    @OnClick(R.id.btn_back)
    public void onClick() {
        if (mPlayerView != null) {
            LogUtil.d(TAG, "onBackPressed" + "—" + "state：" + mPlayerView.getPlayerState().name());
            LogUtil.d(TAG, "onBackPressed" + "—" + "isPlaying：" + mPlayerView.isPlaying());
            mPlayerView.onStop();
            mPlayerView.onDestroy();
        }
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the window mode after a rotation that the activity handles itself.
        updatePlayerViewMode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy");
        // The player is torn down here whatever its state, since onStop or the end of the video
        // leaves it not playing but still holding its resources.
        if (mPlayerView != null) {
            mPlayerView.onStop();
            mPlayerView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "onPause");
    }

    @Override
    public void onReplaySuccess() {
        // Resets the flag so the process video plays again after the replayed main video, then
        // requests a fresh credential for the main video.
        isPlayingProcessVideo=false;
        requestPlayAuth(mVideoId);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        LogUtil.d(TAG, "onRestart");
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePlayerViewMode();
        LogUtil.d(TAG, "onResume");
        // onStop paused a playing video; the player view takes it up again here.
        if (mPlayerView != null) {
            mPlayerView.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d(TAG, "onStop");
        // Only a playing video is stopped, so a paused or finished player is left as it is until
        // onResume or onDestroy.
        if (mPlayerView != null && mPlayerView.isPlaying()) {
            mPlayerView.onStop();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the window mode each time focus changes, so the flags are set again when the
        // window regains focus.
        updatePlayerViewMode();
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTitleBarType(0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_player;
    }

    /**
     * Maps the data type to a string: 1 gives "course", 2 gives "dish", and any other value gives
     * an empty string.
     */
    private String convertVideoTypeToString(int dataType) {
        String dataIdType = "";
        switch (dataType) {
            case 1:
                dataIdType = "course";
                break;
            case 2:
                dataIdType = "dish";
                break;
        }
        return dataIdType;
    }
}
