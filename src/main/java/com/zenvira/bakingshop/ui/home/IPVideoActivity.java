/*
 * Shows IP video categories as swipeable tabs. loadNetworkData requests the category list through
 * ReqManager. A successful reply switches to the content view and, when the list is non-empty,
 * initPageAdapter builds an IpTabAdapter whose pages are IPVideoFragment instances created from
 * each category's ip_type, then binds the ViewPager to the SlidingTabLayout. Fragments are cached
 * in mFragmentMap, which each new adapter replaces with an empty map. The back button finishes the
 * screen and the search button opens SearchActivity.
 */
package com.zenvira.bakingshop.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.entity.CategoryEntity;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.bakingshop.ui.fragment.IPVideoFragment;
import com.zenvira.commonlib.widget.tablayout.SlidingTabLayout;

import androidx.fragment.app.FragmentStatePagerAdapter;

import app.common.api.ApiResponse;
import app.display.ScreenUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述: IP视频
 */
public class IPVideoActivity extends BaseActivity {

    public IpTabAdapter mIpTabAdapter;
    /**
     * Position-to-fragment cache shared with IpTabAdapter; it stays null until the adapter
     * constructor creates it.
     */
    public Map<Integer, Fragment> mFragmentMap = null;

    @BindView(R.id.mTabLayout)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity context.
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in the task and clears the activities
     * above it.
     */
    public static void startActivityForNotification(Context context) {
        Intent intent = new Intent(context, IPVideoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void startIPVideoActivity(Context context) {
        Intent intent = new Intent(context, IPVideoActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ip_video;
    }

    @Override
    public void initView() {

    }


    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(true);
        setTitleBarType(0);
    }

    @Override
    public void loadNetworkData() {
        getIpSeries();
    }

    // 获取IP系列
    private void getIpSeries() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getIpSeries, ReqParams.getIpSeries(),
                CategoryEntity.class, new ReqListener<CategoryEntity>() {
                    @Override
                    public void noNetwork() {
                        showNetworkErrorView();
                    }

                    @Override
                    public void onFailure(ApiResponse apiResponse) {
                        showErrorView();
                    }

                    @Override
                    public void onComplete(CategoryEntity entity) {
                        showContentView();
                        // A null or empty list still shows the content view but leaves the pager
                        // without an adapter, so no tabs appear.
                        if (entity.getData() != null && entity.getData().size() > 0) {
                            initPageAdapter(entity.getData());
                        }
                    }
                });
    }

    // 初始化fragment
    private void initPageAdapter(List<CategoryEntity> data) {
        // Up to three categories share the tab bar width equally. With four or more, tabs take
        // their natural width plus 3.3 dp of padding, converted to pixels for this screen.
        if (data.size() <= 3) {
            mTabLayout.setTabSpaceEqual(true);
        } else {
            mTabLayout.setTabSpaceEqual(false);
            mTabLayout.setTabPadding(ScreenUtil.dp2px(mContext, 3.3F));
        }

        mIpTabAdapter = new IpTabAdapter(data, getSupportFragmentManager());
        mViewPager.setAdapter(mIpTabAdapter);
        // A limit equal to the page count keeps every category page retained; for example, five
        // categories give a limit of five, so swiping between them does not rebuild pages.
        mViewPager.setOffscreenPageLimit(data.size());
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setCurrentTab(0);
    }


    @OnClick({R.id.btn_back, R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
                SearchActivity.startSearchActivity(mContext);
                break;
            default:
                break;
        }
    }

    public class IpTabAdapter extends FragmentStatePagerAdapter {
        public List<CategoryEntity> mTabList;

        public IpTabAdapter(List<CategoryEntity> tabList, FragmentManager fm) {
            super(fm);
            this.mTabList = tabList;
            // Each new adapter starts from an empty cache, so fragments from an earlier category
            // list are not reused.
            mFragmentMap = new HashMap<>();
        }

        @Override
        public int getCount() {
            return mTabList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Creates the fragment for a position once, from that category's ip_type, and returns
            // the cached instance on later calls for the same position.
            Fragment fragment = mFragmentMap.get(position);
            if (fragment == null) {
                fragment = IPVideoFragment.getInstance(mTabList.get(position).getIp_type());
                mFragmentMap.put(position, fragment);
            }
            return mFragmentMap.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabList.get(position).getType_name();
        }
    }
}
