/*
 * Shows one video series: initData reads the series name, series id and optional course id from
 * the launching Intent, and loadNetworkData posts the series-detail request that fills the header
 * text and an eight-column episode grid. The episode flagged current, or else the first one, goes
 * through showEpisodeInfo, which also stores its video_id. The play button and episode taps hand
 * that id to mPlayView. Orientation changes switch the player frame between 195dp and full height,
 * and the lifecycle callbacks and the back key are forwarded to the player.
 */
package com.zenvira.bakingshop.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.entity.IpVideoEntity;
import com.zenvira.bakingshop.ui.adapter.IPVideoDetailAdapter;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.bakingshop.view.MyPlayerView;

import app.common.api.ApiResponse;
import app.common.util.ImageLoader;
import app.display.AppLauncher;
import app.display.ScreenUtil;
import app.display.StringUtil;
import app.display.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 视频详情页
 */

public class IPVideoDetailActivity extends BaseActivity {
    /**
     * Bound from the layout by IPVideoDetailActivity_ViewBinding; the fields are public so that
     * class can assign them and later null them.
     */
    @BindView(R.id.iv_course_img)
    public ImageView iv_course_img;
    @BindView(R.id.tv_watch_num)
    public TextView tv_watch_num;
    @BindView(R.id.tv_course_name)
    public TextView tv_course_name;
    @BindView(R.id.tv_course_desc)
    public TextView tv_course_desc;
    @BindView(R.id.btn_show_all)
    public LinearLayout btn_show_all;
    @BindView(R.id.tv_update_episode)
    public TextView tv_update_episode;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.flyt_player)
    public FrameLayout mPlayLayout;
    @BindView(R.id.mPlayView)
    public MyPlayerView mPlayView;
    @BindView(R.id.rlyt_play_img)
    public RelativeLayout rlyt_play_img;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    /**
     * The adapter is built on this same list, so edits to it appear only after
     * notifyDataSetChanged. Each entry's isCurrent flag marks the selected episode, and the click
     * handler leaves exactly one of them set.
     */
    public IPVideoDetailAdapter mAdapter_episode;
    public List<IpVideoEntity> mDataList_episode = new ArrayList<>();

    /**
     * Set only by showEpisodeInfo, so it stays empty until the detail request returns at least one
     * episode; the play button checks for that empty case.
     */
    public String video_id = "";//调取视频播放的id
    public String series_name = "";//IP名称
    public String series_id = "";//IP id
    /**
     * Sent with series_id in the detail request; it is an empty string when the page is opened
     * through the three-argument starter.
     */
    public String course_id = "";//IP 当前选中的课程id


    /**
     * 页面跳转（不指定课程）
     */
    public static void startIPVideoDetailActivity(Context context,String series_name, String series_id) {
        Intent intent = new Intent(context, IPVideoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("series_name",series_name);
        bundle.putString("series_id", series_id);
        bundle.putString("course_id", "");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * ip课程页面跳转
     */
    public static void startIPVideoDetailActivity(Context context,String series_name, String series_id,String course_id) {
        Intent intent = new Intent(context, IPVideoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("series_name",series_name);
        bundle.putString("series_id", series_id);
        bundle.putString("course_id", course_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ip_video_detail;
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setTitleBarType(0);
        setHasPageHelper(true);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // All three keys must exist; if any is missing, every field keeps its empty default and
        // the detail request goes out with empty ids.
        if (null != bundle && bundle.containsKey("series_id") && bundle.containsKey("series_name") && bundle.containsKey("course_id")) {
            series_name = bundle.getString("series_name","");
            series_id = bundle.getString("series_id","");
            course_id = bundle.getString("course_id","");
        }
    }

    @Override
    public void initView() {
        // Relies on initData having already filled series_name.
        tv_title.setText(series_name);

        // The preview area and the player frame both start at 195dp, and onConfigurationChanged
        // puts the frame back to this height in portrait.
        ViewGroup.LayoutParams params_video = rlyt_play_img.getLayoutParams();
        params_video.height = ScreenUtil.getInstance().dpToPx(195);
        rlyt_play_img.setLayoutParams(params_video);

        ViewGroup.LayoutParams params_layout = mPlayLayout.getLayoutParams();
        params_layout.height = ScreenUtil.getInstance().dpToPx(195);
        mPlayLayout.setLayoutParams(params_layout);
        // A playback error hides the player frame; the next episode tap or play press makes it
        // visible again.
        mPlayView.setOnPlayErrorListener(new MyPlayerView.OnPlayErrorListener() {
            @Override
            public void onPlayError() {
                mPlayLayout.setVisibility(View.GONE);
            }
        });

        // Eight columns, so 20 episodes lay out as rows of 8, 8 and 4.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,8));
        mAdapter_episode = new IPVideoDetailAdapter(mDataList_episode);
        mRecyclerView.setAdapter(mAdapter_episode);
        mAdapter_episode.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IpVideoEntity entity = mDataList_episode.get(position);
                // Tapping the episode that is already current does nothing, so it does not restart
                // playback.
                if (!entity.isCurrent()){
                    entity.setCurrent(true);
                    // Must run before enterPlay below, because it is what sets video_id to the
                    // tapped episode.
                    showEpisodeInfo(entity);

                    // Clears the flag on every other entry so the grid highlights a single
                    // episode.
                    for (int i = 0; i < mDataList_episode.size(); i++) {
                        if ( i != position){
                            mDataList_episode.get(i).setCurrent(false);
                        }
                    }
                    mAdapter_episode.notifyDataSetChanged();

                    // Resets the player before it starts the new video_id, and shows the frame
                    // again in case an earlier error hid it.
                    mPlayView.reset();
                    mPlayLayout.setVisibility(View.VISIBLE);
                    mPlayView.enterPlay(video_id, "");
                }
            }
        });
    }

    @Override
    public void loadNetworkData() {
        getIpSeriesDetail();
    }

    @OnClick({R.id.btn_back,R.id.btn_play, R.id.btn_show_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Hands the back button to the player, the same as the hardware back key in
                // onKeyDown.
                mPlayView.onBackClick();
                break;
            case R.id.btn_play://播放
                if (!StringUtil.isEmpty(video_id)) {
                    mPlayLayout.setVisibility(View.VISIBLE);
                    mPlayView.enterPlay(video_id, "");
                } else {
                    ToastUtil.show(mContext, "播放参数为空");
                }
                break;

            default:
                break;
        }
    }

    /**
     * 获取IP系列详情
     */
    private void getIpSeriesDetail() {
        // Sends series_id and course_id; success fills the header text and the episode list, and
        // failure switches to the error or no-network view.
        Map<String, String> queryMap = ReqParams.getIpSeriesDetail(series_id,course_id);
        ReqManager.getInstance().postData(mContext, ReqMethod.getIpSeriesDetail, queryMap, IpVideoEntity.class, new ReqListener<IpVideoEntity>() {
            @Override
            public void noNetwork() {
                showNetworkErrorView();
            }

            @Override
            public void onFailure(ApiResponse apiResponse) {
                showErrorView();
            }

            @Override
            public void onComplete(IpVideoEntity ipVideoEntity) {
                showContentView();
                IpVideoEntity ipDetail = ipVideoEntity.getData();
                if (null != ipDetail){
                    // For example, an update_to of 12 and an atten_class_num of 300 give
                    // "（更新至12集·上课人数：300）".
                    tv_update_episode.setText(String.format("（更新至%s集·上课人数：%s）", ipDetail.getUpdate_to(), ipDetail.getAtten_class_num()));

                    if (null != ipDetail.getSeries_course() && ipDetail.getSeries_course().size() > 0){
                        mDataList_episode.addAll(ipDetail.getSeries_course());
                        btn_show_all.setSelected(false);
                        mAdapter_episode.notifyDataSetChanged();

                        //默认-第一个or当前集数
                        IpVideoEntity entity = mDataList_episode.get(getSelectPosition());
                        showEpisodeInfo(entity);
                    }
                }
            }
        });
    }

    /**
     * Returns the index of the first episode flagged current, or 0 if none is: flags [false, true,
     * true] give 1, and [false, false] give 0. It is called only after a non-empty list is added,
     * so 0 is a valid index.
     */
    private int getSelectPosition(){
        int position = 0;
        for (int i = 0; i < mDataList_episode.size(); i++) {
            if (mDataList_episode.get(i).isCurrent()){
                position = i;
                break;
            }
        }
        return position;
    }

    private void showEpisodeInfo(IpVideoEntity entity){
        // Storing the id here is what makes the play button and episode taps play this episode.
        video_id = entity.getVideo_id();

        tv_course_name.setText(entity.getCourse_name());
        tv_course_desc.setText(entity.getCourse_subject());
        ImageLoader.getInstance(mContext).displayUrlWithPlaceholder(entity.getCourse_img(), iv_course_img, R.mipmap.ic_default);
        tv_watch_num.setText(entity.getWatch_count());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait puts the fixed 195dp frame back; any orientation other than portrait or
        // landscape changes nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams params_layout = mPlayLayout.getLayoutParams();
            params_layout.height = ScreenUtil.getInstance().dpToPx(195);
            mPlayLayout.setLayoutParams(params_layout);

            //竖屏显示
            AppLauncher.applyPortraitWindow(getWindow());
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the player frame fills its parent.
            ViewGroup.LayoutParams params_layout = mPlayLayout.getLayoutParams();
            params_layout.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mPlayLayout.setLayoutParams(params_layout);

            //横屏显示
            AppLauncher.applyLandscapeWindow(getWindow());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed here, and mPlayView.onBackClick decides what happens next.
            mPlayView.onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //在Activity回到前台时被调用
    @Override
    public void onResume() {
        super.onResume();
        mPlayView.updatePlayerViewMode(getWindow());
        // onPause paused a playing video, so the player is always told to resume; it plays on only
        // a paused video. Only a player that reports it is playing gets paused in onPause.
        mPlayView.onResume();
    }

    //在Activity前台被覆盖到后台时被调用
    @Override
    public void onPause() {
        super.onPause();
        if (mPlayView.isPlaying()) {
            mPlayView.pause();
        }
    }

    // 在Activity销毁时被调用
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the player and then destroys it, after the activity's own teardown.
        mPlayView.onStop();
        mPlayView.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //重新设置主题
        mPlayView.updatePlayerViewMode(getWindow());
    }


}
