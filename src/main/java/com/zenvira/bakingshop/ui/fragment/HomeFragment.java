/*
 * Shows a module's home feed: a refreshable list filled by one POST request for module_id, plus an
 * optional row of tabs with swipeable pages. getModuleData loads the response into mDataList. It
 * then takes the first entry whose title type is "23" out of the list and turns that entry's
 * labels into tabs through initMutilLabelPagerAdapter, after which it redraws the list.
 * Pull-to-refresh and loadNetworkData both run the same request. Each tab page is a
 * HomeMultilLevelFragment that the inner pager adapter builds on demand and caches in mFragmentMap
 * by position.
 */
package com.zenvira.bakingshop.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.entity.HomeCommEntity;
import com.zenvira.bakingshop.entity.HomeCommLabelEntity;
import com.zenvira.bakingshop.helper.JumpHelper;
import com.zenvira.bakingshop.ui.adapter.HomeAdapter;
import com.zenvira.bakingshop.ui.base.BaseFragment;
import com.zenvira.bakingshop.view.EmptyView;
import com.zenvira.commonlib.widget.ViewPagerForScrollView;
import com.zenvira.commonlib.widget.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import androidx.fragment.app.FragmentStatePagerAdapter;

import app.common.api.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.rlyt_multil_level)
    public RelativeLayout rlyt_multil_level;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.mTabLayout)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    public ViewPagerForScrollView mViewPager;

    public HomeAdapter mHomeAdapter;

    /**
     * Stores the id on the new instance; getModuleData reads it to build the request parameters,
     * so it must be set before the first load.
     */
    public static HomeFragment getInstance(String module_id) {
        HomeFragment fragment = new HomeFragment();
        fragment.module_id = module_id;
        return fragment;
    }

    public String module_id = "";

    /**
     * Cache of tab pages keyed by position; it is null until the first MultilLevelTabAdapter is
     * built and is replaced by a fresh map with each new adapter.
     */
    public Map<Integer, Fragment> mFragmentMap = null;

    /**
     * Rows of the feed, handed to HomeAdapter and read by the more-click handler; each successful
     * load rewrites it in full.
     */
    public ArrayList<HomeCommEntity> mDataList = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        setHasPageHelper(true);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);

        //设置适配器
        mHomeAdapter = new HomeAdapter(mDataList);
        mHomeAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mHomeAdapter);

        // The clicked position is looked up in mDataList, the list given to the adapter, to get
        // the title and link used for the jump.
        mHomeAdapter.setOnMoreClickListener(new HomeAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(int position) {
                HomeCommEntity entity = mDataList.get(position);
                JumpHelper.JumpToAct(mContext, entity.getTitle_name(), entity.getMore_link_url());
            }
        });

        // A pull runs the same request as the first load, so it also rebuilds the tabs and their
        // pages.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadNetworkData();
            }
        });
    }

    private void getModuleData() {
        Map<String, String> params = ReqParams.getModuleData(module_id);
        ReqManager.getInstance().postData(mContext, ReqMethod.getModuleData, params, HomeCommEntity.class, new ReqListener<HomeCommEntity>() {

            @Override
            public void noNetwork() {
                // Each of the three outcomes closes the refresh header after a 1000 ms delay
                // before switching the page state view.
                refreshLayout.finishRefresh(1000);
                showNetworkErrorView();
            }

            @Override
            public void onFailure(ApiResponse response) {
                refreshLayout.finishRefresh(1000);
                showErrorView();
            }

            @Override
            public void onComplete(HomeCommEntity result) {
                refreshLayout.finishRefresh(1000);
                showContentView();

                // When data is null, the previous rows and tabs stay as they were, but the content
                // view is still shown.
                if (result.getData() != null) {
                    mDataList.clear();
                    mDataList.addAll(result.getData());

                    List<HomeCommLabelEntity> labelEntityList = new ArrayList<>();
                    // Only the first entry whose title type is "23" is used: its labels become the
                    // tab list, and the entry leaves mDataList so it is not drawn as a row. The
                    // break straight after remove is needed because advancing the for-each
                    // iterator after a structural change throws ConcurrentModificationException.
                    for (HomeCommEntity entity : mDataList) {
                        if (!"23".equals(entity.getTitle_type())) {
                            continue;
                        }

                        if (entity.getLabel_list() != null) {
                            labelEntityList.addAll(entity.getLabel_list());
                        }
                        mDataList.remove(entity);
                        break;
                    }

                    //初始化 多级 TabLayout
                    initMutilLabelPagerAdapter(labelEntityList);

                    mHomeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Shows the tab area only for a non-empty label list and hides it otherwise.
     */
    private void initMutilLabelPagerAdapter(List<HomeCommLabelEntity> mTabList) {
        if (mTabList != null && mTabList.size() > 0) {
            rlyt_multil_level.setVisibility(View.VISIBLE);

            // Example: 3 labels give equal-width tabs, while 1 or 8 labels give natural widths
            // with a padding of 15.
            if (mTabList.size() <= 5 && mTabList.size() > 1) {
                mTabLayout.setTabSpaceEqual(true);
            } else {
                mTabLayout.setTabSpaceEqual(false);
                mTabLayout.setTabPadding(15);
            }

            MultilLevelTabAdapter adapter = new MultilLevelTabAdapter(mTabList, getChildFragmentManager());
            mViewPager.setAdapter(adapter);
            // Keeps every created page alive, so switching tabs does not rebuild pages; with 6
            // tabs the limit is 6.
            mViewPager.setOffscreenPageLimit(mTabList.size());
            mTabLayout.setViewPager(mViewPager);

            // Tabs are linked to the pager after its adapter is set; then the first tab is
            // selected and its text gets the main color.
            mTabLayout.setCurrentTab(0);
            mTabLayout.setTextSelectColor(getResources().getColor(R.color.main_color));
        } else {
            rlyt_multil_level.setVisibility(View.GONE);
        }
    }

    /**
     * Pager adapter for the label tabs: the count and titles come from mTabList, and each page is
     * a HomeMultilLevelFragment for the label at that position.
     */
    public class MultilLevelTabAdapter extends FragmentStatePagerAdapter {
        public List<HomeCommLabelEntity> mTabList;

        public MultilLevelTabAdapter(List<HomeCommLabelEntity> mTabList, FragmentManager fm) {
            super(fm);
            this.mTabList = mTabList;

            // Building an adapter resets the outer fragment's page cache, so a reload does not
            // hand out pages made for the previous label list.
            mFragmentMap = new HashMap<>();
        }

        @Override
        public int getCount() {
            return mTabList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The pager can ask again for a position it destroyed; the map then returns the same
            // fragment instance instead of creating a new one.
            if (mFragmentMap.get(position) == null) {
                HomeMultilLevelFragment fragment = HomeMultilLevelFragment.getInstance(mTabList.get(position));
                mFragmentMap.put(position, fragment);
            }
            return mFragmentMap.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabList.get(position).getLabel_name();
        }
    }


    /**
     * Used for both the first load and pull-to-refresh; there is no paging, so each call fetches
     * the whole module.
     */
    @Override
    public void loadNetworkData() {
        getModuleData();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_home;
    }
}
