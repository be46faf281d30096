/*
 * Hosts the collection screen as a tab strip over a ViewPager of MyCollectFragment pages, one per
 * title in the course_manage_tab_name array, with a single edit mode driven by the title bar's
 * right-hand text. mFragmentMap keeps each page's fragment by position and is filled by the
 * adapter. currFragment points at the page whose edit state the right button toggles. Any page
 * change, from a tab tap or a swipe, clears the flag, sets the newly shown fragment to non-edit
 * and resets the label to 编辑.
 */
package com.zenvira.bakingshop.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.bakingshop.ui.fragment.MyCollectFragment;
import com.zenvira.commonlib.widget.tablayout.SlidingTabLayout;

import app.common.base.widget.tab.OnTabSelectListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：我的收藏界面
 */
public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.mTabLayout)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    public MyCollectTabAdapter mPageAdapter;
    /**
     * Page position to fragment; getItem and instantiateItem both write it, and the page-change
     * listeners read it to find the fragment for the new position.
     */
    public Map<Integer, Fragment> mFragmentMap = new HashMap<>();
    /**
     * The fragment the right-hand button acts on; set to page 0 when that page is built or
     * restored, then to whichever page is selected.
     */
    public MyCollectFragment currFragment;
    /**
     * Edit mode as last set by this activity: false goes with the label 编辑, true with 取消.
     */
    public boolean isEditState = false;



    public static void startMyCollectActivity(Context context){
        context.startActivity(new Intent(context,MyCollectActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTitleBarType(1);
    }

    @Override
    public void initView() {
        setTitleAndRightText("我的收藏","编辑",true);
        mPageAdapter = new MyCollectTabAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPageAdapter);
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Same reset as onPageSelected, so a tab tap leaves edit mode the same way a swipe
                // does.
                isEditState = false;
                currFragment = (MyCollectFragment) mFragmentMap.get(position);
                currFragment.setEditState(isEditState);
                tv_right_text.setText("编辑");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                isEditState = false;
                currFragment = (MyCollectFragment) mFragmentMap.get(position);
                currFragment.setEditState(isEditState);
                tv_right_text.setText("编辑");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 默认选中第一页
        mTabLayout.setCurrentTab(0);
    }

    @Override
    public void rightOnClick(View view) {
        // The fragment gets the negated flag before the flag itself flips, so both end up equal:
        // from false the fragment gets true, the flag becomes true and the label 取消; a second tap
        // sends false and restores 编辑. With no currFragment only the flag and label change.
        super.rightOnClick(view);
        if(currFragment != null){
            currFragment.setEditState(!isEditState);
        }
        isEditState = !isEditState;
        tv_right_text.setText(isEditState ? "取消" : "编辑");
    }

    @Override
    public void loadNetworkData() {

    }

    public class MyCollectTabAdapter extends FragmentPagerAdapter {
        public String[] titles;

        public MyCollectTabAdapter(FragmentManager fm) {
            super(fm);
            this.titles = mContext.getResources().getStringArray(R.array.course_manage_tab_name);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Fragments come from the map first, so each position is built at most once while this
            // adapter is in use; positions 0 to 2 get MyCollectFragment.getInstance with the same
            // index, and building page 0 also makes it currFragment so the right button has a
            // target before any page change.
            Fragment fragment = mFragmentMap.get(position);
            if (fragment == null) {
                switch (position) {
                    case 0:
                        currFragment = MyCollectFragment.getInstance(0);
                        fragment = currFragment;
                        break;
                    case 1:
                        fragment = MyCollectFragment.getInstance(1);
                        break;
                    case 2:
                        fragment = MyCollectFragment.getInstance(2);
                        break;
                }
                mFragmentMap.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a recreation the manager hands back the fragments it restored without calling
            // getItem, so they are put in the map here, and page 0 becomes currFragment as in
            // getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragmentMap.put(position, fragment);
            if (position == 0 && currFragment == null) {
                currFragment = (MyCollectFragment) fragment;
            }
            return fragment;
        }
    }
}
