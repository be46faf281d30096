package com.zenvira.bakingshop.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.entity.CategoryEntity;
import com.zenvira.bakingshop.ui.base.BaseFragment;
import com.zenvira.commonlib.widget.tablayout.SlidingTabLayout;

import app.common.api.ApiResponse;
import app.display.ScreenUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 烘焙学校 tab: one tab per dish category, each page a DishesListForSchoolFragment.
 */
public class BakingSchoolFragment extends BaseFragment {

    @BindView(R.id.mTabLayout)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    public CategoryTabAdapter mTabAdapter;
    public Map<Integer, Fragment> mFragmentMap = null;

    public static BakingSchoolFragment getInstance() {
        return new BakingSchoolFragment();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_baking_school;
    }

    @Override
    public void initData() {
        super.initData();
        setHasPageHelper(true);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void loadNetworkData() {
        getDishesCategory();
    }

    private void getDishesCategory() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getDishesCategory, ReqParams.getDishesCategory("1"), CategoryEntity.class, new ReqListener<CategoryEntity>() {
            @Override
            public void noNetwork() {
                showNetworkErrorView();
            }

            @Override
            public void onFailure(ApiResponse response) {
                showErrorView();
            }

            @Override
            public void onComplete(CategoryEntity entity) {
                showContentView();
                // A null or empty list builds no tabs.
                if (entity.getData() != null && entity.getData().size() > 0) {
                    initPageAdapter(entity.getData());
                }
            }
        });
    }

    private void initPageAdapter(List<CategoryEntity> data) {
        // Up to three tabs share the width equally; more keep their natural widths.
        if (data.size() <= 3) {
            mTabLayout.setTabSpaceEqual(true);
        } else {
            mTabLayout.setTabSpaceEqual(false);
            mTabLayout.setTabPadding(ScreenUtil.dp2px(mContext, 3.3F));
        }

        mTabAdapter = new CategoryTabAdapter(data, getChildFragmentManager());
        mViewPager.setAdapter(mTabAdapter);
        mViewPager.setOffscreenPageLimit(data.size());
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setCurrentTab(0);
    }

    /**
     * The deprecated constructor keeps setUserVisibleHint calls, which BaseFragment's lazy
     * loading relies on: only the shown page requests its dishes.
     */
    public class CategoryTabAdapter extends FragmentStatePagerAdapter {
        public List<CategoryEntity> mTabList;

        public CategoryTabAdapter(List<CategoryEntity> tabList, FragmentManager fm) {
            super(fm);
            this.mTabList = tabList;
            mFragmentMap = new HashMap<>();
        }

        @Override
        public int getCount() {
            return mTabList.size();
        }

        @Override
        public Fragment getItem(int position) {
            if (mFragmentMap.get(position) == null) {
                mFragmentMap.put(position, DishesListForSchoolFragment.getInstance(mTabList.get(position).getCategory_id()));
            }
            return mFragmentMap.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabList.get(position).getCategory_name();
        }
    }
}
