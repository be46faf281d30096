/*
 * Shows one recipe's details. The dishes_id passed in the launch Intent is sent in a detail
 * request, and a successful reply fills the header image and texts. That reply also builds one tab
 * fragment per tab title over a ViewPager. The returned entity is kept in mDishesEntity, which the
 * play button needs before it starts the embedded player. Resume, pause, focus, destroy and
 * back-key callbacks are forwarded to the player view, and orientation changes resize the player
 * between a fixed 220dp strip and the full parent height.
 */
package com.zenvira.bakingshop.ui.bakingschool;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.entity.DishesEntity;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.bakingshop.ui.fragment.DishesMakeProcessFragment;
import com.zenvira.bakingshop.ui.fragment.DishesNeedMaterialFragment;
import com.zenvira.bakingshop.ui.fragment.DishesRelatedKnowledgeFragment;
import com.zenvira.bakingshop.ui.fragment.DishesRelatedRecommFragment;
import com.zenvira.bakingshop.ui.fragment.DishesSuitableRestraintFragment;
import com.zenvira.bakingshop.view.MyPlayerView;
import com.zenvira.commonlib.widget.tablayout.SlidingTabLayout;

import app.common.adapter.FragmentTabAdapter;
import app.common.api.ApiResponse;
import app.display.AppLauncher;
import app.display.ScreenUtil;
import app.common.util.ImageLoader;

import java.util.ArrayList;

/**
 * 配方详情
 */
public class DishesDetailActivity extends BaseActivity {

    @BindView(R.id.iv_thumb)
    public ImageView iv_thumb;

