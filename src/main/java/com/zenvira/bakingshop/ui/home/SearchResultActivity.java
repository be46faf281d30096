/*
 * Search results screen that shows one tab per entry of the search_result_tab string array, each
 * page a fragment for the same keyword. initData reads the tab titles and the searchKey extra
 * passed by startSearchResultActivity. initTab depends on tabTitles, so it needs initData to have
 * run first. The adapter maps positions 0, 1 and 2 to dish, article and IP video result fragments
 * and caches each one in mFragmentMap.
 */
package com.zenvira.bakingshop.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.bakingshop.ui.fragment.SearchResultArticleFragment;
import com.zenvira.bakingshop.ui.fragment.SearchResultDishesFragment;
import com.zenvira.bakingshop.ui.fragment.SearchResultIPVideoFragment;
import com.zenvira.commonlib.widget.tablayout.SlidingTabLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述: 搜索结果页面
 */
public class SearchResultActivity extends BaseActivity {

    public String[] tabTitles;
    /**
     * Defaults to an empty string when the launching intent carries no searchKey extra.
     */
    public String searchKey = "";

    public SearchResultTabAdapter mPageAdapter;
    public Map<Integer, Fragment> mFragmentMap;

    @BindView(R.id.mTabLayout)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;


    private void initTab() {
        mPageAdapter = new SearchResultTabAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPageAdapter);
        // A limit equal to the tab count keeps all result pages loaded; for example, three titles
        // give a limit of three.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setCurrentTab(0);
    }


    /**
     * 开启本页面
     */
    public static void startSearchResultActivity(Context context, String searchKey) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        Bundle bundle = new Bundle();
        // This key name must match the one initData reads back.
        bundle.putString("searchKey", searchKey);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        super.initData();
        tabTitles = mContext.getResources().getStringArray(R.array.search_result_tab);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("searchKey")) {
            // The "" default also applies if the key is present with a null value.
            searchKey = extras.getString("searchKey", "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }


    @Override
    public void initView() {
        setTitleAndBack("为您找到", true);
        initTab();
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTitleBarType(1);
    }

    @Override
    public void loadNetworkData() {

    }


    public class SearchResultTabAdapter extends FragmentPagerAdapter {

        public SearchResultTabAdapter(FragmentManager fm) {
            super(fm);
            // The shared cache is reset whenever an adapter is built, so a new adapter starts with
            // no cached fragments.
            mFragmentMap = new HashMap<>();
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = mFragmentMap.get(position);
            if (fragment == null) {
                // The position order must follow the order of titles in search_result_tab; for
                // example, the title at index 1 labels the article fragment.
                switch (position) {
                    case 0:
                        fragment = SearchResultDishesFragment.getInstance(searchKey);
                        break;
                    case 1:
                        fragment = SearchResultArticleFragment.getInstance(searchKey);
                        break;
                    case 2:
                        fragment = SearchResultIPVideoFragment.getInstance(searchKey);
                        break;
                    default:
                        break;
                }
                mFragmentMap.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