    @BindView(R.id.id_stickynavlayout_indicator)
    public SlidingTabLayout mTableLayout;
    @BindView(R.id.id_stickynavlayout_viewpager)
    public ViewPager mViewPager;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.tv_recipe_name)
    public TextView tv_recipe_name;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.tv_difficulty)
    public TextView tv_difficulty;
    @BindView(R.id.tv_cooking_time)
    public TextView tv_cooking_time;
    @BindView(R.id.tv_taste)
    public TextView tv_taste;

    @BindView(R.id.flyt_player)
    public FrameLayout mPlayLayout;


    @BindView(R.id.mPlayView)
    public MyPlayerView mPlayView;

    public FragmentTabAdapter mAdapter;
    public ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Stays null until a reply carries data; the play button does nothing while it is null.
     */
    public DishesEntity mDishesEntity = null;

    /**
     * Loaded in initData and must be set before initFragments runs; its length sets how many tabs
     * are built and how many pages the ViewPager keeps alive.
     */
    public String[] mTitles;
    public String dishes_id = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_dishes_detail;
    }

    @Override
    public void initData() {
        super.initData();
        mTitles = mContext.getResources().getStringArray(R.array.dishes_detail_tab_name);

        // If there are no extras or no dishes_id key, dishes_id keeps its initial value and is
        // still sent in the detail request.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            if (mBundle.containsKey("dishes_id")) {
                dishes_id = mBundle.getString("dishes_id", dishes_id);
            }
        }
    }

    @Override
    public void initView() {

        // The title text is hidden while the player is a strip; onConfigurationChanged shows it
        // only in landscape.
        tv_title.setVisibility(View.GONE);
        //播放器布局
        ViewGroup.LayoutParams flvp = mPlayLayout.getLayoutParams();// 取播放器布局当前的布局参数
        // This is the same 220dp height that the portrait branch of onConfigurationChanged
        // restores.
        flvp.height = ScreenUtil.getInstance().dpToPx(220);// 高度设为220dp
        mPlayLayout.setLayoutParams(flvp);// 使设置好的布局参数应用到播放器布局
        mPlayView.setOnPlayErrorListener(new MyPlayerView.OnPlayErrorListener() {
            @Override
            public void onPlayError() {
                // A play error hides the whole player frame; the play button sets it visible again
                // before starting playback.
                mPlayLayout.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void loadNetworkData() {
        getDishesDetail();
    }

    public static void startDishesDetailActivity(Context context, String dishesId) {
        Intent intent = new Intent(context, DishesDetailActivity.class);
        Bundle b = new Bundle();
        // The key must match the one initData reads, or the screen opens without the recipe id.
        b.putString("dishes_id", dishesId);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * 获取配方详情
     */
    private void getDishesDetail() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getDishesDetail, ReqParams.getDishesDetail(dishes_id),
                DishesEntity.class, new ReqListener<DishesEntity>() {
                    @Override
                    public void noNetwork() {
                        DishesDetailActivity.this.showNetworkErrorView();
                    }

                    @Override
                    public void onFailure(ApiResponse apiResponse) {
                        DishesDetailActivity.this.showErrorView();
                    }

                    @Override
                    public void onComplete(DishesEntity baseResponse) {
                        // The content view is shown before the null check, so a reply without data
                        // leaves the page with unfilled header fields and no tabs.
                        DishesDetailActivity.this.showContentView();
                        mDishesEntity = baseResponse.getData();

                        if (mDishesEntity != null) {

                            ImageLoader.getInstance(mContext).displayUrlWithPlaceholder(mDishesEntity.getDishes_image(),
                                    iv_thumb, R.mipmap.ic_default);

                            tv_recipe_name.setText(mDishesEntity.getDishes_name());
                            tv_title.setText(mDishesEntity.getDishes_name());

                            tv_desc.setText(mDishesEntity.getDishes_desc());
                            tv_difficulty.setText(String.format("难度：%s", mDishesEntity.getHard_level()));
                            tv_cooking_time.setText(String.format("烹饪时间：%s", mDishesEntity.getCooking_time()));
                            tv_taste.setText(String.format("口味：%s", mDishesEntity.getTaste()));

                            // Tabs are built only after data arrives, since every fragment is
                            // created from the loaded entity.
                            initFragments(mDishesEntity);
                        }


                    }
                });
    }

    private void initFragments(DishesEntity dishesEntity) {

        // The list is cleared first so a second successful reply rebuilds it instead of appending
        // a duplicate set.
        mFragments.clear();

        // The index picks the fragment: with five titles, indices 0 to 4 give
        // DishesMakeProcessFragment, DishesNeedMaterialFragment, DishesRelatedKnowledgeFragment,
        // DishesSuitableRestraintFragment and DishesRelatedRecommFragment in that order. Titles
        // past index 4 get no fragment, so the list would then be shorter than the title array.
        for (int i = 0; i < mTitles.length; i++) {
            if (i == 0) {
                mFragments.add(DishesMakeProcessFragment.getInstance(dishesEntity));
            } else if (i == 1) {
                mFragments.add(DishesNeedMaterialFragment.getInstance(dishesEntity));
            } else if (i == 2) {
                mFragments.add(DishesRelatedKnowledgeFragment.getInstance(dishesEntity));
            } else if (i == 3) {
                mFragments.add(DishesSuitableRestraintFragment.getInstance(dishesEntity));
            } else if (i == 4) {
                mFragments.add(DishesRelatedRecommFragment.getInstance(dishesEntity));
            }
        }
        mAdapter = new FragmentTabAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        // A limit equal to the tab count keeps every built page alive rather than recreating it
        // when it is swiped away.
        mViewPager.setOffscreenPageLimit(mTitles.length);

        // setViewPager follows setAdapter so the strip is bound to a pager that already has its
        // pages.
        mTableLayout.setViewPager(mViewPager);
        mTableLayout.setCurrentTab(0);

    }

    @OnClick({R.id.btn_play, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                mPlayView.onBackClick();
                break;
            case R.id.btn_play:
                // A tap is ignored until details load, since both video addresses come from the
                // entity.
                if (mDishesEntity != null) {
                    // This re-shows the frame in case an earlier play error hid it.
                    mPlayLayout.setVisibility(View.VISIBLE);
                    mPlayView.enterPlay(mDishesEntity.getMaterial_video(), mDishesEntity.getProcess_video());
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        mPlayView.updatePlayerViewMode(getWindow());
        // onPause paused a playing video, so resume always reaches the player, which plays on only
        // a paused video; pause reaches it only while it reports playing.
        mPlayView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is paused only while it reports playing, so an idle or stopped player is left
        // alone.
        if (mPlayView.isPlaying()) {
            mPlayView.pause();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the player's window mode whenever focus changes, the same call onResume
        // makes.
        mPlayView.updatePlayerViewMode(getWindow());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after the superclass teardown.
        mPlayView.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // On Android this runs in place of recreation only when the activity handles orientation
        // changes itself. An orientation that is neither portrait nor landscape matches neither
        // branch and changes nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            //竖屏
            //播放器布局
            ViewGroup.LayoutParams flvp = mPlayLayout.getLayoutParams();// 取播放器布局当前的布局参数
            flvp.height = ScreenUtil.getInstance().dpToPx(220);// 高度设为220dp
            mPlayLayout.setLayoutParams(flvp);// 使设置好的布局参数应用到播放器布局

            tv_title.setVisibility(View.GONE);

            //切换到竖屏想要执行的逻辑
            AppLauncher.applyPortraitWindow(getWindow());
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            //播放器布局
            ViewGroup.LayoutParams flvp = mPlayLayout.getLayoutParams();// 取播放器布局当前的布局参数
            // Full parent height in landscape lets the player take the whole area, and the title
            // text is made visible.
            flvp.height = ViewGroup.LayoutParams.MATCH_PARENT;// 高度设为铺满父布局
            mPlayLayout.setLayoutParams(flvp);// 使设置好的布局参数应用到播放器布局

            tv_title.setVisibility(View.VISIBLE);
            //切换到横屏想要执行的逻辑
            AppLauncher.applyLandscapeWindow(getWindow());

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and handed to the player, so the superclass's default
        // back handling never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            mPlayView.onBackClick();

            return true;
        } else {

            // Only keys other than back reach the default handling.
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(true);
        setTitleBarType(0);
    }

}
